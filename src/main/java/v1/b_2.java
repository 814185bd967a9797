package v1;

/** A task listener. */
public interface b_2 {
}
