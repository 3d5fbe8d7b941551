package tasks;

/**
 * A listener of a ListenableTask with the executor its call is posted on.
 */
public interface ListenerEntry {
    /** Posts the listener's call for the ended task, if the end is one it listens for. */
    void post(ListenableTask task);
}
