package v1;

/** Told when a task completes. */
public interface c_2 extends b_2 {
    void C(h_2 task);
}
