package tasks;

import java.util.concurrent.Executor;

import billing.ResultNotifier;

/**
 * A completion listener and its executor: when the task ends, ResultNotifier kind 4 is posted there.
 */
public final class CompleteListenerEntry implements ListenerEntry {
    public final Object lock = new Object();
    public final Executor executor;
    public final CompleteListener listener;

    public CompleteListenerEntry(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void post(ListenableTask task) {
        executor.execute(new ResultNotifier(this, task));
    }
}
