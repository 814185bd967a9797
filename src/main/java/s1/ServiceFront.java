package s1;

/** The service's front: owns the engine. */
public class ServiceFront {
    public final UploadController c;

    public ServiceFront(UploadController engine) {
        this.c = engine;
    }
}
