package tasks;

import java.util.concurrent.Executor;

import billing.ResultNotifier;

/**
 * A success listener and its executor: on success, ResultNotifier kind 5 is posted there.
 */
public final class SuccessListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public final SuccessListener listener;

    public SuccessListenerEntry(Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void post(ListenableTask task) {
        if (task.getException() == null) {
            executor.execute(new ResultNotifier(this, task));
        }
    }
}
