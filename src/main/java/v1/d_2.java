package v1;

/** Told when a task fails. */
public interface d_2 extends b_2 {
    void z(Exception error);
}
