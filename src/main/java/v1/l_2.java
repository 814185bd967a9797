package v1;

/** Runs a continuation when a task is done and completes the next task with what it gives. */
public class l_2 implements c_2, d_2, e_2 {
    public final a_2 p;
    public final p_2 q;

    public l_2(a_2 continuation, p_2 next) {
        this.p = continuation;
        this.q = next;
    }

    @Override
    public void z(Exception error) {
        this.q.j(error);
    }

    @Override
    public void B(Object result) {
        this.q.k(result);
    }

    @Override
    public void C(h_2 task) {
        if (((p_2) task).d) {
            this.q.l();
        }
    }
}
