package p3;

import java.util.concurrent.Executor;

/** A dispatcher a continuation resumes in. */
public class S_2 extends r {
    public S_2(Executor executor) {
        super(executor);
    }
}
