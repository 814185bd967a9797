package v1;

/** A continuation: the next value or task from a finished task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
