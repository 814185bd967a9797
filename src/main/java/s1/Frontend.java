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
    public Z.ValueHolder d;
    public final AtomicReference<String> g = new AtomicReference<>();
    public boolean i;
    public int j = 1;
    public FrontendTask l;
    public final ConsentState r;
    public TcfPrefListener u;
    public FrontendTask tcfTask;
    private final ArrayDeque<TriggerUri> triggers = new ArrayDeque<>();

    public Frontend(MeasurementRuntime owner) {
        super(owner, false);
        this.r = new ConsentState(owner);
    }

    public void q(ConsentSettings consent) {
        this.r.a = consent;
    }

    public void s() {
        SharedPreferences tcf = ((MeasurementRuntime) this.owner).storage.defaultPrefs();
        String purposes = tcf.getString("IABTCF_PurposeConsents", "");
        if (tcf.getInt("IABTCF_gdprApplies", 0) == 1 && !purposes.isEmpty()) {
            EnumMap<ConsentType, ConsentValue> values = new EnumMap<>(ConsentType.class);
            values.put(ConsentType.AD_STORAGE, purposes.charAt(0) == '1' ? ConsentValue.GRANTED : ConsentValue.DENIED);
            this.H(new ConsentSettings(values, 10), true);
        }
    }

    public void y() {
        ((MeasurementRuntime) this.owner).log.debug.log("Starting collection");
    }

    public void C(Boolean enabled, boolean fromApi) {
        SharedPreferences.Editor editor = ((MeasurementRuntime) this.owner).storage.prefs().edit();
        if (enabled == null) {
            editor.remove("measurement_enabled");
        } else {
            editor.putBoolean("measurement_enabled", enabled);
        }
        editor.apply();
    }

    public void G(DmaConsentSettings consent, boolean apply) {
        new DispatchRunnable(this, consent).run();
    }

    public void H(ConsentSettings consent, boolean apply) {
        SharedPreferences prefs = ((MeasurementRuntime) this.owner).storage.prefs();
        if (ConsentSettings.l(consent.b, prefs.getInt("consent_source", 100))) {
            prefs.edit().putString("consent_settings", consent.toString()).putInt("consent_source", consent.b).apply();
            if (apply) {
                this.q(consent);
            }
        }
    }

    public Collection<TriggerUri> J() {
        return this.triggers;
    }

    public void K() {
        this.checkOnWorker();
        TriggerUri trigger = this.i ? null : this.triggers.poll();
        if (trigger == null) {
            return;
        }
        this.i = true;
        CallbackFuture future = new CallbackFuture();
        Z.ValueHolder callback = new Z.ValueHolder(0, false);
        callback.p = this;
        callback.o = trigger;
        Worker worker = ((MeasurementRuntime) this.owner).worker;
        future.whenComplete((result, error) -> worker.submit(new DispatchRunnable(0, future, callback)));
        try {
            MeasurementManager.get(((MeasurementRuntime) this.owner).context).registerTrigger(Uri.parse(String.valueOf(trigger.n)),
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
            future.completeExceptionally(e);
        }
    }
}
