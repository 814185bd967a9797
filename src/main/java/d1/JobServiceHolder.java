package d1;

/** Holds the job service the upload runs for. */
public class JobServiceHolder {
    /**
     * The service the upload runs for, stored untyped as given.
     */
    public final Object service;

    public JobServiceHolder(Object service) {
        this.service = service;
    }
}
