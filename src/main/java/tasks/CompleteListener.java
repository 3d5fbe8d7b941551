package tasks;

/**
 * Told that a task ended, whichever way.
 */
public interface CompleteListener {
    void onComplete(ListenableTask task);
}
