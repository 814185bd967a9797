package Z;

import s1.Q0_2;
import s1.p0;
import s1.x1_2;

/** Kind 0: the callback of a trigger URI registration (o the trigger, p the front end); kind 24: a value in a toString (o the value, p the next). */
public class p_2 {
    public Object o;
    public Object p;

    public p_2(int kind, boolean unused) {
    }

    public void y(Throwable error) {
        Q0_2 config = (Q0_2) this.p;
        config.m();
        config.i = false;
        config.j++;
        ((p0) config.a_3).f.i.c(((x1_2) this.o).n, error, "registerTrigger failed. Dropping URI");
        config.K();
    }

    public void F() {
        x1_2 trigger = (x1_2) this.o;
        ((p0) ((Q0_2) this.p).a_3).e.q().edit().putLong("trigger_source_" + trigger.p, trigger.o).apply();
    }
}
