package v1;

/** A continuation: the next value or task from a finished task. */
public interface a_2 {
    Object e(h_2 task) throws Exception;
}
