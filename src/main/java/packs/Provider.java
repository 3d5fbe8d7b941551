package packs;

/**
 * Gives an object when asked, so the asker need not hold it from the start.
 */
public interface Provider<T> {
    T get();
}
