package v1;

import java.util.ArrayDeque;

/** The listeners a task has queued. */
public class o_2 extends ArrayDeque<m_2> {
    public void e(m_2 listener) {
        this.add(listener);
    }
}
