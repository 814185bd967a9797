package v1;

/** Told when a task succeeds. */
public interface e_2 extends b_2 {
    void B(Object result);
}
