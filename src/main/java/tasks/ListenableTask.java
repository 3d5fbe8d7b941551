package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A task that ends with a result or an exception and hands its end to the listener entries added to
 * it.
 */
public class ListenableTask {
    /** Entries still waiting for the task's end; each is handed it once and then dropped. */
    public final Queue<ListenerEntry> listeners = new ConcurrentLinkedQueue<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized void setResult(Object result) {
        this.result = result;
        complete = true;
        flushListeners();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flushListeners();
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** Once the task has ended, hands the end to every entry added so far. */
    public synchronized void flushListeners() {
        if (!complete) {
            return;
        }
        ListenerEntry entry;
        while ((entry = listeners.poll()) != null) {
            entry.post(this);
        }
    }
}
