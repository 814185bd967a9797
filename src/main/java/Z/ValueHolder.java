package Z;

import s1.Frontend;
import s1.MeasurementRuntime;
import s1.TriggerUri;

/** Kind 0: the callback of a trigger URI registration (value: the trigger, next: the front end); kind 24: a value in a toString (value, and the next holder). */
public class ValueHolder {
    public Object value;
    public Object next;

    public ValueHolder(int kind, boolean unused) {
    }

    public void onFailure(Throwable error) {
        Frontend config = (Frontend) this.next;
        // Must run on the runtime worker.
        config.checkOnWorker();
        // The in-progress flag is cleared and the attempt counted before moving on, so one failing
        // URI does not stall the rest.
        config.isRegistering = false;
        config.attemptCount++;
        ((MeasurementRuntime) config.owner).log.warn.log(((TriggerUri) this.value).uri, error, "registerTrigger failed. Dropping URI");
        // The failed URI is dropped, not retried.
        config.registerNextTrigger();
    }

    public void saveTriggerSource() {
        // The key is trigger_source_ plus the source; for example, source 3 gives
        // trigger_source_3. apply writes asynchronously.
        TriggerUri trigger = (TriggerUri) this.value;
        ((MeasurementRuntime) ((Frontend) this.next).owner).storage.prefs().edit().putLong("trigger_source_" + trigger.source, trigger.timestamp).apply();
    }
}
