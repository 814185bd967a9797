package s1;

/** The scope a delayed task runs in. */
public interface x0_2 {
    void e();

    m0_2 f();
}
