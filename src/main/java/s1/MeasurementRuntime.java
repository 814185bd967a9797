/*
 * Builds and owns the components and the worker they share, and answers whether collection and
 * upload are allowed. The constructor builds and registers five components in order. Each
 * registration raises expectedComponents, and the three without their own start step (Settings,
 * Frontend, Sessions) also raise initializedComponents at once, leaving counts of 5 and 3. The
 * other component fields are left null by the constructor, so their getters return null until
 * assigned. The static check methods apply one shared test.
 */
package s1;

import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;

/** The measurement runtime: owns every component. */
public class MeasurementRuntime implements TaskScope {
    public final Context context;
    public final Settings settings;
    public final Storage storage;
    public final RuntimeLog log = new RuntimeLog();
    public final Worker worker = new Worker();
    public final Sessions sessions;
    public final MeasurementUtils utils;
    public final Frontend frontend;
    public Object resourcePackage;
    public LocalStore localStore;
    public MeasurementServiceClient serviceClient;
    public Environment environment;
    public AppIdentity appIdentity;
    public UploadJobScheduler uploadScheduler;
    public boolean initialized;
    public int expectedComponents;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public final long startTime = System.currentTimeMillis();

    public MeasurementRuntime(Context context) {
        // Keeps the application context rather than the caller's, so the runtime does not hold an
        // activity or service context.
        this.context = context.getApplicationContext();
        this.settings = new Settings(this);
        this.settings.register();
        this.storage = new Storage(this);
        this.storage.register();
        this.utils = new MeasurementUtils(this);
        this.utils.register();
        this.frontend = new Frontend(this);
        this.frontend.register();
        this.sessions = new Sessions(this);
        this.sessions.register();
    }

    public boolean isCollectionEnabled() {
        return this.collectionState() == 0;
    }

    /**
     * Returns the first reason that applies, in this order: 1 when the manifest deactivates
     * collection; 3 when the stored measurement_enabled pref is false; 4 when the manifest
     * collection_enabled is false; 8 when analytics storage is denied; otherwise 0. For example, a
     * false pref together with a false manifest flag gives 3. Reading prefs needs the worker
     * thread and an initialized Storage, or it throws.
     */
    public int collectionState() {
        if (Boolean.TRUE.equals(this.settings.getBoolean("firebase_analytics_collection_deactivated"))) {
            return 1;
        }
        if (this.storage.prefs().contains("measurement_enabled") && !this.storage.prefs().getBoolean("measurement_enabled", true)) {
            return 3;
        }
        if (Boolean.FALSE.equals(this.settings.getBoolean("firebase_analytics_collection_enabled"))) {
            return 4;
        }
        return this.storage.consentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE) ? 0 : 8;
    }

    public boolean isUploadPossible() {
        // Both permissions must be granted, plus one of these: the app is an instant app, sGTM
        // upload is enabled in the manifest, or both the receiver and the job service are enabled.
        return this.utils.hasPermission("android.permission.INTERNET") && this.utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && (j1.PackageFacts.of(this.context).isInstantApp() || this.settings.isSgtmEnabled() || (MeasurementUtils.isReceiverEnabled(this.context) && MeasurementUtils.isServiceEnabled(this.context)));
    }

    public LocalStore getLocalStore() {
        return this.localStore;
    }

    public MeasurementServiceClient getServiceClient() {
        return this.serviceClient;
    }

    public AppIdentity getAppIdentity() {
        return this.appIdentity;
    }

    @Override
    public void checkReady() {
    }

    @Override
    public Worker getWorker() {
        return this.worker;
    }

    /**
     * Null fails as "not created". A non-Component object passes once non-null, and a Component
     * must also have its initialized flag set.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof Component && !((Component) component).initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /**
     * checkStarted, checkRegistered and checkCreated all delegate here, so they apply the same
     * test.
     */
    public static void checkStarted(Object component) {
        checkInitialized(component);
    }

    public static void checkRegistered(Object component) {
        checkInitialized(component);
    }

    public static void checkCreated(Object component) {
        checkInitialized(component);
    }
}
