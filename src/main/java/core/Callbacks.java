package core;

/**
 * Callback types of the app.
 */
public interface Callbacks {

    /**
     * A result callback; both members default to doing nothing.
     */
    interface Callback<T> {
        default void onSuccess(T result) {
        }

        default void onError(Throwable error) {
        }
    }
}
