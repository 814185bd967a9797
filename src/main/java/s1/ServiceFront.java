package s1;

/** The service's front: owns the engine. */
public class ServiceFront {
    public final UploadController controller;

    /**
     * The field is final, so the engine cannot be swapped afterwards.
     */
    public ServiceFront(UploadController engine) {
        this.controller = engine;
    }
}
