package app.concurrent;

/**
 * Waits for a group of requests: each enters before it starts and leaves when it answers.
 * onComplete runs exactly once, when commit() has been called and every entered request has left,
 * whichever comes last.
 */
public class CompletionBarrier {
    public Runnable onComplete;
    private int pending;
    private boolean committed;
    private boolean completed;

    /** The int is not used by the barrier. */
    public CompletionBarrier(int unused, Runnable onComplete) {
        this.onComplete = onComplete;
    }

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        synchronized (this) {
            pending--;
            if (!readyToComplete()) return;
        }
        onComplete.run();
    }

    public void commit() {
        synchronized (this) {
            committed = true;
            if (!readyToComplete()) return;
        }
        onComplete.run();
    }

    /** Marks the barrier completed the first time every request has left after commit. */
    private boolean readyToComplete() {
        if (completed || !committed || pending > 0) return false;
        completed = true;
        return true;
    }
}
