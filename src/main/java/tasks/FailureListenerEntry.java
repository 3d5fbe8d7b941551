package tasks;

import java.util.concurrent.Executor;

import billing.StateTask;

/**
 * A failure listener and its executor: on failure, StateTask kind 4 is posted there.
 */
public final class FailureListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public final FailureListener listener;

    public FailureListenerEntry(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void post(ListenableTask task) {
        if (task.getException() != null) {
            executor.execute(new StateTask(this, task));
        }
    }
}
