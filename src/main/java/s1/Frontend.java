/*
 * Keeps consent, the measurement-enabled pref and pending trigger URIs for the runtime. It reads
 * the measurement prefs through Storage and the app's default prefs for TCF values. Consent from
 * readTcfPrefs or a caller goes through setConsent, which persists it only when its source ranks
 * at least as high as the stored one, and can also copy it into consentState. Trigger URIs wait in
 * a FIFO queue. registerNextTrigger, on the worker, sends one at a time to the platform
 * MeasurementManager and routes the outcome back to the worker.
 */
package s1;

import android.adservices.measurement.MeasurementManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.OutcomeReceiver;
import app.dispatch.DispatchRunnable;
import app.dispatch.CallbackFuture;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicReference;

/** The front end: consent, measurement state, trigger URIs and the event interceptor. */
public class Frontend extends Component {
    public Z.ValueHolder eventInterceptor;
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public boolean isRegistering;
    public int attemptCount = 1;
    public FrontendTask triggerTask;
    /**
     * The in-memory consent, replaced by applyConsent or by setConsent with apply true.
     */
    public final ConsentState consentState;
    public TcfPrefListener tcfListener;
    public FrontendTask tcfTask;
    /**
     * FIFO queue: pendingTriggers exposes this same deque, and registerNextTrigger polls from its
     * head.
     */
    private final ArrayDeque<TriggerUri> triggers = new ArrayDeque<>();

    public Frontend(MeasurementRuntime owner) {
        super(owner, false);
        this.consentState = new ConsentState(owner);
    }

    public void applyConsent(ConsentSettings consent) {
        this.consentState.settings = consent;
    }

    public void readTcfPrefs() {
        // TCF keys live in the app's default prefs file, not in the measurement prefs.
        SharedPreferences tcf = ((MeasurementRuntime) this.owner).storage.defaultPrefs();
        String purposes = tcf.getString("IABTCF_PurposeConsents", "");
        // Acts only when GDPR applies (value 1) and a purposes string exists; otherwise stored
        // consent is left alone.
        if (tcf.getInt("IABTCF_gdprApplies", 0) == 1 && !purposes.isEmpty()) {
            EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
            // Only the first purpose character matters: '1' grants ad storage, and any other
            // character denies it. For example, "0110" gives DENIED.
            values.put(ConsentType.AD_STORAGE, purposes.charAt(0) == '1' ? ConsentValue.GRANTED : ConsentValue.DENIED);
            // Source 10 outranks the default 100, so this replaces consent stored from source 100
            // but not consent from a source below 10.
            this.setConsent(new ConsentSettings(values, 10), true);
        }
    }

    public void startCollection() {
        ((MeasurementRuntime) this.owner).log.debug.log("Starting collection");
    }

    public void setMeasurementEnabled(Boolean enabled, boolean fromApi) {
        SharedPreferences.Editor editor = ((MeasurementRuntime) this.owner).storage.prefs().edit();
        // Removing the key, rather than writing false, makes MeasurementRuntime.collectionState
        // treat the setting as unset.
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void setDmaConsent(DmaConsentSettings consent, boolean apply) {
        // The runnable is run directly on the calling thread, not submitted to the worker.
        new DispatchRunnable(this, consent).run();
    }

    public void setConsent(ConsentSettings consent, boolean apply) {
        // prefs() requires the worker thread and an initialized Storage.
        SharedPreferences prefs = ((MeasurementRuntime) this.owner).storage.prefs();
        // With no stored source, 100 is assumed, so any source up to 100 is accepted. A rejected
        // proposal changes nothing and reports nothing.
        if (ConsentSettings.canReplace(consent.source, prefs.getInt("consent_source", 100))) {
            // The source is stored with the string so the next proposal is compared against it.
            prefs.edit().putString("consent_settings", consent.toString()).putInt("consent_source", consent.source).apply();
            // With apply false, the consent is only persisted and consentState keeps its old
            // settings.
            if (apply) {
                this.applyConsent(consent);
            }
        }
    }

    public Collection<TriggerUri> pendingTriggers() {
        return this.triggers;
    }

    public void registerNextTrigger() {
        // Must run on the worker, since the queue and the isRegistering flag are touched without
        // locks.
        this.checkOnWorker();
        // While a registration is in flight, nothing is polled, so at most one trigger is
        // outstanding. An empty queue also yields null and returns.
        TriggerUri trigger = this.isRegistering ? null : this.triggers.poll();
        if (trigger == null) {
            return;
        }
        // The flag stays true after this method returns, so a later call does nothing until the
        // flag is cleared.
        this.isRegistering = true;
        CallbackFuture future = new CallbackFuture();
        // The holder carries this front end and the trigger, so the follow-up knows which trigger
        // finished.
        Z.ValueHolder callback = new Z.ValueHolder(0, false);
        callback.next = this;
        callback.value = trigger;
        Worker worker = ((MeasurementRuntime) this.owner).worker;
        // Whether the future succeeds or fails, the follow-up is submitted to the worker, so the
        // outcome is handled off the platform's callback thread.
        future.whenComplete((result, error) -> worker.submit(new DispatchRunnable(0, future, callback)));
        try {
            // Runnable::run delivers the outcome on whatever thread the platform uses; the
            // receiver only completes the future.
            MeasurementManager.get(((MeasurementRuntime) this.owner).context).registerTrigger(Uri.parse(String.valueOf(trigger.uri)),
                    Runnable::run, new OutcomeReceiver<Object, Exception>() {
                        @Override
                        public void onResult(Object result) {
                            future.complete(result);
                        }

                        @Override
                        public void onError(Exception error) {
                            future.completeExceptionally(error);
                        }
                    });
        } catch (RuntimeException | LinkageError e) {
            // Failures thrown before the platform responds, such as a LinkageError where the API
            // class is absent, go through the same future path as onError.
            future.completeExceptionally(e);
        }
    }
}
