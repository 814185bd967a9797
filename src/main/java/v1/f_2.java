package v1;

/** A task's failure, thrown when its result is asked for. */
public class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
