/*
 * Runs one of many small deferred tasks from a single class: each constructor fixes a kind code
 * and stores two operands in payload and target, and run() switches on kind and casts those
 * operands to the types that branch expects. The largest branch performs the measurement runtime's
 * one-time startup on its worker. Other branches cover consent storage, service-connection
 * callbacks, task continuations and listener delivery, constraint tracking and UI updates. Kinds 2
 * and 24 drain executor queues, reusing target to hold the runnable currently in progress. Because
 * target changes during those drains, an instance of those kinds keeps state across calls and
 * toString reports it.
 */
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

import h3.Equality;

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

import s1.ConsentType;
import s1.ConsentSettings;
import s1.AppIdLookup;
import s1.Flag;
import s1.FrontendTask;
import s1.IMeasurementService;
import s1.UploadController;
import s1.AppIdentity;
import s1.LocalStore;
import s1.TcfPrefListener;
import s1.AppRecord;
import s1.Frontend;
import s1.LoggedAppId;
import s1.RuntimeLog;
import s1.UploadJobScheduler;
import s1.Screen;
import s1.StoredValue;
import s1.Storage;
import s1.InstallReferrerConnection;
import s1.AppRecordCall;
import s1.ServiceCall;
import s1.MeasurementServiceConnection;
import s1.MeasurementServiceClient;
import s1.Worker;
import s1.DelayedTask;
import s1.ConsentState;
import s1.JobServiceCallbacks;
import s1.DmaConsentSettings;
import s1.MeasurementRuntime;
import s1.Sessions;
import s1.ServiceFront;
import s1.TaskScope;
import s1.TriggerUri;
import s1.ConsentValue;

import u3.LimitedDispatcher;

import v1.OnCompleteListener;
import v1.RuntimeExecutionException;
import v1.ContinuationListener;
import v1.QueuedListener;
import v1.CompletableTask;

import app.dispatch.CallbackFuture;

import z0.ReceiverCompat;
import z0.Constraints;
import z0.WorkLogger;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run() and toString(). Values 0 to 28 have their own cases in run(). Any
     * other value falls to the default branch, which treats payload as a QueuedListener holding an
     * OnSuccessListener and target as the finished task.
     */
    public final int kind;
    /**
     * First operand. Its runtime type depends entirely on kind, and run() casts it without checks,
     * so a mismatched kind fails with ClassCastException only when the runnable runs.
     */
    public final Object payload;
    /**
     * Not final because the drain kinds overwrite it. Kind 2 stores each polled runnable and
     * clears it back to null afterwards. Kind 24 stores the next task before re-dispatching
     * itself. toString for kind 2 reads it to tell a running worker from an idle one.
     */
    public       Object target;


    /**
     * General constructor with no null checks. Any kind without a dedicated constructor below,
     * such as kind 23, which reads target as a JobServiceHolder and payload as JobParameters, has
     * to be built here or with the next constructor, with operands in the slots its branch reads.
     */
    public DispatchRunnable(int code, Object target, Object payload) {
        this.kind = code;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument order is swapped compared with the constructor above: the first object becomes
     * payload and the second becomes target. The boolean is ignored and only gives this overload a
     * distinct signature.
     */
    public DispatchRunnable(Object object, Object runnable, int code, boolean unused) {
        this.kind = code;
        this.payload = object;
        this.target = runnable;
    }

    /**
     * Kind 21, handled by scheduleUpload. The connection is null-checked here so a missing
     * connection fails when the runnable is built, not later on another thread; the status is
     * stored unchecked.
     */
    public DispatchRunnable(MeasurementServiceConnection connection, b1.ConnectionResult status) {
        this.kind = 21;
        this.target = status;
        Objects.requireNonNull(connection);
        this.payload = connection;
    }

    /**
     * Kind 12: set or clear a conditional property through the front's controller, depending on
     * whether the property value is null.
     */
    public DispatchRunnable(ServiceFront front, s1.ConditionalProperty property) {
        this.kind = 12;
        this.target = property;
        Objects.requireNonNull(front);
        this.payload = front;
    }

    /**
     * Kind 2 leaves target null, which toString reads as "no runnable in progress" and reports as
     * the executor's state instead.
     */
    public DispatchRunnable(F1.SequentialExecutor executor) {
        this.kind = 2;
        this.payload = executor;
    }

    /**
     * Kind 13: looks up the current session id and replies through the receiver. The config must
     * be non-null; the receiver is only used when the branch runs.
     */
    public DispatchRunnable(Frontend config, com.google.android.gms.internal.measurement.IResultReceiver receiver) {
        this.kind = 13;
        this.target = receiver;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    /**
     * Kind 14: forwards the flag to setMeasurementEnabled with true as the second argument.
     */
    public DispatchRunnable(Frontend config, Boolean enabled) {
        this.kind = 14;
        this.target = enabled;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    /**
     * Kind 19, handled by sendCurrentScreen. The screen may be null, in which case an empty screen
     * with id 0 is sent.
     */
    public DispatchRunnable(MeasurementServiceClient client, Screen screen) {
        this.kind = 19;
        this.target = screen;
        Objects.requireNonNull(client);
        this.payload = client;
    }

    /**
     * Kind 15, handled by applyDmaConsent. The consent's source decides whether it may replace
     * what is already stored.
     */
    public DispatchRunnable(Frontend config, DmaConsentSettings consent) {
        this.kind = 15;
        this.target = consent;
        Objects.requireNonNull(config);
        this.payload = config;
    }

    /**
     * Kind 11, the startup branch. The init config is stored unchecked; only the runtime is
     * required non-null.
     */
    public DispatchRunnable(A2.InitConfig initConfig, MeasurementRuntime runtime) {
        this.kind = 11;
        this.target = initConfig;
        Objects.requireNonNull(runtime);
        this.payload = runtime;
    }

    /**
     * Kind 16: installs the interceptor on the service runtime's frontend.
     */
    public DispatchRunnable(AppMeasurementDynamiteService service, Z.ValueHolder interceptor) {
        this.kind = 16;
        this.target = interceptor;
        Objects.requireNonNull(service);
        this.payload = service;
    }

    /**
     * Kind 22, handled by enqueueRunnable. The holder is null-checked but not stored. Only the
     * controller and the runnable reach run().
     */
    public DispatchRunnable(JobServiceHolder holder, UploadController controller, Runnable runnable) {
        this.kind = 22;
        this.target = controller;
        this.payload = runnable;
        Objects.requireNonNull(holder);
    }

    /**
     * Kind 10. The third argument is ignored; the first connection becomes payload and supplies
     * the package name and runtime.
     */
    public DispatchRunnable(InstallReferrerConnection connection, IInstallReferrerService service, InstallReferrerConnection unused) {
        this.kind = 10;
        this.target = service;
        this.payload = connection;
    }

    /**
     * Kind 9: the scope decides where the timer runs, and the timer is fired at most once per
     * scheduling.
     */
    public DispatchRunnable(DelayedTask timer, TaskScope scope) {
        this.kind = 9;
        this.target = scope;
        Objects.requireNonNull(timer);
        this.payload = timer;
    }

    @Override
    public final void run() {
        // Every case returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0: {
                // Kind 0 pairs a callback holder (payload) with the future it waits on (target).
                // The branch expects the future to be complete already when this runs.
                Z.ValueHolder callback = (Z.ValueHolder) this.payload;
                CallbackFuture future = (CallbackFuture) this.target;
                try {
                    // Each failure goes to callback.onFailure and returns early, so the success
                    // steps below are skipped. An ExecutionException is unwrapped to its cause; a
                    // RuntimeException or an Error is passed as it is.
                    j1.Utils.getDone(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }

                // On success the holder's next field carries the Frontend and its value field
                // carries the TriggerUri that was just registered. The registering flag is cleared
                // and attemptCount is reset to 1 before registerNextTrigger moves on to the
                // following pending trigger.
                Frontend config = (Frontend) callback.next;
                config.checkOnWorker();
                callback.saveTriggerSource();
                config.isRegistering = false;
                config.attemptCount = 1;
                RuntimeLog log = ((MeasurementRuntime) config.owner).log;
                MeasurementRuntime.checkCreated(log);
                TriggerUri trigger = (TriggerUri) callback.value;
                log.debug.log(trigger.uri, "Successfully registered trigger URI");
                config.registerNextTrigger();
                return;
            }
            case 1: {
                // Kind 1: target is the WorkSpec and payload the tracker whose scheduler receives
                // it. Only the spec id is logged.
                WorkLogger logger = WorkLogger.getInstance();
                String tag = B0.DelayedWorkTracker.TAG;
                WorkSpec spec = (WorkSpec) this.target;
                logger.debug(tag, "Scheduling work " + spec.id);
                ((B0.DelayedWorkTracker) this.payload).scheduler.schedule(spec);
                return;
            }
            case 2: {
                // Task RuntimeExceptions are caught inside drainSequentially. Only an Error
                // reaches this catch.
                try {
                    this.drainSequentially();
                    return;
                } catch (Error e) {
                    // On an Error the executor state is put back to 1, which toString names IDLE,
                    // under the queue lock before rethrowing. Otherwise it could stay at 4
                    // (RUNNING), and every later drainSequentially would see 4 and break out
                    // without running anything.
                    synchronized (((F1.SequentialExecutor) this.payload).queue) {
                        ((F1.SequentialExecutor) this.payload).state = 1;
                    }

                    throw e;
                }
            }
            case 3: {
                // Kind 3: payload is the tracking scheduler and target the work spec id.
                Processor processor = ((G0.TrackingScheduler) this.payload).owner.processor;
                String workSpecId = (String) this.target;
                WorkSpec spec;
                // The spec is read under the processor's lock, and that lock is released before
                // the scheduler's lock is taken, so this branch never holds both locks at once. If
                // no running work exists for the id, spec stays null and nothing is tracked.
                synchronized (processor.lock) {
                    RunningWork wrapper = processor.getRunningWork(workSpecId);
                    spec = wrapper != null ? wrapper.workSpec : null;
                }

                // Only running specs whose constraints differ from Constraints.NONE start
                // constraint tracking. Both maps are keyed by WorkKeys.keyOf(spec) and updated
                // under the same lock so they stay in step; a second call for the same key
                // replaces both entries.
                if (spec != null && !Equality.areEqual(Constraints.NONE, spec.constraints)) {
                    synchronized (((G0.TrackingScheduler) this.payload).lock) {
                        ((G0.TrackingScheduler) this.payload).trackedSpecs.put(WorkKeys.keyOf(spec), spec);
                        G0.TrackingScheduler scheduler = (G0.TrackingScheduler) this.payload;
                        Job job = ConstraintTracking.startTracking(scheduler.constraintsTracker, spec, (Dispatcher) scheduler.taskExecutor.dispatcher, scheduler);
                        ((G0.TrackingScheduler) this.payload).trackingJobs.put(WorkKeys.keyOf(spec), job);
                    }
                }

                return;
            }
            case 4: {
                this.runThenRelease();
                return;
            }
            case 5: {
                // Kind 5: payload is the API connection and target the connection result. If the
                // manager no longer has a client registered under the connection's key, the result
                // is dropped.
                d1.ApiConnection connection = (d1.ApiConnection) this.payload;
                d1.ManagedClient apiClient = connection.manager.clients.get(connection.key);
                if (apiClient != null) {
                    b1.ConnectionResult result = (b1.ConnectionResult) this.target;
                    // A result code of 0 marks the connection connected. A client that requires
                    // sign-in only fetches its remote service when an account is present; without
                    // one, nothing further happens here.
                    if (result.code == 0) {
                        connection.connected = true;
                        c1.ApiClient client = connection.client;
                        if (client.requiresSignIn()) {
                            if (connection.connected) {
                                e1.Account accountAccessor = connection.account;
                                if (accountAccessor != null) {
                                    client.getRemoteService(accountAccessor, connection.scopes);
                                }
                            }
                        } else {
                            // A client without sign-in fetches its service with its own scopes. A
                            // SecurityException is logged, the client is disconnected, and the
                            // failure is reported with a new ConnectionResult(10).
                            try {
                                client.getRemoteService(null, client.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.disconnect("Failed to get service from broker.");
                                apiClient.onConnectionFailed(new b1.ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any nonzero code is passed to the client's failure callback as it is.
                        apiClient.onConnectionFailed(result, null);
                    }
                }

                return;
            }
            case 6: {
                // Kind 6: the popup opens only when the menu view exists and is attached to a
                // window, which is what a non-null window token shows.
                h.MenuPresenter presenter = (h.MenuPresenter) this.payload;
                View menuView = presenter.menuView;
                if (menuView != null && menuView.getWindowToken() != null) {
                    h.OverflowPopup popup = (h.OverflowPopup) this.target;
                    // A popup that is not yet showing is shown only if it has an anchor, and only
                    // then recorded on the presenter. A popup that is already showing is just
                    // recorded.
                    if (!popup.isShowing()) {
                        if (popup.anchor != null) {
                            popup.show(0, 0, false, false);
                            presenter.overflowPopup = popup;
                        }
                    } else {
                        presenter.overflowPopup = popup;
                    }
                }

                // The posted-runnable reference is cleared on every path, including when the view
                // is detached. That lets a later open request post a new runnable.
                presenter.postedOpenRunnable = null;
                return;
            }
            case 7: {
                // Kind 7: the helper is held weakly. If it was collected, or no async font is
                // still pending, the typeface that arrived is dropped.
                TextFontHelper helper = (TextFontHelper) ((WeakReference) this.target).get();
                if ((helper != null) && (helper.asyncFontPending)) {
                    TextView view = helper.textView;
                    Typeface typeface = (Typeface) this.payload;
                    // The typeface is applied to the view and also stored on the helper, so the
                    // helper records what the view now shows.
                    view.setTypeface(typeface);
                    helper.typeface = typeface;
                }

                return;
            }
            case 8: {
                ((p3.CoroutineContinuation) this.payload).resumeUndispatched(((p3.ContinuationDispatcher) this.target));
                return;
            }
            case 9: {
                // Kind 9: target is the scope and payload the delayed task.
                TaskScope scope = (TaskScope) this.target;
                scope.checkReady();
                // When called on the main thread, this same runnable is resubmitted to the scope's
                // worker, so the timer body runs off the main thread on the second pass.
                if (l1.ThreadUtils.isMainThread()) {
                    scope.getWorker().submit(this);
                } else {
                    DelayedTask timer = (DelayedTask) this.payload;
                    // A nonzero scheduledTime means the timer is still pending. It is zeroed
                    // before execute, so a repeat run finds 0 and does nothing. For example, with
                    // scheduledTime 1200 the first run resets it to 0 and executes once; a second
                    // run sees 0 and skips.
                    int wasScheduled = timer.scheduledTime != 0L ? 1 : 0;
                    timer.scheduledTime = 0L;
                    if (wasScheduled != 0) {
                        timer.execute();
                    }
                }

                return;
            }
            case 10: {
                // Kind 10 queries the install referrer service. The request Bundle carries only
                // the package name and is sent as binder transaction code 1.
                InstallReferrerConnection connection = (InstallReferrerConnection) this.payload;
                MeasurementRuntime runtime = connection.reader.runtime;
                Worker worker = runtime.worker;
                MeasurementRuntime.checkCreated(worker);
                worker.checkOnWorker();
                Bundle request = new Bundle();
                request.putString("package_name", connection.packageName);
                IInstallReferrerService service = (IInstallReferrerService) this.target;
                try {
                    BaseProxy proxy = (InstallReferrerProxy) service;
                    Parcel data = proxy.obtainData();
                    com.google.android.gms.internal.measurement.ParcelCodec.writeParcelable(data, request);
                    Parcel reply = proxy.transact(data, 1);
                    Bundle response = (Bundle) com.google.android.gms.internal.measurement.ParcelCodec.readParcelable(reply,
                            Bundle.CREATOR);
                    // The reply parcel is recycled after its Bundle has been read out. A null
                    // Bundle is logged as an error, and any exception during the exchange is
                    // logged with its message.
                    reply.recycle();
                    if (response == null) {
                        RuntimeLog log = runtime.log;
                        MeasurementRuntime.checkCreated(log);
                        log.error.log("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    RuntimeLog log = runtime.log;
                    MeasurementRuntime.checkCreated(log);
                    String message = e.getMessage();
                    log.error.log(message, "Exception occurred while retrieving the Install Referrer");
                }

                Worker worker2 = runtime.worker;
                MeasurementRuntime.checkCreated(worker2);
                worker2.checkOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 11: {
                // Kind 11 is the runtime's one-time startup. It checks it is on the worker,
                // creates and registers the environment, app identity, local store and service
                // client, then initializes utils, storage, identity and the upload scheduler in
                // that order.
                MeasurementRuntime runtime = (MeasurementRuntime) this.payload;
                Worker worker = runtime.worker;
                MeasurementRuntime.checkCreated(worker);
                worker.checkOnWorker();
                s1.Settings settings = runtime.settings;
                s1.Environment environment = new s1.Environment(runtime);
                environment.registerSelf();
                runtime.environment = environment;
                A2.InitConfig initConfig = (A2.InitConfig) this.target;
                InitParams initParams = (InitParams) initConfig.initParams;
                // With no init params the dynamite version defaults to 0.
                long dynamiteVersion = initParams == null ? 0L : initParams.dynamiteVersion;
                AppIdentity identity = new AppIdentity(runtime, initConfig.sdkVersion, dynamiteVersion);
                identity.register();
                runtime.appIdentity = identity;
                LocalStore localStore = new LocalStore(runtime);
                localStore.register();
                runtime.localStore = localStore;
                MeasurementServiceClient client = new MeasurementServiceClient(runtime);
                client.register();
                runtime.serviceClient = client;

                s1.MeasurementUtils utils = runtime.utils;
                // Each component below is guarded by an initialized flag that throws "Can't
                // initialize twice". Each also increments initializedComponents, which is compared
                // with expectedComponents further down.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorker();
                // A zero id is treated as unset and drawn once more. If the second draw is also
                // zero, a warning is logged and that value is stored.
                Random random = new SecureRandom();
                long randomId = random.nextLong();
                if (randomId == 0L) {
                    randomId = random.nextLong();
                    if (randomId == 0L) {
                        RuntimeLog log = ((MeasurementRuntime) utils.owner).log;
                        MeasurementRuntime.checkCreated(log);
                        log.warn.log("Utils falling back to Random for random id");
                    }
                }
                utils.randomId.set(randomId);
                MeasurementRuntime owner = (MeasurementRuntime) utils.owner;
                owner.initializedComponents.incrementAndGet();
                utils.initialized = true;

                Storage storage = runtime.storage;
                if (storage.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // has_been_opened is read before it is written, so hasBeenOpened is false only on
                // the first run for this app's data. The flag is then set with apply, which writes
                // asynchronously.
                storage.measurementPrefs = ((MeasurementRuntime) storage.owner).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
                boolean opened = storage.measurementPrefs.getBoolean("has_been_opened", false);
                storage.hasBeenOpened = opened;
                if (!opened) {
                    SharedPreferences.Editor editor = storage.measurementPrefs.edit();
                    editor.putBoolean("has_been_opened", true);
                    editor.apply();
                }
                // The health monitor window comes from a flag and is clamped with Math.max, so a
                // negative flag value becomes 0.
                storage.healthMonitor = new B0.HealthMonitor(storage, Math.max(0L, ((Long) Flag.HEALTH_MONITOR_WINDOW.get(null)).longValue()));
                ((MeasurementRuntime) storage.owner).initializedComponents.incrementAndGet();
                storage.initialized = true;

                AppIdentity appInfo = runtime.appIdentity;
                if (appInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementRuntime identityRuntime = (MeasurementRuntime) appInfo.owner;
                RuntimeLog identityLog = identityRuntime.log;
                MeasurementRuntime.checkCreated(identityLog);
                identityLog.verbose.log(appInfo.sdkVersion, appInfo.dynamiteVersion, "sdkVersion bundled with app, dynamiteVersion");
                Context context = identityRuntime.context;
                String packageName = context.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                // These defaults survive when the package manager is null or a lookup fails.
                // versionCode uses Integer.MIN_VALUE as its not-found value.
                String installer = "unknown";
                String appName = "Unknown";
                String versionName = "Unknown";
                int versionCode = Integer.MIN_VALUE;
                if (packageManager != null) {
                    try {
                        // An IllegalArgumentException keeps "unknown". A null installer becomes
                        // "manual_install", and the one package name compared below becomes an
                        // empty string. Any other installer name is kept as returned.
                        installer = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException e) {
                        MeasurementRuntime.checkCreated(identityLog);
                        LoggedAppId loggedPackage = RuntimeLog.wrapAppId(packageName);
                        identityLog.error.log(loggedPackage, "Error retrieving app installer package name. appId");
                    }
                    if (installer == null) {
                        installer = "manual_install";
                    } else if ("com.android.vending".equals(installer)) {
                        installer = "";
                    }

                    try {
                        // NameNotFoundException keeps the defaults and logs them. The app label
                        // replaces appName only when it is non-empty, while versionName is copied
                        // even if it is null.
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
                        MeasurementRuntime.checkCreated(identityLog);
                        LoggedAppId loggedPackage = RuntimeLog.wrapAppId(packageName);
                        identityLog.error.log(loggedPackage, appName, "Error retrieving package info. appId, appName");
                    }
                } else {
                    MeasurementRuntime.checkCreated(identityLog);
                    LoggedAppId loggedPackage = RuntimeLog.wrapAppId(packageName);
                    identityLog.error.log(loggedPackage, "PackageManager is null, app identity information might be inaccurate. appId");
                }

                appInfo.packageName = packageName;
                appInfo.installer = installer;
                appInfo.versionName = versionName;
                appInfo.versionCode = versionCode;
                appInfo.appName = appName;
                appInfo.h = 0L;
                // Only the log changes here. State 0 logs that collection is enabled, states 1, 3,
                // 4, 6, 7 and 8 each log their own reason, and any other value logs "disabled"
                // plus an internal error.
                int state = identityRuntime.collectionState();
                if (state != 0) {
                    if (state != 1) {
                        if (state != 3) {
                            if (state != 4) {
                                if (state != 6) {
                                    if (state != 7) {
                                        if (state != 8) {
                                            MeasurementRuntime.checkCreated(identityLog);
                                            identityLog.info.log("App measurement disabled");
                                            MeasurementRuntime.checkCreated(identityLog);
                                            identityLog.internalError.log("Invalid scion state in identity");
                                        }
                                        else {
                                            MeasurementRuntime.checkCreated(identityLog);
                                            identityLog.info.log("App measurement disabled due to denied storage consent");
                                        }
                                    }
                                    else {
                                        MeasurementRuntime.checkCreated(identityLog);
                                        identityLog.info.log("App measurement disabled via the global data collection setting");
                                    }
                                }
                                else {
                                    MeasurementRuntime.checkCreated(identityLog);
                                    identityLog.usageWarn.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                                }
                            }
                            else {
                                MeasurementRuntime.checkCreated(identityLog);
                                identityLog.info.log("App measurement disabled via the manifest");
                            }
                        }
                        else {
                            MeasurementRuntime.checkCreated(identityLog);
                            identityLog.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                        }
                    }
                    else {
                        MeasurementRuntime.checkCreated(identityLog);
                        identityLog.info.log("App measurement deactivated via the manifest");
                    }
                }
                else {
                    MeasurementRuntime.checkCreated(identityLog);
                    identityLog.verbose.log("App measurement collection enabled");
                }

                // googleAppId is set to "" before the lookup, so a failed lookup or an empty
                // result leaves "" rather than null. Later checks rely on TextUtils.isEmpty of
                // this value.
                appInfo.googleAppId = "";
                try {
                    String googleAppId = AppIdLookup.findGoogleAppId(context, identityRuntime.resourcePackage);
                    appInfo.googleAppId = !TextUtils.isEmpty(googleAppId) ? googleAppId : "";
                    if (state == 0) {
                        MeasurementRuntime.checkCreated(identityLog);
                        identityLog.verbose.log(appInfo.packageName, appInfo.googleAppId, "App measurement enabled for app package, google app id");
                    }
                }
                catch (IllegalStateException e) {
                    MeasurementRuntime.checkCreated(identityLog);
                    LoggedAppId loggedPackage = RuntimeLog.wrapAppId(packageName);
                    identityLog.error.log(loggedPackage, e, "Fetching Google App Id failed with exception. appId");
                }

                // The safelist is resolved in three steps: a metadata integer key, then a
                // string-array resource with that id, then the list. A null metadata bundle, a
                // missing key or a missing resource each leave safelistedEvents null.
                List list = null;
                appInfo.safelistedEvents = null;
                s1.Settings metadataSettings = identityRuntime.settings;
                Preconditions.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = metadataSettings.getMetadata();
                MeasurementRuntime settingsRuntime = (MeasurementRuntime) metadataSettings.owner;
                Integer resourceId;
                if (metadata == null) {
                    RuntimeLog settingsLog = settingsRuntime.log;
                    MeasurementRuntime.checkCreated(settingsLog);
                    settingsLog.error.log("Failed to load metadata: Metadata bundle is null");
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
                        String[] eventNames = settingsRuntime.context.getResources().getStringArray(resourceId);
                        if (eventNames != null) {
                            list = Arrays.asList(eventNames);
                        }
                    }
                    catch (Resources.NotFoundException e) {
                        RuntimeLog settingsLog = settingsRuntime.log;
                        MeasurementRuntime.checkCreated(settingsLog);
                        settingsLog.error.log(e, "Failed to load string array from metadata: resource not found");
                    }
                }

                // An empty list is warned about and ignored. Otherwise the loop stops at the first
                // name utils rejects, so one invalid name in a list of three discards all three.
                if (list != null) {
                    if (list.isEmpty()) {
                        MeasurementRuntime.checkCreated(identityLog);
                        identityLog.usageWarn.log("Safelisted event list is empty. Ignoring");
                    }
                    else {
                        // The list is only used when every event name in it is valid.
                        boolean allValid = true;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            String eventName = (String) iterator.next();
                            s1.MeasurementUtils eventUtils = identityRuntime.utils;
                            MeasurementRuntime.checkStarted(eventUtils);
                            if (!eventUtils.isValidName("safelisted event", eventName)) {
                                allValid = false;
                                break;
                            }
                        }

                        if (allValid) {
                            appInfo.safelistedEvents = list;
                        }
                    }
                }

                // Stored as 1 or 0. With no package manager the app is recorded as not instant.
                if (packageManager != null) {
                    appInfo.instantApp = j1.Utils.isInstantApp(context) ? 1 : 0;
                }
                else {
                    appInfo.instantApp = 0;
                }

                ((MeasurementRuntime) appInfo.owner).initializedComponents.incrementAndGet();
                appInfo.initialized = true;

                // The upload scheduler is created and registered before its initialization, which
                // fetches the system JobScheduler service.
                UploadJobScheduler jobScheduler = new UploadJobScheduler(runtime);
                jobScheduler.register();
                runtime.uploadScheduler = jobScheduler;
                if (jobScheduler.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                jobScheduler.jobScheduler = (JobScheduler) ((MeasurementRuntime) jobScheduler.owner).context.getSystemService("jobscheduler");
                ((MeasurementRuntime) jobScheduler.owner).initializedComponents.incrementAndGet();
                jobScheduler.initialized = true;

                RuntimeLog runtimeLog = runtime.log;
                MeasurementRuntime.checkCreated(runtimeLog);
                // Metadata is loaded before the startup log lines below are written.
                settings.loadMetadata();
                Long version = 130000L;
                s1.LogChannel info = runtimeLog.info;
                info.log(version, "App measurement initialized, version");
                MeasurementRuntime.checkCreated(runtimeLog);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = identity.getPackageName();
                // Which debug hint is logged depends on whether this package matches the
                // configured debug app.
                if (utils.isDebugApp(debugAppId, settings.debugApp)) {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                }
                else {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                            .concat(String.valueOf(debugAppId)));
                }

                MeasurementRuntime.checkCreated(runtimeLog);
                s1.LogChannel debug = runtimeLog.debug;
                debug.log("Debug-level message logging enabled");
                // A mismatch between expected and initialized component counts is only logged.
                // Startup continues, and runtime.initialized is set true either way.
                int expectedCount = runtime.expectedComponents;
                AtomicInteger initializedCount = runtime.initializedComponents;
                int initialized = initializedCount.get();
                s1.LogChannel error = runtimeLog.error;
                if (expectedCount != initialized) {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    error.log(runtime.expectedComponents, initializedCount.get(), "Not all components initialized");
                }

                runtime.initialized = true;
                Worker worker2 = runtime.worker;
                MeasurementRuntime.checkCreated(worker2);
                worker2.checkOnWorker();
                MeasurementRuntime.checkInitialized(runtime.uploadScheduler);
                // The app receiver is registered when uploadMode returns 2 (batching), or when
                // trigger URIs are enabled and the measurement API version is 1. Both actions are
                // always added to the filter.
                int schedulerState = runtime.uploadScheduler.uploadMode();
                FlagsHook.prepare();
                boolean triggersEnabled = settings.isFlagEnabled(null, Flag.TRIGGER_URIS_ENABLED);
                boolean batchingEnabled = schedulerState == 2;
                boolean registerReceiver = batchingEnabled;
                if (triggersEnabled) {
                    utils.checkOnWorker();
                    if (utils.measurementApiVersion() == 1L) {
                        registerReceiver = true;
                    }
                }

                if (registerReceiver) {
                    utils.checkOnWorker();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    filter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    F0.d_2 receiver = new F0.d_2(owner);
                    ReceiverCompat.registerReceiver(owner.context, receiver, filter);
                    RuntimeLog ownerLog = owner.log;
                    MeasurementRuntime.checkCreated(ownerLog);
                    ownerLog.debug.log("Registered app receiver");
                    // An upload job is scheduled only in the batching case, using the
                    // UPLOAD_JOB_DELAY flag. The trigger-only case just registers the receiver.
                    if (batchingEnabled) {
                        MeasurementRuntime.checkInitialized(runtime.uploadScheduler);
                        runtime.uploadScheduler.scheduleUpload((Long) Flag.UPLOAD_JOB_DELAY.get(null));
                    }
                }

                // Manifest defaults for ad and analytics storage are used if at least one is set
                // and source -10 may replace the stored consent_source, read as 100 when absent.
                // That consent is stored with flag true and replaces the stored consent passed to
                // applyConsent.
                ConsentSettings consent = storage.consentSettings();
                ConsentValue adStorage = settings.getConsent("google_analytics_default_allow_ad_storage", false);
                ConsentValue analyticsStorage = settings.getConsent("google_analytics_default_allow_analytics_storage", false);
                ConsentValue uninitialized = ConsentValue.UNINITIALIZED;
                ConsentType analyticsType = ConsentType.ANALYTICS_STORAGE;
                Frontend config = runtime.frontend;
                ConsentSettings manifestConsent;
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentSettings.canReplace(-10, storage.prefs().getInt("consent_source", 100))) {
                    EnumMap map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_STORAGE, adStorage);
                    map.put(analyticsType, analyticsStorage);
                    manifestConsent = new ConsentSettings(map, -10);
                }
                else {
                    // Without usable manifest consent, and with a Google app id present, stored
                    // sources 0, 30, 10 or 40 are overwritten with an empty consent of source -10
                    // with flag false. applyConsent still receives the originally stored consent.
                    if (!TextUtils.isEmpty(runtime.getAppIdentity().getGoogleAppId())) {
                        int source = consent.source;
                        if (source == 0 || source == 30 || source == 10 || source == 40) {
                            MeasurementRuntime.checkRegistered(config);
                            config.setConsent(new ConsentSettings(-10), false);
                        }
                    }

                    manifestConsent = null;
                }

                if (manifestConsent != null) {
                    MeasurementRuntime.checkRegistered(config);
                    config.setConsent(manifestConsent, true);
                    consent = manifestConsent;
                }

                MeasurementRuntime.checkRegistered(config);
                config.applyConsent(consent);
                storage.checkOnWorker();
                // Only the source of the stored DMA settings is needed here, to decide below
                // whether a new value may replace it. The ad personalization default is only
                // logged.
                int dmaSource = DmaConsentSettings.parse(storage.prefs().getString("dma_consent_settings", null)).source;
                ConsentValue adPersonalization = settings.getConsent("google_analytics_default_allow_ad_personalization_signals", true);
                s1.LogChannel verbose = runtimeLog.verbose;
                if (adPersonalization != uninitialized) {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    verbose.log(adPersonalization, "Default ad personalization consent from Manifest");
                }

                ConsentValue adUserData = settings.getConsent("google_analytics_default_allow_ad_user_data", true);
                // A set manifest ad_user_data default wins when source -10 may replace the stored
                // one. Otherwise, with a Google app id and stored source 0 or 30, an empty DMA
                // consent of source -10 is stored.
                if ((adUserData != uninitialized) && (ConsentSettings.canReplace(-10, dmaSource))) {
                    MeasurementRuntime.checkRegistered(config);
                    EnumMap map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.AD_USER_DATA, adUserData);
                    config.setDmaConsent(new DmaConsentSettings(map, -10, null, null), true);
                }
                else if (!TextUtils.isEmpty(runtime.getAppIdentity().getGoogleAppId()) && ((dmaSource == 0) || (dmaSource == 30))) {
                    MeasurementRuntime.checkRegistered(config);
                    config.setDmaConsent(new DmaConsentSettings((Boolean) null, -10, (Boolean) null, (String) null), true);
                }
                else if (TextUtils.isEmpty(runtime.getAppIdentity().getGoogleAppId())) {
                    InitParams params = (InitParams) initConfig.initParams;
                    if (params != null) {
                        Bundle dmaBundle = params.dmaConsent;
                        if ((dmaBundle != null) && (ConsentSettings.canReplace(30, dmaSource))) {
                            DmaConsentSettings dmaConsent = DmaConsentSettings.fromBundle(30, dmaBundle);
                            Iterator iterator = dmaConsent.consentValues.values().iterator();
                            while (iterator.hasNext()) {
                                if ((ConsentValue) iterator.next() != uninitialized) {
                                    MeasurementRuntime.checkRegistered(config);
                                    config.setDmaConsent(dmaConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                }

                // TCF handling is on when the metadata flag is absent or true. The listener and
                // its task are created once and reused, and the current TCF prefs are read right
                // after the listener is registered on the default prefs.
                Boolean tcfEnabled = settings.getBoolean("google_analytics_tcf_data_enabled");
                MeasurementRuntime configRuntime = (MeasurementRuntime) config.owner;
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    debug.log("TCF client enabled.");
                    MeasurementRuntime.checkRegistered(config);
                    config.checkOnWorker();
                    RuntimeLog configLog = configRuntime.log;
                    MeasurementRuntime.checkCreated(configLog);
                    configLog.debug.log("Register tcfPrefChangeListener.");
                    if (config.tcfListener == null) {
                        config.tcfTask = new FrontendTask(config, configRuntime, 2);
                        config.tcfListener = new TcfPrefListener(config);
                    }

                    Storage configStorage = configRuntime.storage;
                    MeasurementRuntime.checkStarted(configStorage);
                    configStorage.defaultPrefs().registerOnSharedPreferenceChangeListener(config.tcfListener);
                    MeasurementRuntime.checkRegistered(config);
                    config.readTcfPrefs();
                }

                StoredValue firstOpen = storage.firstOpenTime;
                long firstOpenTime = firstOpen.getLong();
                long startTime = runtime.startTime;
                // First open time is written only while unset (0), with the runtime start time.
                if (firstOpenTime == 0L) {
                    MeasurementRuntime.checkCreated(runtimeLog);
                    verbose.log(startTime, "Persisting first open");
                    firstOpen.setLong(startTime);
                }

                MeasurementRuntime.checkRegistered(config);
                ConsentState consentState = config.consentState;
                // The stored gclid is cleared only when both analytics storage and ad storage are
                // denied.
                if ((consentState.deniesAnalyticsStorage()) && (consentState.deniesAdStorage())) {
                    Storage consentStorage = consentState.runtime.storage;
                    MeasurementRuntime.checkStarted(consentStorage);
                    consentStorage.gclid.setString(null);
                }

                // When upload is impossible but collection is enabled, each missing requirement is
                // logged as an error. Receiver and service checks are skipped for instant apps or
                // when sgtm is enabled. With collection disabled nothing is logged.
                if (!runtime.isUploadPossible()) {
                    if (runtime.isCollectionEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.checkCreated(runtimeLog);
                            error.log("App is missing INTERNET permission");
                        }

                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.checkCreated(runtimeLog);
                            error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }

                        Context appContext = runtime.context;
                        if (!j1.PackageFacts.of(appContext).isInstantApp() && !settings.isSgtmEnabled()) {
                            if (!s1.MeasurementUtils.isReceiverEnabled(appContext)) {
                                MeasurementRuntime.checkCreated(runtimeLog);
                                error.log("AppMeasurementReceiver not registered/enabled");
                            }

                            if (!s1.MeasurementUtils.isServiceEnabled(appContext)) {
                                MeasurementRuntime.checkCreated(runtimeLog);
                                error.log("AppMeasurementService not registered/enabled");
                            }
                        }

                        MeasurementRuntime.checkCreated(runtimeLog);
                        error.log("Uploading is not possible. App measurement disabled");
                    }
                }
                else {
                    // The reset below runs only when both the current and saved app ids are
                    // non-empty and differ. For example, saved "x" and current "y" trigger a
                    // reset; an empty saved id skips it and the current id is simply stored.
                    boolean noAppId = TextUtils.isEmpty(runtime.getAppIdentity().getGoogleAppId());
                    M1.StoredString pendingId = storage.appInstanceId;
                    if (!noAppId) {
                        String appId = runtime.getAppIdentity().getGoogleAppId();
                        storage.checkOnWorker();
                        String savedAppId = storage.prefs().getString("gmp_app_id", null);
                        boolean appIdEmpty = TextUtils.isEmpty(appId);
                        boolean savedAppIdEmpty = TextUtils.isEmpty(savedAppId);
                        if (!appIdEmpty && !savedAppIdEmpty) {
                            Preconditions.checkNotNull(appId);
                            if (!appId.equals(savedAppId)) {
                                MeasurementRuntime.checkCreated(runtimeLog);
                                info.log("Rechecking which service to use due to a GMP App Id change");
                                storage.checkOnWorker();
                                storage.checkOnWorker();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before clear() would drop it, then
                                // restored, so the user's setting survives the wipe while all
                                // other prefs are lost.
                                if (storage.prefs().contains("measurement_enabled")) {
                                    measurementEnabled = storage.prefs().getBoolean("measurement_enabled", true);
                                }
                                else {
                                    measurementEnabled = null;
                                }

                                SharedPreferences.Editor editor = storage.prefs().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    storage.checkOnWorker();
                                    SharedPreferences.Editor restoreEditor = storage.prefs().edit();
                                    restoreEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    restoreEditor.apply();
                                }

                                // After the wipe the local database is deleted, the service client
                                // reconnects, first open time restarts at this start time and the
                                // app instance id is cleared.
                                runtime.getLocalStore().deleteDatabase();
                                runtime.serviceClient.disconnect();
                                runtime.serviceClient.connect();
                                firstOpen.setLong(startTime);
                                pendingId.setString(null);
                            }
                        }

                        String currentAppId = runtime.getAppIdentity().getGoogleAppId();
                        storage.checkOnWorker();
                        SharedPreferences.Editor editor = storage.prefs().edit();
                        editor.putString("gmp_app_id", currentAppId);
                        editor.apply();
                    }

                    // The stored app instance id is cleared when analytics storage is not allowed.
                    // The remaining value, possibly null, is published to config.appInstanceId.
                    if (!storage.consentSettings().isAllowed(analyticsType)) {
                        pendingId.setString(null);
                    }

                    MeasurementRuntime.checkRegistered(config);
                    String pendingValue = pendingId.getString();
                    config.appInstanceId.set(pendingValue);
                    try {
                        // Loading the class only tests whether it is present. When it is absent,
                        // any stored feature rollouts are cleared with a warning.
                        owner.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    }
                    catch (ClassNotFoundException e) {
                        M1.StoredString rollouts = storage.featureRollouts;
                        if (!TextUtils.isEmpty(rollouts.getString())) {
                            MeasurementRuntime.checkCreated(runtimeLog);
                            runtimeLog.warn.log("Remote config removed with active feature rollouts");
                            rollouts.setString(null);
                        }
                    }

                    if (!TextUtils.isEmpty(runtime.getAppIdentity().getGoogleAppId())) {
                        boolean collectionEnabled = runtime.isCollectionEnabled();
                        SharedPreferences prefs = storage.measurementPrefs;
                        // The deferred collection flag is written only when neither the prefs nor
                        // the settings already carry one. It is stored as the inverse of
                        // collection enabled.
                        if ((prefs == null ? true : !prefs.contains("deferred_analytics_collection")) && !settings.hasDeferredCollection()) {
                            storage.setDeferredCollection(!collectionEnabled);
                        }

                        if (collectionEnabled) {
                            MeasurementRuntime.checkRegistered(config);
                            config.startCollection();
                        }

                        Sessions sessions = runtime.sessions;
                        MeasurementRuntime.checkRegistered(sessions);
                        sessions.starter.refreshSession();
                        runtime.getServiceClient().getAppInstanceId(new AtomicReference<>());
                        runtime.getServiceClient().setDefaultParameters(storage.defaultEventParameters.getValue());
                    }
                }

                FlagsHook.prepare();
                if (settings.isFlagEnabled(null, Flag.TRIGGER_URIS_ENABLED)) {
                    utils.checkOnWorker();
                    if (utils.measurementApiVersion() == 1L) {
                        // The fetch time is the flag's seconds times 1000 plus a random 0 to 4999
                        // ms; elapsed time since boot is subtracted and the result is floored at
                        // 500. For example, a flag of 60 at 30000 ms uptime gives a delay of 30000
                        // to 34999, while at 120000 ms it gives 500.
                        long fetchAt = ((Integer) Flag.TRIGGER_FETCH_DELAY.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        long delay = Math.max(500L, fetchAt - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementRuntime.checkCreated(runtimeLog);
                            verbose.log(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }

                        MeasurementRuntime.checkRegistered(config);
                        config.checkOnWorker();
                        // The trigger task is created once and reused, so a later run only
                        // reschedules it.
                        if (config.triggerTask == null) {
                            config.triggerTask = new FrontendTask(config, configRuntime, 0);
                        }

                        config.triggerTask.schedule(delay);
                    }
                }

                // The final step of startup, reached only when nothing above threw.
                storage.measurementStarted.setLong(true);
                return;
            }
            case 12: {
                // Kind 12 needs the controller initialized and a non-null app id. If no app record
                // exists for that id, nothing happens.
                ServiceFront service = (ServiceFront) this.payload;
                service.controller.checkInitialized();
                s1.ConditionalProperty conditional = (s1.ConditionalProperty) this.target;
                Object value = conditional.property.getValue();
                UploadController controller = service.controller;
                // A null property value means the property is cleared; any other value sets it.
                if (value == null) {
                    String appId = conditional.appId;
                    Preconditions.checkNotNull(appId);
                    AppRecord app = controller.appRecord(appId);
                    if (app != null) {
                        controller.clearProperty(conditional, app);
                    }
                } else {
                    String appId = conditional.appId;
                    Preconditions.checkNotNull(appId);
                    AppRecord app = controller.appRecord(appId);
                    if (app != null) {
                        controller.setProperty(conditional, app);
                    }
                }

                return;
            }
            case 13: {
                // Kind 13 returns null when analytics storage consent is denied, when the session
                // has expired at the current wall-clock time, or when the stored session id is 0.
                Frontend config = (Frontend) this.payload;
                Sessions sessions = ((MeasurementRuntime) config.owner).sessions;
                MeasurementRuntime.checkRegistered(sessions);
                MeasurementRuntime sessionRuntime = (MeasurementRuntime) sessions.owner;
                Storage storage = sessionRuntime.storage;
                MeasurementRuntime.checkStarted(storage);
                Long sessionId;
                if (!storage.consentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                    RuntimeLog log = sessionRuntime.log;
                    MeasurementRuntime.checkCreated(log);
                    log.usageWarn.log("Analytics storage consent denied; will not get session id");
                    sessionId = null;
                } else {
                    Storage sessionStorage = sessionRuntime.storage;
                    MeasurementRuntime.checkStarted(sessionStorage);
                    if (!sessionStorage.isSessionExpired(System.currentTimeMillis())) {
                        StoredValue storedId = sessionStorage.sessionId;
                        if (storedId.getLong() != 0L) {
                            sessionId = storedId.getLong();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        sessionId = null;
                    }
                }

                MeasurementRuntime configRuntime = (MeasurementRuntime) config.owner;
                com.google.android.gms.internal.measurement.IResultReceiver receiver = (com.google.android.gms.internal.measurement.IResultReceiver) this.target;
                // A found id is returned through utils.returnLong. Otherwise a null Bundle is
                // sent, and a RemoteException from that send is logged, not thrown.
                if (sessionId != null) {
                    s1.MeasurementUtils utils = configRuntime.utils;
                    MeasurementRuntime.checkStarted(utils);
                    utils.returnLong(receiver, sessionId);
                } else {
                    try {
                        receiver.send(null);
                    } catch (RemoteException e) {
                        RuntimeLog log = configRuntime.log;
                        MeasurementRuntime.checkCreated(log);
                        log.error.log(e, "getSessionId failed with exception");
                    }
                }

                return;
            }
            case 14: {
                ((Frontend) this.payload).setMeasurementEnabled(((Boolean) this.target), true);
                return;
            }
            case 15: {
                this.applyDmaConsent();
                return;
            }
            case 16: {
                // Kind 16 checks it is on the worker and initialized. Passing the same interceptor
                // again, or setting one when none is set, passes the checkState; replacing a
                // different existing interceptor fails it.
                Frontend config = ((AppMeasurementDynamiteService) this.payload).runtime.frontend;
                MeasurementRuntime.checkRegistered(config);
                Z.ValueHolder interceptor = (Z.ValueHolder) this.target;
                config.checkOnWorker();
                config.checkInitialized();
                Z.ValueHolder current = config.eventInterceptor;
                if (interceptor != current) {
                    Preconditions.checkState("EventInterceptor already set.", current == null);
                }

                config.eventInterceptor = interceptor;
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
                ((MeasurementServiceConnection) this.payload).client.onDisconnected(((ComponentName) this.target));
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
                // Default branch: delivers the task's result to the success listener under the
                // listener's lock. If the listener field is null, nothing is delivered.
                synchronized (((QueuedListener) this.payload).lock) {
                    v1.OnSuccessListener successListener = (v1.OnSuccessListener) ((QueuedListener) this.payload).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((v1.Task) this.target).getResult());
                    }
                }

                return;
            }
        }
    }

    @Override  // java.lang.Object
    public String toString() {
        // Only kinds 0 and 2 have custom text; every other kind uses Object's toString.
        switch (this.kind) {
            case 0: {
                w0.ToStringHelper helper = new w0.ToStringHelper(DispatchRunnable.class.getSimpleName());
                // Kind 0 appends a new holder to the helper's chain, moves the tail to it and puts
                // payload in it, so the output names the callback.
                Z.ValueHolder holder = new Z.ValueHolder(24, false);
                ((Z.ValueHolder) helper.tail).next = holder;
                helper.tail = holder;
                holder.value = this.payload;
                return helper.toString();
            }
            case 2: {
                // A null target means no runnable is in progress, so the executor state is
                // reported instead. For example, state 4 prints RUNNING, and an unlisted value
                // prints null.
                if (this.target == null) {
                    StringBuilder builder = new StringBuilder("SequentialExecutorWorker{state=");
                    int state = ((F1.SequentialExecutor) this.payload).state;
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

    /**
     * Checks it is on storage's worker, then compares the proposed settings with those stored
     * under dma_consent_settings. Only a source that ConsentSettings.canReplace accepts is
     * written, as its encoded string.
     */
    private final void applyDmaConsent() {
        Frontend config = (Frontend) this.payload;
        MeasurementRuntime runtime = (MeasurementRuntime) config.owner;
        Storage storage = runtime.storage;
        MeasurementRuntime.checkStarted(storage);
        storage.checkOnWorker();
        storage.checkOnWorker();
        DmaConsentSettings current = DmaConsentSettings.parse(storage.prefs().getString("dma_consent_settings", null));
        DmaConsentSettings proposed = (DmaConsentSettings) this.target;
        RuntimeLog log = runtime.log;
        if (ConsentSettings.canReplace(proposed.source, current.source)) {
            SharedPreferences.Editor editor = storage.prefs().edit();
            editor.putString("dma_consent_settings", proposed.encoded);
            editor.apply();
            MeasurementRuntime.checkCreated(log);
            log.verbose.log(proposed, "Setting DMA consent(FE)");
            MeasurementRuntime configRuntime = (MeasurementRuntime) config.owner;
            // After storing, a connected service client gets a ServiceCall(client, 1). A client
            // that is not connected but bound gets a freshly built app record. Otherwise the new
            // value is only stored.
            if (configRuntime.getServiceClient().isConnected()) {
                MeasurementServiceClient client = configRuntime.getServiceClient();
                client.checkOnWorker();
                client.checkInitialized();
                client.runOrQueue(new ServiceCall(client, 1));
                return;
            }

            MeasurementServiceClient client = configRuntime.getServiceClient();
            client.checkOnWorker();
            client.checkInitialized();
            if (!client.isBound()) {
                return;
            }

            AppRecord app = client.buildAppRecord(false);
            client.runOrQueue(new AppRecordCall(client, app));
            return;
        }

        // A rejected source is logged at info level, and the stored settings stay unchanged.
        MeasurementRuntime.checkCreated(log);
        Integer source = proposed.source;
        log.info.log(source, "Lower precedence consent source ignored, proposed source");
    }

    /**
     * Kind 26: the continuation produces a follow-up task, and this listener is attached to it so
     * that task's outcome reaches nextTask.
     */
    private final void chainContinuation() {
        ContinuationListener listener = (ContinuationListener) this.payload;
        v1.Task next;
        try {
            next = (v1.Task) listener.continuation.then(((v1.Task) this.target));
        }
        catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException is unwrapped when its cause is an Exception; otherwise
            // the wrapper itself is set on nextTask. Any other Exception is set as it is.
            if (e.getCause() instanceof Exception) {
                listener.nextTask.setException(((Exception) e.getCause()));
                return;
            }

            listener.nextTask.setException(e);
            return;
        }
        catch (Exception e) {
            listener.nextTask.setException(e);
            return;
        }

        // A continuation that returns null fails the chain with a NullPointerException instead of
        // leaving nextTask incomplete.
        if (next == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // The listener is added for success, failure and completion on the main-thread executor.
        // The queued completion listener is enqueued directly, then flushListeners is called.
        MainThreadExecutor executor = v1.TaskExecutors.MAIN_THREAD;
        next.addOnSuccessListener(executor, listener);
        next.addOnFailureListener(executor, listener);
        CompletableTask nextTask = (CompletableTask) next;
        QueuedListener completionListener = new QueuedListener(executor, listener);
        nextTask.listeners.enqueue(completionListener);
        nextTask.flushListeners();
    }

    /**
     * Kind 24 runs tasks from a LimitedDispatcher on this thread. A task's exception goes to the
     * uncaught-exception handler, and the loop continues with the next task.
     */
    private final void drainQueue() {
        try {
            int count = 0;
            while (true) {
                try {
                    ((Runnable) this.target).run();
                }
                catch (Throwable e) {
                    UncaughtExceptions.handleException(X2.EmptyContext.INSTANCE, e);
                }

                // A null next task ends the loop normally; the running count is not changed on
                // that path.
                Runnable next = ((LimitedDispatcher) this.payload).nextTask();
                if (next == null) {
                    return;
                }

                // count is never reset, so from the sixteenth task onward every further task
                // checks whether to yield. If dispatch is not needed, the loop keeps running here.
                this.target = next;
                // Yield the thread back to the dispatcher after a batch of tasks.
                if (++count >= 16) {
                    LimitedDispatcher dispatcher = (LimitedDispatcher) this.payload;
                    if (u3.Dispatching.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                        // This same runnable is re-dispatched with target already set to the next
                        // task, so that task runs first when the runnable resumes.
                        u3.Dispatching.dispatch(dispatcher.dispatcher, dispatcher, this);
                        return;
                    }
                }
            }
        }
        catch (Throwable e) {
            // Anything escaping the loop, such as a failure in nextTask or dispatch, decrements
            // the running counter under the lock before rethrowing.
            LimitedDispatcher dispatcher = (LimitedDispatcher) this.payload;
            synchronized (dispatcher.lock) {
                LimitedDispatcher.RUNNING_UPDATER.decrementAndGet(dispatcher);
            }

            throw e;
        }
    }

    /**
     * Runs queued runnables one at a time until the queue is empty. Only one worker may hold the
     * executor in state 4 at a time; others leave at once.
     */
    public void drainSequentially() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((F1.SequentialExecutor) this.payload).queue;
                synchronized (queue) {
                    // Claiming happens only on the first pass, under the queue lock. Finding state
                    // 4 means another worker is active, so this call returns without running or
                    // counting anything.
                    if (!started) {
                        F1.SequentialExecutor executor = (F1.SequentialExecutor) this.payload;
                        if (executor.state == 4) {
                            // Another worker is already running the queue.
                            break;
                        }

                        executor.workerRunCount += 1L;
                        executor.state = 4;
                        started = true;
                    }

                    // Each poll happens under the lock, but the runnable runs outside it so other
                    // threads can enqueue meanwhile. An empty queue sets state 1 in the same
                    // critical section, so no task can slip in unseen between the check and the
                    // state change.
                    this.target = ((F1.SequentialExecutor) this.payload).queue.poll();
                    if (this.target == null) {
                        ((F1.SequentialExecutor) this.payload).state = 1;
                        break;
                    }
                }

                // The interrupt flag is cleared before each task, so one task's interrupt does not
                // reach the next. The flags are OR-ed and re-asserted in the finally block, so the
                // thread still reports the interrupt afterwards.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.target).run();
                }
                catch (RuntimeException e) {
                    // RuntimeExceptions are logged and the loop goes on. An Error propagates to
                    // run() case 2, which resets the state.
                    F1.SequentialExecutor.LOGGER.log(Level.SEVERE, "Exception while executing runnable " + this.target, e);
                }
                finally {
                    // target is cleared after every task, so toString goes back to showing the
                    // executor state between tasks.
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

    /**
     * Kind 22 checks it is initialized and on the controller's worker, creates the pending list
     * the first time it is needed, appends the runnable and asks the controller to run pending
     * work.
     */
    private final void enqueueRunnable() {
        UploadController controller = (UploadController) this.target;
        controller.checkInitialized();
        controller.worker().checkOnWorker();
        if (controller.pendingRunnables == null) {
            controller.pendingRunnables = new ArrayList<>();
        }

        controller.pendingRunnables.add(((Runnable) this.payload));
        controller.runPending();
    }

    /**
     * Kind 28 delivers the task's exception under the listener's lock. The exception must be
     * non-null, and a null listener skips delivery.
     */
    private final void failWithException() {
        synchronized (((QueuedListener) this.payload).lock) {
            v1.OnFailureListener failureListener = (v1.OnFailureListener) ((QueuedListener) this.payload).listener;
            if (failureListener != null) {
                Exception error = ((v1.Task) this.target).getException();
                Preconditions.checkNotNull(error);
                failureListener.onFailure(error);
            }
        }
    }

    /**
     * Kind 23: target is the holder whose service implements JobServiceCallbacks, and payload the
     * JobParameters that are finished.
     */
    private final void finishJob() {
        JobServiceHolder holder = (JobServiceHolder) this.target;
        Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
        ((JobServiceCallbacks) ((Service) holder.service)).finishJob(((JobParameters) this.payload));
    }

    /**
     * Kind 27 hands the task to the OnCompleteListener while holding the listener's lock.
     */
    private final void notifyCancelled() {
        synchronized (((QueuedListener) this.payload).lock) {
            ((OnCompleteListener) ((QueuedListener) this.payload).listener).onComplete(((v1.Task) this.target));
        }
    }

    /**
     * Kind 17 does nothing below Android R apart from the worker check. Otherwise it queues each
     * trigger whose source is unregistered or newer than the registered timestamp.
     */
    private final void registerTriggers() {
        Frontend config = (Frontend) this.target;
        config.checkOnWorker();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }

        Storage storage = ((MeasurementRuntime) config.owner).storage;
        MeasurementRuntime.checkStarted(storage);
        SparseArray registered = storage.triggerSources();
        Iterator iterator = ((List<TriggerUri>) this.payload).iterator();
        while (iterator.hasNext()) {
            TriggerUri trigger = (TriggerUri) iterator.next();
            int source = trigger.source;
            // For example, with source 3 registered at 1000, a trigger from source 3 with
            // timestamp 900 or 1000 is skipped and one with 1500 is queued.
            if ((registered.contains(source)) && (((Long) registered.get(source)) >= trigger.timestamp)) {
                continue;
            }

            config.pendingTriggers().add(trigger);
        }

        // Called even when no trigger was added, so any pending triggers left from earlier runs
        // also proceed.
        config.registerNextTrigger();
    }

    /**
     * Kind 25: a canceled source task cancels nextTask without running the continuation. Otherwise
     * the continuation's value becomes nextTask's result.
     */
    private final void resolveTask() {
        if (((CompletableTask) this.target).canceled) {
            ((ContinuationListener) this.payload).nextTask.cancel();
            return;
        }

        Object result;
        try {
            result = ((ContinuationListener) this.payload).continuation.then(((v1.Task) this.target));
        }
        catch (RuntimeExecutionException e) {
            // Errors are mapped the same way as in chainContinuation: an Exception cause is
            // unwrapped, and anything else is set as it is.
            if (e.getCause() instanceof Exception) {
                ((ContinuationListener) this.payload).nextTask.setException(((Exception) e.getCause()));
                return;
            }

            ((ContinuationListener) this.payload).nextTask.setException(e);
            return;
        }
        catch (Exception e) {
            ((ContinuationListener) this.payload).nextTask.setException(e);
            return;
        }

        ((ContinuationListener) this.payload).nextTask.setResult(result);
    }

    /**
     * The finally block asks the serial executor to schedule its next task under its lock even
     * when the runnable throws, so one failing task does not stall the queue. The exception still
     * propagates.
     */
    private final void runThenRelease() {
        try {
            ((Runnable) this.payload).run();
        }
        finally {
            synchronized (((SerialExecutor) this.target).lock) {
                ((SerialExecutor) this.target).scheduleNext();
            }
        }
    }

    /**
     * Kind 21 drops the client's service reference first. A result code of 7777 schedules a
     * reconnect; any other code clears and disconnects.
     */
    private final void scheduleUpload() {
        MeasurementServiceClient client = ((MeasurementServiceConnection) this.payload).client;
        client.service = null;
        if (((b1.ConnectionResult) this.target).code == 7777) {
            // The reconnect pool is created lazily with a single thread and then reused. The delay
            // comes from the RECONNECT_DELAY flag, in milliseconds.
            if (client.reconnectExecutor == null) {
                client.reconnectExecutor = Executors.newScheduledThreadPool(1);
            }

            client.reconnectExecutor.schedule(new D.ReconnectTask(13, this), ((Long) Flag.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }

        client.clearAndDisconnect();
    }

    /**
     * Kind 19: with no bound service the failure is logged and nothing is sent.
     */
    private final void sendCurrentScreen() {
        MeasurementServiceClient client = (MeasurementServiceClient) this.payload;
        IMeasurementService service = client.service;
        MeasurementRuntime runtime = (MeasurementRuntime) client.owner;
        if (service == null) {
            RuntimeLog log = runtime.log;
            MeasurementRuntime.checkCreated(log);
            log.error.log("Failed to send current screen to service");
            return;
        }

        try {
            Screen screen = (Screen) this.target;
            // A null screen is sent as id 0 with null name and class. Activity is recorded only
            // after a successful call, and a RemoteException is logged instead of thrown.
            if (screen == null) {
                service.setCurrentScreen(0L, null, null, runtime.context.getPackageName());
            }
            else {
                service.setCurrentScreen(screen.id, screen.name, screen.className, runtime.context.getPackageName());
            }

            client.recordActivity();
        }
        catch (RemoteException e) {
            RuntimeLog log = ((MeasurementRuntime) client.owner).log;
            MeasurementRuntime.checkCreated(log);
            log.error.log(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Kind 18 stores the new app instance id from payload. The stored id is cleared only when a
     * previous non-null id differs from the new one; setting it for the first time from null, or
     * to the same value, clears nothing.
     */
    private final void setAppInstanceId() {
        MeasurementRuntime runtime = (MeasurementRuntime) ((Frontend) this.target).owner;
        AppIdentity identity = runtime.getAppIdentity();
        String previous = identity.appInstanceId;
        int changed = previous != null && !previous.equals(this.payload) ? 1 : 0;
        identity.appInstanceId = ((String) this.payload);
        if (changed != 0) {
            runtime.getAppIdentity().clearStoredId();
        }
    }
}
