package v1;

/** A task listener. */
public interface TaskListener {
}
