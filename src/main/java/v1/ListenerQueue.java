package v1;

import java.util.ArrayDeque;

/** The listeners a task has queued. */
public class ListenerQueue extends ArrayDeque<QueuedListener> {
    /**
     * Adds to the tail, and nothing else happens until a flush.
     */
    public void enqueue(QueuedListener listener) {
        this.add(listener);
    }
}
