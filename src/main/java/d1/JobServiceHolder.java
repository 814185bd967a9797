package d1;

/** Holds the job service the upload runs for. */
public class JobServiceHolder {
    public final Object o;

    public JobServiceHolder(Object service) {
        this.o = service;
    }
}
