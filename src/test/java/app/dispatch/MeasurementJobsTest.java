/*
 * Drives measurement jobs on the runtime's worker thread through on(), which submits a task and
 * blocks; a throw inside shows up as ExecutionException. start() runs the init job with InitConfig
 * 130000. Each test gets a fresh runtime and reads the same prefs file directly to seed values and
 * check what the jobs wrote. Results are also checked through log lines under the FA tag and the
 * got list.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.finsky.externalreferrer.InstallReferrerService;
import com.google.android.gms.internal.measurement.InstallReferrerProxy;
import com.google.android.gms.measurement.AppMeasurementJobService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.MeasurementService;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import s1.*;

@RunWith(RobolectricTestRunner.class)
public class MeasurementJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final MeasurementRuntime rt = new MeasurementRuntime(app);
    /**
     * The prefs file the runtime writes, opened in mode 0, which is MODE_PRIVATE, so tests can
     * seed and read values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    private final List<Object> got = new ArrayList<>();

    /**
     * get() blocks until the task has run. The worker is one thread, so tasks run in submit order,
     * and an empty task works as a flush.
     */
    private void on(Runnable task) throws Exception {
        rt.worker.submit(task).get();
    }

    private void start() throws Exception {
        on(new DispatchRunnable(new A2.InitConfig(130000L, null), rt));
    }

    /**
     * Maps that component name to the given service so binding connects in-process. It idles the
     * main looper so the connection callback is delivered, then flushes the worker so whatever the
     * callback queued has run.
     */
    private MeasurementServiceClient connected(MeasurementService service) throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.google.android.gms", "M"), service);
        start();
        shadowOf(Looper.getMainLooper()).idle();
        on(() -> {});
        return rt.getServiceClient();
    }

    /**
     * Matches by prefix, so messages with trailing detail still count.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("FA").stream().anyMatch(item -> item.msg.startsWith(message));
    }

    /**
     * Links the frontend through next and the trigger through value, the callback that kind 0 gets
     * in these tests.
     */
    private Z.ValueHolder callback(TriggerUri trigger) {
        Z.ValueHolder callback = new Z.ValueHolder(0, false);
        callback.next = rt.frontend;
        callback.value = trigger;
        return callback;
    }

    @Test
    public void triggerRegisteredCallback() throws Exception {
        start();
        // Seeded with a nonzero attempt count and a pending trigger so the test can see both
        // reset.
        rt.frontend.attemptCount = 4;
        rt.frontend.pendingTriggers().add(new TriggerUri("https://t/2", 6L, 4));
        CallbackFuture done = new CallbackFuture();
        done.complete("ok");
        on(() -> {
            new DispatchRunnable(0, done, callback(new TriggerUri("https://t/1", 5L, 3))).run();
            // Read inside the same worker task, right after the callback, before any other worker
            // job can change it.
            got.add(rt.frontend.attemptCount);
        });
        assertEquals(List.of(1), got);
        assertTrue(logged("Successfully registered trigger URI: https://t/1"));
        // The source number becomes the key suffix: source 3 stores timestamp 5 under
        // trigger_source_3.
        assertEquals(5L, prefs.getLong("trigger_source_3", 0));
        assertTrue(rt.frontend.pendingTriggers().isEmpty());
        CallbackFuture failed = new CallbackFuture();
        failed.completeExceptionally(new IllegalStateException("boom"));
        // A failed future must log the drop together with the exception's toString.
        on(new DispatchRunnable(0, failed, callback(new TriggerUri("https://t/9", 7L, 9))));
        assertTrue(logged("registerTrigger failed. Dropping URI: https://t/9, java.lang.IllegalStateException: boom"));
    }

    @Test
    public void delayedTaskFiresOnMainThenWorker() throws Exception {
        start();
        rt.frontend.pendingTriggers().add(new TriggerUri("https://t/1", 5L, 3));
        // Advancing 100 seconds of looper time lets the delayed trigger task fire on the main
        // thread; the flush that follows lets its worker part finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        on(() -> {});
        assertEquals(0L, rt.frontend.triggerTask.scheduledTime);
        assertTrue(rt.frontend.pendingTriggers().isEmpty());
    }

    @Test
    public void installReferrerQuery() {
        InstallReferrerService referrer = new InstallReferrerService();
        InstallReferrerConnection connection = new InstallReferrerConnection(new InstallReferrerReader(rt), "app.dispatch");
        // The call must end in this exception on the worker, yet the referrer service has already
        // recorded a request carrying the package name.
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> on(new DispatchRunnable(connection, new InstallReferrerProxy(referrer), connection)));
        assertEquals("Unexpected call on client side", e.getCause().getMessage());
        assertEquals("app.dispatch", referrer.lastRequest.getString("package_name"));
    }

    @Test
    public void startUp() throws Exception {
        start();
        assertTrue(rt.initialized);
        // Init must count every expected component.
        assertEquals(rt.expectedComponents, rt.initializedComponents.get());
        assertTrue(prefs.getBoolean("has_been_opened", false));
        // first_open_time must equal the runtime's own startTime.
        assertEquals(rt.startTime, prefs.getLong("first_open_time", 0));
        assertEquals("1:1234567890:android:0123456789abcdef", prefs.getString("gmp_app_id", null));
        AppIdentity id = rt.getAppIdentity();
        assertEquals(Arrays.asList("app.dispatch", "manual_install", "1.0", 1, "Program", List.of("purchase", "level_up")),
                Arrays.asList(id.packageName, id.installer, id.versionName, id.versionCode, id.appName, id.safelistedEvents));
        // The stored consent source and consent string are compared with fixed values.
        assertEquals(-10, prefs.getInt("consent_source", 0));
        assertEquals("-1-", prefs.getString("consent_settings", null));
        assertTrue(logged("App measurement initialized, version: 130000"));
        assertTrue(logged("App measurement enabled for app package, google app id: app.dispatch, " + id.googleAppId));
    }

    @Test
    public void conditionalProperty() throws Exception {
        start();
        // A fresh controller on the same runtime; its record exists only for the runtime's google
        // app id.
        UploadController engine = new UploadController(rt);
        String appId = rt.getAppIdentity().getGoogleAppId();
        on(new DispatchRunnable(new ServiceFront(engine), new ConditionalProperty(appId, new UserProperty("level", 3))));
        // A property for another app id is expected to leave the record untouched.
        on(new DispatchRunnable(new ServiceFront(engine), new ConditionalProperty("1:other", new UserProperty("tier", 1))));
        assertEquals(Map.of("level", 3), engine.appRecord(appId).userProperties);
        // A null value is expected to remove the property.
        on(new DispatchRunnable(new ServiceFront(engine), new ConditionalProperty(appId, new UserProperty("level", null))));
        assertTrue(engine.appRecord(appId).userProperties.isEmpty());
    }

    @Test
    public void sessionId() throws Exception {
        start();
        on(new DispatchRunnable(rt.frontend, got::add));
        assertNotEquals(0L, prefs.getLong("session_id", 0));
        // The bundle given to the callback carries the stored, nonzero session id under "r".
        assertEquals(prefs.getLong("session_id", 0), ((Bundle) got.get(0)).getLong("r"));
    }

    @Test
    public void measurementEnabled() throws Exception {
        start();
        on(new DispatchRunnable(rt.frontend, Boolean.FALSE));
        // The default true makes this fail if the key was never written.
        assertFalse(prefs.getBoolean("measurement_enabled", true));
    }

    @Test
    public void dmaConsent() throws Exception {
        start();
        // The DMA settings are expected to be stored and logged in this exact string form.
        on(new DispatchRunnable(rt.frontend, new DmaConsentSettings(Boolean.TRUE, 20, null, null)));
        assertEquals("20;--1;null;null", prefs.getString("dma_consent_settings", null));
        assertTrue(logged("Setting DMA consent(FE): 20;--1;null;null"));
    }

    @Test
    public void eventInterceptor() throws Exception {
        // No start() is needed here; the interceptor is set without running init.
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(rt);
        Z.ValueHolder interceptor = new Z.ValueHolder(0, false);
        on(new DispatchRunnable(service, interceptor));
        assertSame(interceptor, rt.frontend.eventInterceptor);
        // A second interceptor is refused with this message.
        ExecutionException e = assertThrows(ExecutionException.class,
                () -> on(new DispatchRunnable(service, new Z.ValueHolder(0, false))));
        assertEquals("EventInterceptor already set.", e.getCause().getMessage());
    }

    @Test
    public void registerTriggers() throws Exception {
        start();
        // Source 1 already holds time 100, so the trigger for source 1 at time 50 is older. Source
        // 2 has nothing stored.
        prefs.edit().putLong("trigger_source_1", 100L).commit();
        on(new DispatchRunnable(17, rt.frontend, List.of(new TriggerUri("https://t/old", 50L, 1), new TriggerUri("https://t/new", 10L, 2))));
        // Flushes the worker so work queued by the kind 17 job has run before the logs are
        // checked.
        on(() -> {});
        // Only the newer trigger is expected to reach registration and be dropped; the older one
        // logs no drop.
        assertTrue(logged("registerTrigger failed. Dropping URI: https://t/new"));
        assertFalse(logged("registerTrigger failed. Dropping URI: https://t/old"));
    }

    @Test
    public void appInstanceId() throws Exception {
        start();
        prefs.edit().putString("app_instance_id", "kept").commit();
        on(new DispatchRunnable(18, rt.frontend, "id-1"));
        assertEquals("id-1", rt.getAppIdentity().appInstanceId);
        // A first id leaves the stored app_instance_id as it was.
        assertEquals("kept", prefs.getString("app_instance_id", null));
        on(new DispatchRunnable(18, rt.frontend, "id-2"));
        // A different id is expected to clear the stored value.
        assertNull(prefs.getString("app_instance_id", null));
    }

    @Test
    public void currentScreen() throws Exception {
        MeasurementService service = new MeasurementService();
        // Run on the test thread with no connected service, the job must log the send failure.
        new DispatchRunnable(new MeasurementServiceClient(rt), new Screen("Home", "Main", 7L)).run();
        assertTrue(logged("Failed to send current screen to service"));
        on(new DispatchRunnable(connected(service), new Screen("Home", "Main", 7L)));
        // Once connected, the service receives package, screen name, class and id joined by
        // slashes.
        assertEquals(List.of("app.dispatch/Home/Main/7"), service.screens);
    }

    @Test
    public void serviceDisconnected() throws Exception {
        MeasurementServiceClient client = connected(new MeasurementService());
        ComponentName name = new ComponentName("com.google.android.gms", "M");
        // Kind 20 with the component name must drop client.service and log the name.
        on(new DispatchRunnable(20, name, new MeasurementServiceConnection(client)));
        assertNull(client.service);
        assertTrue(logged("Disconnected from device MeasurementService: " + name));
    }

    @Test
    public void connectionFailed() throws Exception {
        start();
        MeasurementServiceClient client = rt.getServiceClient();
        on(new DispatchRunnable(new MeasurementServiceConnection(client), new b1.ConnectionResult(7777)));
        // This code must schedule a reconnect more than 4000 ms away. The cast requires
        // reconnectExecutor to be a ScheduledThreadPoolExecutor.
        Delayed retry = (Delayed) ((ScheduledThreadPoolExecutor) client.reconnectExecutor).getQueue().peek();
        assertTrue(retry.getDelay(TimeUnit.MILLISECONDS) > 4000);
        // Cancels the queued retry so it cannot fire after the test.
        client.reconnectExecutor.shutdownNow();
        assertTrue(client.isBound());
        // Code 8 is expected to unbind the client.
        on(new DispatchRunnable(new MeasurementServiceConnection(client), new b1.ConnectionResult(8)));
        assertFalse(client.isBound());
    }

    @Test
    public void queueOnEngine() throws Exception {
        start();
        UploadController engine = new UploadController(rt);
        // The runnable must run at once, and the engine's pending list must end up null.
        on(new DispatchRunnable(new d1.JobServiceHolder(rt), engine, () -> got.add("ran")));
        assertEquals(List.of("ran"), got);
        assertNull(engine.pendingRunnables);
    }

    @Test
    public void finishUploadJob() {
        AppMeasurementJobService service = Robolectric.setupService(AppMeasurementJobService.class);
        JobParameters params = new JobParameters(null, null, 1, null, null, null, 0, false, false, false, null, null, null);
        // Kind 23 must finish the job and log the last upload.
        new DispatchRunnable(params, new d1.JobServiceHolder(service), 23, false).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertTrue(logged("[sgtm] AppMeasurementJobService processed last Scion upload request."));
    }

    @Test
    public void lowerSourceNumberWins() throws Exception {
        start();
        // Denies analytics storage; after start() the stored source is -10.
        EnumMap<ConsentType, ConsentValue> denied = new EnumMap<>(Map.of(ConsentType.ANALYTICS_STORAGE, ConsentValue.DENIED));
        // Source 30 is higher than -10, so it is ignored and the stored source stays -10.
        on(() -> rt.frontend.setConsent(new ConsentSettings(denied, 30), true));
        assertEquals(-10, prefs.getInt("consent_source", 0));
        // Source -20 is lower than -10, so it wins and the denied setting is stored.
        on(() -> rt.frontend.setConsent(new ConsentSettings(denied, -20), true));
        assertEquals("-0-", prefs.getString("consent_settings", null));
        prefs.edit().putString("dma_consent_settings", "20;--1;null;null").commit();
        // Source 30 is higher than the stored DMA source 20, so it is ignored and logged, and the
        // stored string stays unchanged.
        on(new DispatchRunnable(rt.frontend, new DmaConsentSettings(Boolean.FALSE, 30, null, null)));
        assertTrue(logged("Lower precedence consent source ignored, proposed source: 30"));
        assertEquals("20;--1;null;null", prefs.getString("dma_consent_settings", null));
    }

    @Test
    public void secondStartCantInitializeTwice() throws Exception {
        start();
        // Init on a runtime that has already started throws.
        ExecutionException e = assertThrows(ExecutionException.class, this::start);
        assertEquals("Can't initialize twice", e.getCause().getMessage());
    }

    @Test
    public void sessionIdNullWhenExpiredOrDenied() throws Exception {
        start();
        // Seeds a session id 1900 seconds old, stored in seconds; reading it must give null.
        prefs.edit().putLong("session_id", (System.currentTimeMillis() - 1900000L) / 1000).commit();
        on(new DispatchRunnable(rt.frontend, got::add));
        // A current session id, but with the consent string that the denied setting produced in
        // lowerSourceNumberWins, must also give null and log the refusal.
        prefs.edit().putLong("session_id", System.currentTimeMillis() / 1000).putString("consent_settings", "-0-").commit();
        on(new DispatchRunnable(rt.frontend, got::add));
        assertEquals(Arrays.asList(null, null), got);
        assertTrue(logged("Analytics storage consent denied; will not get session id"));
    }

    @Test
    public void workerOnlyRunsOnWorker() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                new DispatchRunnable(new A2.InitConfig(130000L, null), rt)::run);
        assertEquals("Call expected from worker thread", e.getMessage());
        assertFalse(rt.utils.initialized);
    }
}
