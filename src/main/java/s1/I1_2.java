package s1;

import java.util.ArrayList;
import java.util.List;

/** The service-side engine: the app's record and the runnables waiting for it. */
public class I1_2 {
    public ArrayList<Runnable> p;
    private final p0 runtime;
    private P1 app;

    public I1_2(p0 runtime) {
        this.runtime = runtime;
    }

    public void A() {
        if (!this.runtime.v_2) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public m0_2 f() {
        return this.runtime.g;
    }

    public P1 O(String appId) {
        if (!appId.equals(this.runtime.q().t())) {
            return null;
        }
        if (this.app == null) {
            this.app = new P1(appId);
        }
        return this.app;
    }

    public void X(e_2 conditional, P1 app) {
        app.b.put(conditional.p.b, conditional.p.a());
    }

    public void Y(e_2 conditional, P1 app) {
        app.b.remove(conditional.p.b);
    }

    public void q() {
        List<Runnable> queued = this.p;
        this.p = null;
        for (Runnable runnable : queued) {
            runnable.run();
        }
    }
}
