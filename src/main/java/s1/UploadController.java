package s1;

import java.util.ArrayList;
import java.util.List;

/** The service-side engine: the app's record and the runnables waiting for it. */
public class UploadController {
    public ArrayList<Runnable> p;
    private final MeasurementRuntime runtime;
    private AppRecord app;

    public UploadController(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void A() {
        if (!this.runtime.initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public Worker f() {
        return this.runtime.worker;
    }

    public AppRecord O(String appId) {
        if (!appId.equals(this.runtime.getAppIdentity().getGoogleAppId())) {
            return null;
        }
        if (this.app == null) {
            this.app = new AppRecord(appId);
        }
        return this.app;
    }

    public void X(ConditionalProperty conditional, AppRecord app) {
        app.b.put(conditional.p.b, conditional.p.a());
    }

    public void Y(ConditionalProperty conditional, AppRecord app) {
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
