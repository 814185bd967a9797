package app.dispatch;

import A0.RunningWork;
import A0.Processor;

import B1.MainThreadExecutor;

import D0.ConstraintTracking;

import H0.WorkSpec;

import I0.SerialExecutor;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.InstallReferrerProxy;
import com.google.android.gms.internal.measurement.IInstallReferrerService;
import com.google.android.gms.internal.measurement.WorkKeys;
import com.google.android.gms.internal.measurement.FlagsHook;
import com.google.android.gms.internal.measurement.InitParams;
import com.google.android.gms.internal.measurement.BaseProxy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import d1.JobServiceHolder;

import e1.Preconditions;

import h.TextFontHelper;

import h3.i_2;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import p3.Dispatcher;
import p3.UncaughtExceptions;
import p3.Job;

import s1.A0_2;
import s1.B0_2;
import s1.C0_2;
import s1.D_2;
import s1.F0_2;
import s1.IMeasurementService;
import s1.I1_2;
import s1.L_2;
import s1.N_2;
import s1.P0_2;
import s1.P1;
import s1.Q0_2;
import s1.T;
import s1.U_2;
import s1.V0_2;
import s1.Y0_2;
import s1.b0_2;
import s1.c0_2;
import s1.InstallReferrerConnection;
import s1.AppRecordCall;
import s1.ServiceCall;
import s1.MeasurementServiceConnection;
import s1.MeasurementServiceClient;
import s1.m0_2;
import s1.n_2;
import s1.o0_2;
import s1.o1_2;
import s1.o_2;
import s1.p0;
import s1.t1_2;
import s1.v0_2;
import s1.x0_2;
import s1.x1_2;
import s1.y0;

import u3.LimitedDispatcher;

import v1.OnCompleteListener;
import v1.RuntimeExecutionException;
import v1.ContinuationListener;
import v1.QueuedListener;
import v1.CompletableTask;

import app.dispatch.b_2;

import z0.ReceiverCompat;
import z0.Constraints;
import z0.WorkLogger;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public       Object target;


    public DispatchRunnable(int code, Object target, Object payload) {
        this.kind = code;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(Object object, Object runnable, int code, boolean unused) {
        this.kind = code;
        this.payload = object;
        this.target = runnable;
    }

    public DispatchRunnable(MeasurementServiceConnection binder, b1.ConnectionResult status) {
        this.kind = 21;
        this.target = status;
        Objects.requireNonNull(binder);
        this.payload = binder;
    }

    public DispatchRunnable(v0_2 scheduler, s1.e_2 timed) {
        this.kind = 12;
        this.target = timed;
        Objects.requireNonNull(scheduler);
        this.payload = scheduler;
    }

    public DispatchRunnable(F1.SequentialExecutor relay) {
        this.kind = 2;
        this.payload = relay;
    }

    public DispatchRunnable(Q0_2 config, com.google.android.gms.internal.measurement.IResultReceiver sink) {
        this.kind = 13;
        this.target = sink;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    public DispatchRunnable(Q0_2 config, Boolean enabled) {
        this.kind = 14;
        this.target = enabled;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    public DispatchRunnable(MeasurementServiceClient tracker, Y0_2 event) {
        this.kind = 19;
        this.target = event;
        Objects.requireNonNull(tracker);
        this.payload = tracker;
    }

    public DispatchRunnable(Q0_2 config, o_2 state) {
        this.kind = 15;
        this.target = state;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    public DispatchRunnable(A2.g_2 batch, p0 wrapper) {
        this.kind = 11;
        this.target = batch;
        Objects.requireNonNull(wrapper);
        this.payload = wrapper;
    }

    public DispatchRunnable(AppMeasurementDynamiteService service, Z.p_2 interceptor) {
        this.kind = 16;
        this.target = interceptor;
        Objects.requireNonNull(service);
        this.payload = service;
    }

    public DispatchRunnable(JobServiceHolder holder, I1_2 scheduler, Runnable runnable) {
        this.kind = 22;
        this.target = scheduler;
        this.payload = runnable;
        Objects.requireNonNull(holder);
    }

    public DispatchRunnable(InstallReferrerConnection window, IInstallReferrerService service, InstallReferrerConnection unused) {
        this.kind = 10;
        this.target = service;
        this.payload = window;
    }

    public DispatchRunnable(n_2 timer, x0_2 scope) {
        this.kind = 9;
        this.target = scope;
        Objects.requireNonNull(timer);
        this.payload = timer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Z.p_2 callback = (Z.p_2) this.payload;
                b_2 future = (b_2) this.target;
                try {
                    j1.a_2.j(future);
                } catch (ExecutionException e) {
                    callback.y(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.y(e);
                    return;
                } catch (Error e) {
                    callback.y(e);
                    return;
                }

                Q0_2 config = (Q0_2) callback.p;
                config.m();
                callback.F();
                config.i = false;
                config.j = 1;
                U_2 log = ((p0) config.a_3).f;
                p0.l(log);
                x1_2 trigger = (x1_2) callback.o;
                log.m.b(trigger.n, "Successfully registered trigger URI");
                config.K();
                return;
            }
            case 1: {
                WorkLogger logger = WorkLogger.e();
                String tag = B0.DelayedWorkTracker.e;
                WorkSpec spec = (WorkSpec) this.target;
                logger.a(tag, "Scheduling work " + spec.a);
                ((B0.DelayedWorkTracker) this.payload).a.d(spec);
                return;
            }
            case 2: {
                try {
                    this.drainSequentially();
                    return;
                } catch (Error e) {
                    synchronized (((F1.SequentialExecutor) this.payload).o) {
                        ((F1.SequentialExecutor) this.payload).p = 1;
                    }

                    throw e;
                }
            }
            case 3: {
                Processor processor = ((G0.TrackingScheduler) this.payload).n.f;
                String workSpecId = (String) this.target;
                WorkSpec spec;
                synchronized (processor.k) {
                    RunningWork wrapper = processor.c(workSpecId);
                    spec = wrapper != null ? wrapper.a : null;
                }

                if (spec != null && !i_2.a(Constraints.j, spec.j)) {
                    synchronized (((G0.TrackingScheduler) this.payload).p) {
                        ((G0.TrackingScheduler) this.payload).s.put(WorkKeys.e(spec), spec);
                        G0.TrackingScheduler dispatcher = (G0.TrackingScheduler) this.payload;
                        Job job = ConstraintTracking.a(dispatcher.u, spec, (Dispatcher) dispatcher.o.p, dispatcher);
                        ((G0.TrackingScheduler) this.payload).t.put(WorkKeys.e(spec), job);
                    }
                }

                return;
            }
            case 4: {
                this.runThenRelease();
                return;
            }
            case 5: {
                d1.ApiConnection connection = (d1.ApiConnection) this.payload;
                d1.ManagedClient apiClient = (d1.ManagedClient) connection.s.j.get(connection.o);
                if (apiClient != null) {
                    b1.ConnectionResult result = (b1.ConnectionResult) this.target;
                    if (result.o == 0) {
                        connection.r = true;
                        c1.ApiClient client = connection.n;
                        if (client.j()) {
                            if (connection.r) {
                                e1.Account accountAccessor = connection.p;
                                if (accountAccessor != null) {
                                    client.i(accountAccessor, connection.q);
                                }
                            }
                        } else {
                            try {
                                client.i(null, client.f());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.h("Failed to get service from broker.");
                                apiClient.o(new b1.ConnectionResult(10), null);
                            }
                        }
                    } else {
                        apiClient.o(result, null);
                    }
                }

                return;
            }
            case 6: {
                h.MenuPresenter presenter = (h.MenuPresenter) this.payload;
                g.MenuModel menu = presenter.p;
                View menuView = presenter.t;
                if (menuView != null && menuView.getWindowToken() != null) {
                    h.OverflowPopup popup = (h.OverflowPopup) this.target;
                    if (!popup.b()) {
                        if (popup.e != null) {
                            popup.d(0, 0, false, false);
                            presenter.E = popup;
                        }
                    } else {
                        presenter.E = popup;
                    }
                }

                presenter.G = null;
                return;
            }
            case 7: {
                TextFontHelper helper = (TextFontHelper) ((WeakReference) this.target).get();
                if ((helper != null) && (helper.m)) {
                    TextView view = helper.a;
                    Typeface typeface = (Typeface) this.payload;
                    view.setTypeface(typeface);
                    helper.l = typeface;
                }

                return;
            }
            case 8: {
                ((p3.CoroutineContinuation) this.payload).E(((p3.ContinuationDispatcher) this.target));
                return;
            }
            case 9: {
                x0_2 scope = (x0_2) this.target;
                scope.e();
                if (l1.i_2.e()) {
                    scope.f().v(this);
                } else {
                    n_2 timer = (n_2) this.payload;
                    int wasScheduled = timer.c != 0L ? 1 : 0;
                    timer.c = 0L;
                    if (wasScheduled != 0) {
                        timer.a();
                    }
                }

                return;
            }
            case 10: {
                InstallReferrerConnection connection = (InstallReferrerConnection) this.payload;
                p0 runtime = connection.o.b;
                m0_2 worker = runtime.g;
                p0.l(worker);
                worker.m();
                Bundle request = new Bundle();
                request.putString("package_name", connection.n);
                IInstallReferrerService service = (IInstallReferrerService) this.target;
                try {
                    BaseProxy proxy = (InstallReferrerProxy) service;
                    Parcel data = proxy.e();
                    com.google.android.gms.internal.measurement.ParcelCodec.b(data, request);
                    Parcel reply = proxy.d(data, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.ParcelCodec.a(reply,
                            Bundle.CREATOR);
                    reply.recycle();
                    if (response == null) {
                        U_2 log = runtime.f;
                        p0.l(log);
                        log.f.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    U_2 log = runtime.f;
                    p0.l(log);
                    String message = e.getMessage();
                    log.f.b(message, "Exception occurred while retrieving the Install Referrer");
                }

                m0_2 worker2 = runtime.g;
                p0.l(worker2);
                worker2.m();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 11: {
                p0 runtime = (p0) this.payload;
                m0_2 worker = runtime.g;
                p0.l(worker);
                worker.m();
                s1.g_2 settings = runtime.d;
                s1.p_2 environment = new s1.p_2(runtime);
                environment.p();
                runtime.s = environment;
                A2.g_2 initConfig = (A2.g_2) this.target;
                InitParams initParams = (InitParams) initConfig.e;
                long dynamiteVersion = initParams == null ? 0L : initParams.n;
                L_2 identity = new L_2(runtime, initConfig.a, dynamiteVersion);
                identity.o();
                runtime.t = identity;
                N_2 localStore = new N_2(runtime);
                localStore.o();
                runtime.q = localStore;
                MeasurementServiceClient tracker = new MeasurementServiceClient(runtime);
                tracker.o();
                runtime.r = tracker;

                s1.N1_2 utils = runtime.i;
                if (utils.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.m();
                Random random = new SecureRandom();
                long randomId = random.nextLong();
                if (randomId == 0L) {
                    randomId = random.nextLong();
                    if (randomId == 0L) {
                        U_2 log = ((p0) utils.a_3).f;
                        p0.l(log);
                        log.i.a("Utils falling back to Random for random id");
                    }
                }
                utils.d.set(randomId);
                p0 owner = (p0) utils.a_3;
                owner.C.incrementAndGet();
                utils.b = true;

                c0_2 storage = runtime.e;
                if (storage.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                storage.c = ((p0) storage.a_3).a.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                boolean opened = storage.c.getBoolean("has_been_opened", false);
                storage.r = opened;
                if (!opened) {
                    SharedPreferences.Editor editor = storage.c.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                storage.e = new B0.HealthMonitor(storage, Math.max(0L, ((Long) D_2.d.a(null)).longValue()));
                ((p0) storage.a_3).C.incrementAndGet();
                storage.b = true;

                L_2 appInfo = runtime.t;
                if (appInfo.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                p0 identityRuntime = (p0) appInfo.a_3;
                U_2 identityLog = identityRuntime.f;
                p0.l(identityLog);
                identityLog.n.c(appInfo.j, appInfo.i, "sdkVersion bundled with app, dynamiteVersion");
                Context context = identityRuntime.a;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                String installer = "unknown";
                String appName = "Unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                if (packageManager != null) {
                    try {
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        p0.l(identityLog);
                        T loggedPackage = U_2.u(packageName);
                        identityLog.f.b(loggedPackage, "Error retrieving app installer package name. appId");
                    }
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }

                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            CharSequence label = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            if (!TextUtils.isEmpty(label)) {
                                appName = label.toString();
                            }
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        p0.l(identityLog);
                        T loggedPackage = U_2.u(packageName);
                        identityLog.f.c(loggedPackage, appName, "Error retrieving package info. appId, appName");
                    }
                } else {
                    p0.l(identityLog);
                    T loggedPackage = U_2.u(packageName);
                    identityLog.f.b(loggedPackage, "PackageManager is null, app identity information might be inaccurate. appId");
                }

                appInfo.c = packageName;
                appInfo.f = installer;
                appInfo.d = versionName;
                appInfo.e = versionCode;
                appInfo.g = appName;
                appInfo.h = 0L;
                int state = identityRuntime.g();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 6) {
                                    if (state != 7) {
                                        if (state != 8) {
                                            p0.l(identityLog);
                                            identityLog.l.a("App measurement disabled");
                                            p0.l(identityLog);
                                            identityLog.g.a("Invalid scion state in identity");
                                        }
                                        else {
                                            p0.l(identityLog);
                                            identityLog.l.a("App measurement disabled due to denied storage consent");
                                        }
                                    }
                                    else {
                                        p0.l(identityLog);
                                        identityLog.l.a("App measurement disabled via the global data collection setting");
                                    }
                                }
                                else {
                                    p0.l(identityLog);
                                    identityLog.k.a("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                                }
                            }
                            else {
                                p0.l(identityLog);
                                identityLog.l.a("App measurement disabled via the manifest");
                            }
                        }
                        else {
                            p0.l(identityLog);
                            identityLog.l.a("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        }
                    }
                    else {
                        p0.l(identityLog);
                        identityLog.l.a("App measurement deactivated via the manifest");
                    }
                }
                else {
                    p0.l(identityLog);
                    identityLog.n.a("App measurement collection enabled");
                }

                appInfo.n = "";
                try {
                    String googleAppId = C0_2.b(context, identityRuntime.p);
                    appInfo.n = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                    if (state == 0) {
                        p0.l(identityLog);
                        identityLog.n.c(appInfo.c, appInfo.n, "App measurement enabled for app package, google app id");
                    }
                }
                catch (IllegalStateException e) {
                    p0.l(identityLog);
                    T loggedPackage = U_2.u(packageName);
                    identityLog.f.c(loggedPackage, e, "Fetching Google App Id failed with exception. appId");
                }

                List list = null;
                appInfo.k_2 = null;
                s1.g_2 metadataSettings = identityRuntime.d;
                Preconditions.c("analytics.safelisted_events");
                BaseBundle metadata = metadataSettings.x();
                p0 settingsRuntime = (p0) metadataSettings.a_3;
                Integer resourceId;
                if (metadata == null) {
                    U_2 settingsLog = settingsRuntime.f;
                    p0.l(settingsLog);
                    settingsLog.f.a("Failed to load metadata: Metadata bundle is null");
                    resourceId = null;
                }
                else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                }
                else {
                    resourceId = null;
                }

                if (resourceId != null) {
                    try {
                        String[] eventNames = settingsRuntime.a.getResources().getStringArray(resourceId);
                        if (eventNames != null) {
                            list = Arrays.asList(eventNames);
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        U_2 settingsLog = settingsRuntime.f;
                        p0.l(settingsLog);
                        settingsLog.f.b(e, "Failed to load string array from metadata: resource not found");
                    }
                }

                if (list != null) {
                    if (list.isEmpty()) {
                        p0.l(identityLog);
                        identityLog.k.a("Safelisted event list is empty. Ignoring");
                    }
                    else {
                        // The list is only used when every event name in it is valid.
                        boolean allValid = true;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            s1.N1_2 eventUtils = identityRuntime.i;
                            p0.j(eventUtils);
                            if (!eventUtils.n0("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }

                        if (allValid) {
                            appInfo.k_2 = list;
                        }
                    }
                }

                if (packageManager != null) {
                    appInfo.m = j1.a_2.l(context) ? 1 : 0;
                }
                else {
                    appInfo.m = 0;
                }

                ((p0) appInfo.a_3).C.incrementAndGet();
                appInfo.b = true;

                V0_2 jobScheduler = new V0_2(runtime);
                jobScheduler.o();
                runtime.u = jobScheduler;
                if (jobScheduler.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                jobScheduler.c = (JobScheduler) ((p0) jobScheduler.a_3).a.getSystemService("jobscheduler");
                ((p0) jobScheduler.a_3).C.incrementAndGet();
                jobScheduler.b = true;

                U_2 runtimeLog = runtime.f;
                p0.l(runtimeLog);
                settings.r();
                Long version = 130000L;
                s1.S_2 info = runtimeLog.l;
                info.b(version, "App measurement initialized, version");
                p0.l(runtimeLog);
                info.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = identity.s();
                if (utils.M(debugAppId, settings.c)) {
                    p0.l(runtimeLog);
                    info.a("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                }
                else {
                    p0.l(runtimeLog);
                    info.a("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(debugAppId)));
                }

                p0.l(runtimeLog);
                s1.S_2 debug = runtimeLog.m;
                debug.a("Debug-level message logging enabled");
                int expectedCount = runtime.A;
                AtomicInteger initializedCount = runtime.C;
                int initialized = initializedCount.get();
                s1.S_2 error = runtimeLog.f;
                if (expectedCount != initialized) {
                    p0.l(runtimeLog);
                    error.c(runtime.A, initializedCount.get(), "Not all components initialized");
                }

                runtime.v_2 = true;
                m0_2 worker2 = runtime.g;
                p0.l(worker2);
                worker2.m();
                p0.i(runtime.u);
                int schedulerState = runtime.u.r();
                FlagsHook.a();
                boolean triggersEnabled = settings.w(null, D_2.Q0);
                boolean batchingEnabled = schedulerState == 2;
                boolean registerReceiver = batchingEnabled;
                if (triggersEnabled) {
                    utils.m();
                    if (utils.H() == 1L) {
                        registerReceiver = true;
                    }
                }

                if (registerReceiver) {
                    utils.m();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    F0.d_2 receiver = new F0.d_2(owner);
                    ReceiverCompat.t(owner.a, receiver, filter);
                    U_2 ownerLog = owner.f;
                    p0.l(ownerLog);
                    ownerLog.m.a("Registered app receiver");
                    if (batchingEnabled) {
                        p0.i(runtime.u);
                        runtime.u.q((Long) D_2.C.a(null));
                    }
                }

                B0_2 consent = storage.t();
                y0 adStorage = settings.B("google_analytics_default_allow_ad_storage", false);
                y0 analyticsStorage = settings.B("google_analytics_default_allow_analytics_storage", false);
                y0 uninitialized = y0.UNINITIALIZED;
                A0_2 analyticsType = A0_2.ANALYTICS_STORAGE;
                Q0_2 config = runtime.m;
                B0_2 manifestConsent;
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && B0_2.l(-10, storage.q().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(A0_2.class);
                    map.put(A0_2.AD_STORAGE, adStorage);
                    map.put(analyticsType, analyticsStorage);
                    manifestConsent = new B0_2(map, -10);
                }
                else {
                    if (!TextUtils.isEmpty(runtime.q().t())) {
                        int source = consent.b;
                        if (source == 0 || source == 30 || source == 10 || source == 40) {
                            p0.k(config);
                            config.H(new B0_2(-10), false);
                        }
                    }

                    manifestConsent = null;
                }

                if (manifestConsent != null) {
                    p0.k(config);
                    config.H(manifestConsent, true);
                    consent = manifestConsent;
                }

                p0.k(config);
                config.q(consent);
                storage.m();
                int dmaSource = o_2.b(storage.q().getString("dma_consent_settings", null)).a;
                y0 adPersonalization = settings.B("google_analytics_default_allow_ad_personalization_signals", true);
                s1.S_2 verbose = runtimeLog.n;
                if (adPersonalization != uninitialized) {
                    p0.l(runtimeLog);
                    verbose.b(adPersonalization, "Default ad personalization consent from Manifest");
                }

                y0 adUserData = settings.B("google_analytics_default_allow_ad_user_data", true);
                if ((adUserData != uninitialized) && (B0_2.l(-10, dmaSource))) {
                    p0.k(config);
                    EnumMap map = new EnumMap<>(A0_2.class);
                    map.put(A0_2.AD_USER_DATA, adUserData);
                    config.G(new o_2(map, -10, null, null), true);
                }
                else if (!TextUtils.isEmpty(runtime.q().t()) && ((dmaSource == 0) || (dmaSource == 30))) {
                    p0.k(config);
                    config.G(new o_2((Boolean) null, -10, (Boolean) null, (String) null), true);
                }
                else if (TextUtils.isEmpty(runtime.q().t())) {
                    InitParams params = (InitParams) initConfig.e;
                    if (params != null) {
                        Bundle dmaBundle = params.q;
                        if ((dmaBundle != null) && (B0_2.l(30, dmaSource))) {
                            o_2 dmaConsent = o_2.c(30, dmaBundle);
                            Iterator iterator = dmaConsent.e.values().iterator();
                            while (iterator.hasNext()) {
                                if ((y0) iterator.next() != uninitialized) {
                                    p0.k(config);
                                    config.G(dmaConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                }

                Boolean tcfEnabled = settings.y("google_analytics_tcf_data_enabled");
                p0 configRuntime = (p0) config.a_3;
                if (tcfEnabled == null || tcfEnabled) {
                    p0.l(runtimeLog);
                    debug.a("TCF client enabled.");
                    p0.k(config);
                    config.m();
                    U_2 configLog = configRuntime.f;
                    p0.l(configLog);
                    configLog.m.a("Register tcfPrefChangeListener.");
                    if (config.u == null) {
                        config.v_2 = new F0_2(config, configRuntime, 2);
                        config.u = new P0_2(config);
                    }

                    c0_2 configStorage = configRuntime.e;
                    p0.j(configStorage);
                    configStorage.r().registerOnSharedPreferenceChangeListener(config.u);
                    p0.k(config);
                    config.s();
                }

                b0_2 firstOpen = storage.f;
                long firstOpenTime = firstOpen.a();
                long startTime = runtime.D;
                if (firstOpenTime == 0L) {
                    p0.l(runtimeLog);
                    verbose.b(startTime, "Persisting first open");
                    firstOpen.b(startTime);
                }

                p0.k(config);
                o0_2 consentState = config.r;
                if ((consentState.c()) && (consentState.b())) {
                    c0_2 consentStorage = consentState.n.e;
                    p0.j(consentStorage);
                    consentStorage.w.e(null);
                }

                if (!runtime.h()) {
                    if (runtime.b()) {
                        if (!utils.J("android.permission.INTERNET")) {
                            p0.l(runtimeLog);
                            error.a("App is missing INTERNET permission");
                        }

                        if (!utils.J("android.permission.ACCESS_NETWORK_STATE")) {
                            p0.l(runtimeLog);
                            error.a("App is missing ACCESS_NETWORK_STATE permission");
                        }

                        Context appContext = runtime.a;
                        if (!j1.c_2.a(appContext).b() && !settings.p()) {
                            if (!s1.N1_2.c0(appContext)) {
                                p0.l(runtimeLog);
                                error.a("AppMeasurementReceiver not registered/enabled");
                            }

                            if (!s1.N1_2.F(appContext)) {
                                p0.l(runtimeLog);
                                error.a("AppMeasurementService not registered/enabled");
                            }
                        }

                        p0.l(runtimeLog);
                        error.a("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    boolean noAppId = TextUtils.isEmpty(runtime.q().t());
                    M1.q pendingId = storage.g;
                    if (!noAppId) {
                        String appId = runtime.q().t();
                        storage.m();
                        String savedAppId = storage.q().getString("gmp_app_id", null);
                        boolean appIdEmpty = TextUtils.isEmpty(appId);
                        boolean savedAppIdEmpty = TextUtils.isEmpty(savedAppId);
                        if (!appIdEmpty && !savedAppIdEmpty) {
                            Preconditions.f(appId);
                            if (!appId.equals(savedAppId)) {
                                p0.l(runtimeLog);
                                info.a("Rechecking which service to use due to a GMP App Id change");
                                storage.m();
                                storage.m();
                                Boolean measurementEnabled;
                                if (storage.q().contains("measurement_enabled")) {
                                    measurementEnabled = storage.q().getBoolean("measurement_enabled", true);
                                }
                                else {
                                    measurementEnabled = null;
                                }

                                SharedPreferences.Editor editor = storage.q().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    storage.m();
                                    SharedPreferences.Editor restoreEditor = storage.q().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }

                                runtime.n().q();
                                runtime.r.u();
                                runtime.r.s();
                                firstOpen.b(startTime);
                                pendingId.e(null);
                            }
                        }

                        String currentAppId = runtime.q().t();
                        storage.m();
                        SharedPreferences.Editor editor = storage.q().edit();
                        editor.putString("gmp_app_id", currentAppId);
                        editor.apply();
                    }

                    if (!storage.t().i(analyticsType)) {
                        pendingId.e(null);
                    }

                    p0.k(config);
                    String pendingValue = pendingId.d();
                    config.g.set(pendingValue);
                    try {
                        owner.a.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    }
                    catch (ClassNotFoundException e) {
                        M1.q rollouts = storage.v_2;
                        if (!TextUtils.isEmpty(rollouts.d())) {
                            p0.l(runtimeLog);
                            runtimeLog.i.a("Remote config removed with active feature rollouts");
                            rollouts.e(null);
                        }
                    }

                    if (!TextUtils.isEmpty(runtime.q().t())) {
                        boolean collectionEnabled = runtime.b();
                        SharedPreferences prefs = storage.c;
                        if ((prefs == null ? true : !prefs.contains("deferred_analytics_collection")) && !settings.z()) {
                            storage.v(!collectionEnabled);
                        }

                        if (collectionEnabled) {
                            p0.k(config);
                            config.y();
                        }

                        t1_2 sessions = runtime.h;
                        p0.k(sessions);
                        sessions.e.H();
                        runtime.o().q(new AtomicReference<>());
                        runtime.o().r(storage.y.k());
                    }
                }

                FlagsHook.a();
                if (settings.w(null, D_2.Q0)) {
                    utils.m();
                    if (utils.H() == 1L) {
                        long fetchAt = ((Integer) D_2.x0.a(null)).intValue() * 1000L + new Random().nextInt(5000);
                        long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            p0.l(runtimeLog);
                            verbose.b(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }

                        p0.k(config);
                        config.m();
                        if (config.l == null) {
                            config.l = new F0_2(config, configRuntime, 0);
                        }

                        config.l.b(delay);
                    }
                }

                storage.o.b(true);
                return;
            }
            case 12: {
                v0_2 service = (v0_2) this.payload;
                service.c.A();
                s1.e_2 conditional = (s1.e_2) this.target;
                Object value = conditional.p.a();
                I1_2 scheduler = service.c;
                if (value == null) {
                    String appId = conditional.n;
                    Preconditions.f(appId);
                    P1 app = scheduler.O(appId);
                    if (app != null) {
                        scheduler.Y(conditional, app);
                    }
                } else {
                    String appId = conditional.n;
                    Preconditions.f(appId);
                    P1 app = scheduler.O(appId);
                    if (app != null) {
                        scheduler.X(conditional, app);
                    }
                }

                return;
            }
            case 13: {
                Q0_2 config = (Q0_2) this.payload;
                t1_2 sessions = ((p0) config.a_3).h;
                p0.k(sessions);
                p0 sessionRuntime = (p0) sessions.a_3;
                c0_2 storage = sessionRuntime.e;
                p0.j(storage);
                Long sessionId;
                if (!storage.t().i(A0_2.ANALYTICS_STORAGE)) {
                    U_2 log = sessionRuntime.f;
                    p0.l(log);
                    log.k.a("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    c0_2 sessionStorage = sessionRuntime.e;
                    p0.j(sessionStorage);
                    if (!sessionStorage.w(System.currentTimeMillis())) {
                        b0_2 storedId = sessionStorage.q;
                        if (storedId.a() != 0L) {
                            sessionId = storedId.a();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }

                p0 configRuntime = (p0) config.a_3;
                com.google.android.gms.internal.measurement.IResultReceiver receiver = (com.google.android.gms.internal.measurement.IResultReceiver) this.target;
                if (sessionId != null) {
                    s1.N1_2 utils = configRuntime.i;
                    p0.j(utils);
                    utils.V(receiver, sessionId);
                } else {
                    try {
                        receiver.w(null);
                    } catch (RemoteException e) {
                        U_2 log = configRuntime.f;
                        p0.l(log);
                        log.f.b(e, "getSessionId failed with exception");
                    }
                }

                return;
            }
            case 14: {
                ((Q0_2) this.payload).C(((Boolean) this.target), true);
                return;
            }
            case 15: {
                this.applyDmaConsent();
                return;
            }
            case 16: {
                Q0_2 config = ((AppMeasurementDynamiteService) this.payload).c.m;
                p0.k(config);
                Z.p_2 interceptor = (Z.p_2) this.target;
                config.m();
                config.n();
                Z.p_2 current = config.d;
                if (interceptor != current) {
                    Preconditions.h("EventInterceptor already set.", current == null);
                }

                config.d = interceptor;
                return;
            }
            case 17: {
                this.registerTriggers();
                return;
            }
            case 18: {
                this.setAppInstanceId();
                return;
            }
            case 19: {
                this.sendCurrentScreen();
                return;
            }
            case 20: {
                ((MeasurementServiceConnection) this.payload).p.x(((ComponentName) this.target));
                return;
            }
            case 21: {
                this.scheduleUpload();
                return;
            }
            case 22: {
                this.enqueueRunnable();
                return;
            }
            case 23: {
                this.finishJob();
                return;
            }
            case 24: {
                this.drainQueue();
                return;
            }
            case 25: {
                this.resolveTask();
                return;
            }
            case 26: {
                this.chainContinuation();
                return;
            }
            case 27: {
                this.notifyCancelled();
                return;
            }
            case 28: {
                this.failWithException();
                return;
            }
            default: {
                synchronized (((QueuedListener) this.payload).o) {
                    v1.OnSuccessListener successListener = (v1.OnSuccessListener) ((QueuedListener) this.payload).q;
                    if (successListener != null) {
                        successListener.B(((v1.Task) this.target).e());
                    }
                }

                return;
            }
        }
    }

    @Override  // java.lang.Object
    public String toString() {
        switch (this.kind) {
            case 0: {
                w0.h_2 helper = new w0.h_2(DispatchRunnable.class.getSimpleName());
                Z.p_2 holder = new Z.p_2(24, false);
                ((Z.p_2) helper.d).p = holder;
                helper.d = holder;
                holder.o = (Z.p_2) this.payload;
                return helper.toString();
            }
            case 2: {
                if (this.target == null) {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((F1.SequentialExecutor) this.payload).p;
                    builder.append((state == 1 ? "IDLE" : (state == 2 ? "QUEUING" : (state == 3 ? "QUEUED" : (state == 4 ? "RUNNING" : "null")))));
                    builder.append("}");
                    return builder.toString();
                }

                StringBuilder builder = new StringBuilder("SequentialExecutorWorker{running=");
                builder.append(this.target);
                builder.append("}");
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    private final void applyDmaConsent() {
        Q0_2 config = (Q0_2) this.payload;
        p0 runtime = (p0) config.a_3;
        c0_2 storage = runtime.e;
        p0.j(storage);
        storage.m();
        storage.m();
        o_2 current = o_2.b(storage.q().getString("dma_consent_settings", null));
        o_2 proposed = (o_2) this.target;
        U_2 log = runtime.f;
        if (B0_2.l(proposed.a, current.a)) {
            SharedPreferences.Editor editor = storage.q().edit();
            editor.putString("dma_consent_settings", proposed.b);
            editor.apply();
            p0.l(log);
            log.n.b(proposed, "Setting DMA consent(FE)");
            p0 configRuntime = (p0) config.a_3;
            if (configRuntime.o().w()) {
                MeasurementServiceClient client = configRuntime.o();
                client.m();
                client.n();
                client.A(new ServiceCall(client, 1));
                return;
            }

            MeasurementServiceClient client = configRuntime.o();
            client.m();
            client.n();
            if (!client.v()) {
                return;
            }

            P1 app = client.C(false);
            client.A(new AppRecordCall(client, app));
            return;
        }

        p0.l(log);
        Integer source = proposed.a;
        log.l.b(source, "Lower precedence consent source ignored, proposed source");
    }

    private final void chainContinuation() {
        ContinuationListener listener = (ContinuationListener) this.payload;
        v1.Task next;
        try {
            next = (v1.Task) listener.p.e(((v1.Task) this.target));
        }
        catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                listener.q.j(((Exception) e.getCause()));
                return;
            }

            listener.q.j(e);
            return;
        }
        catch (Exception e) {
            listener.q.j(e);
            return;
        }

        if (next == null) {
            listener.z(new NullPointerException("Continuation returned null"));
            return;
        }

        MainThreadExecutor executor = v1.TaskExecutors.b;
        next.b(executor, listener);
        next.a(executor, listener);
        CompletableTask nextTask = (CompletableTask) next;
        QueuedListener completionListener = new QueuedListener(executor, (v1.TaskListener) listener);
        nextTask.b.e(completionListener);
        nextTask.o();
    }

    private final void drainQueue() {
        try {
            int count = 0;
            while (true) {
                try {
                    ((Runnable) this.target).run();
                }
                catch (Throwable e) {
                    UncaughtExceptions.n(X2.EmptyContext.n, e);
                }

                Runnable next = ((LimitedDispatcher) this.payload).V();
                if (next == null) {
                    return;
                }

                this.target = next;
                // Yield the thread back to the dispatcher after a batch of tasks.
                if (++count >= 16) {
                    LimitedDispatcher dispatcher = (LimitedDispatcher) this.payload;
                    if (u3.Dispatching.j(dispatcher.q, dispatcher)) {
                        u3.Dispatching.i(dispatcher.q, dispatcher, this);
                        return;
                    }
                }
            }
        }
        catch (Throwable e) {
            LimitedDispatcher dispatcher = (LimitedDispatcher) this.payload;
            synchronized (dispatcher.t) {
                LimitedDispatcher.u.decrementAndGet(dispatcher);
            }

            throw e;
        }
    }

    public void drainSequentially() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((F1.SequentialExecutor) this.payload).o;
                synchronized (queue) {
                    if (!started) {
                        F1.SequentialExecutor executor = (F1.SequentialExecutor) this.payload;
                        if (executor.p == 4) {
                            // Another worker is already running the queue.
                            break;
                        }

                        executor.q += 1L;
                        executor.p = 4;
                        started = true;
                    }

                    this.target = (Runnable) ((F1.SequentialExecutor) this.payload).o.poll();
                    if (this.target == null) {
                        ((F1.SequentialExecutor) this.payload).p = 1;
                        break;
                    }
                }

                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.target).run();
                }
                catch (RuntimeException e) {
                    F1.SequentialExecutor.s.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.target, e);
                }
                finally {
                    this.target = null;
                }
            }
        }
        finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private final void enqueueRunnable() {
        I1_2 scheduler = (I1_2) this.target;
        scheduler.A();
        scheduler.f().m();
        if (scheduler.p == null) {
            scheduler.p = new ArrayList<>();
        }

        scheduler.p.add(((Runnable) this.payload));
        scheduler.q();
    }

    private final void failWithException() {
        synchronized (((QueuedListener) this.payload).o) {
            v1.OnFailureListener failureListener = (v1.OnFailureListener) ((QueuedListener) this.payload).q;
            if (failureListener != null) {
                Exception error = ((v1.Task) this.target).d();
                Preconditions.f(error);
                failureListener.z(error);
            }
        }
    }

    private final void finishJob() {
        JobServiceHolder holder = (JobServiceHolder) this.target;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((o1_2) ((Service) holder.o)).c(((JobParameters) this.payload));
    }

    private final void notifyCancelled() {
        synchronized (((QueuedListener) this.payload).o) {
            ((OnCompleteListener) ((QueuedListener) this.payload).q).C(((v1.Task) this.target));
        }
    }

    private final void registerTriggers() {
        Q0_2 config = (Q0_2) this.target;
        config.m();
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        c0_2 storage = ((p0) config.a_3).e;
        p0.j(storage);
        SparseArray registered = storage.s();
        Iterator iterator = ((List<x1_2>) this.payload).iterator();
        while (iterator.hasNext()) {
            x1_2 trigger = (x1_2) iterator.next();
            int source = trigger.p;
            if ((registered.contains(source)) && (((Long) registered.get(source)) >= trigger.o)) {
                continue;
            }

            config.J().add(trigger);
        }

        config.K();
    }

    private final void resolveTask() {
        if (((CompletableTask) this.target).d) {
            ((ContinuationListener) this.payload).q.l();
            return;
        }

        Object result;
        try {
            result = ((ContinuationListener) this.payload).p.e(((v1.Task) this.target));
        }
        catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                ((ContinuationListener) this.payload).q.j(((Exception) e.getCause()));
                return;
            }

            ((ContinuationListener) this.payload).q.j(e);
            return;
        }
        catch (Exception e) {
            ((ContinuationListener) this.payload).q.j(e);
            return;
        }

        ((ContinuationListener) this.payload).q.k(result);
    }

    private final void runThenRelease() {
        try {
            ((Runnable) this.payload).run();
        }
        finally {
            synchronized (((SerialExecutor) this.target).q) {
                ((SerialExecutor) this.target).a();
            }
        }
    }

    private final void scheduleUpload() {
        MeasurementServiceClient client = ((MeasurementServiceConnection) this.payload).p;
        client.d = null;
        if (((b1.ConnectionResult) this.target).o == 7777) {
            if (client.g == null) {
                client.g = Executors.newScheduledThreadPool(1);
            }

            client.g.schedule(new D.ReconnectTask(13, this), ((Long) D_2.Z.a(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }

        client.B();
    }

    private final void sendCurrentScreen() {
        MeasurementServiceClient tracker = (MeasurementServiceClient) this.payload;
        IMeasurementService service = tracker.d;
        p0 runtime = (p0) tracker.a_3;
        if (service == null) {
            U_2 log = runtime.f;
            p0.l(log);
            log.f.a("Failed to send current screen to service");
            return;
        }

        try {
            Y0_2 screen = (Y0_2) this.target;
            if (screen == null) {
                service.B(0L, null, null, runtime.a.getPackageName());
            }
            else {
                service.B(screen.c, screen.a, screen.b, runtime.a.getPackageName());
            }

            tracker.z();
        }
        catch (RemoteException e) {
            U_2 log = ((p0) tracker.a_3).f;
            p0.l(log);
            log.f.b(e, "Failed to send current screen to the service");
        }
    }

    private final void setAppInstanceId() {
        p0 runtime = (p0) ((Q0_2) this.target).a_3;
        L_2 identity = runtime.q();
        String previous = identity.q;
        int changed = previous != null && !previous.equals(((String) this.payload)) ? 1 : 0;
        identity.q = ((String) this.payload);
        if (changed != 0) {
            runtime.q().r();
        }
    }
}
