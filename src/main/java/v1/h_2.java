package v1;

import B1.d_2;

/** A task: a result, a failure or a cancellation, and the listeners waiting for it. */
public abstract class h_2 {
    public abstract void a(d_2 executor, v1.d_2 listener);

    public abstract void b(d_2 executor, e_2 listener);

    public abstract Exception d();

    public abstract Object e();
}
