/*
 * Keeps at most one AppRecord, created on first request and only for the runtime's google app id.
 * It edits that record's userProperties map from conditional properties. Runnables parked in
 * pendingRunnables run in list order through runPending, which detaches the list first.
 */
package s1;

import java.util.ArrayList;
import java.util.List;

/** The service-side engine: the app's record and the runnables waiting for it. */
public class UploadController {
    public ArrayList<Runnable> pendingRunnables;
    private final MeasurementRuntime runtime;
    private AppRecord app;

    public UploadController(MeasurementRuntime runtime) {
        this.runtime = runtime;
    }

    public void checkInitialized() {
        if (!this.runtime.initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public Worker worker() {
        return this.runtime.worker;
    }

    /**
     * A null appId throws NullPointerException. Any id other than the runtime's google app id gets
     * null and creates nothing.
     */
    public AppRecord appRecord(String appId) {
        if (!appId.equals(this.runtime.getAppIdentity().getGoogleAppId())) {
            return null;
        }
        if (this.app == null) {
            this.app = new AppRecord(appId);
        }
        return this.app;
    }

    public void setProperty(ConditionalProperty conditional, AppRecord app) {
        app.userProperties.put(conditional.property.name, conditional.property.getValue());
    }

    public void clearProperty(ConditionalProperty conditional, AppRecord app) {
        app.userProperties.remove(conditional.property.name);
    }

    /**
     * pendingRunnables must be non-null on entry. The field reads null as soon as running starts,
     * and queueOnEngine checks that afterwards.
     */
    public void runPending() {
        List<Runnable> queued = this.pendingRunnables;
        this.pendingRunnables = null;
        for (Runnable runnable : queued) {
            runnable.run();
        }
    }
}
