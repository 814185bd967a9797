package Z;

import s1.Frontend;
import s1.MeasurementRuntime;
import s1.TriggerUri;

/** Kind 0: the callback of a trigger URI registration (o the trigger, p the front end); kind 24: a value in a toString (o the value, p the next). */
public class ValueHolder {
    public Object o;
    public Object p;

    public ValueHolder(int kind, boolean unused) {
    }

    public void y(Throwable error) {
        Frontend config = (Frontend) this.p;
        config.checkOnWorker();
        config.i = false;
        config.j++;
        ((MeasurementRuntime) config.owner).log.warn.log(((TriggerUri) this.o).n, error, "registerTrigger failed. Dropping URI");
        config.K();
    }

    public void F() {
        TriggerUri trigger = (TriggerUri) this.o;
        ((MeasurementRuntime) ((Frontend) this.p).owner).storage.prefs().edit().putLong("trigger_source_" + trigger.p, trigger.o).apply();
    }
}
