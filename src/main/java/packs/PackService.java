package packs;

import java.util.Map;

import tasks.ListenableTask;

/**
 * The store's asset-delivery service, as the pack code talks to it.
 */
public interface PackService {
    /**
     * Tells the service the installed packs (name to version); the task's result is the list of
     * pack names the store no longer serves.
     */
    ListenableTask syncPacks(Map<String, Long> installed);

    /** Tells the service that a session failed here. */
    void notifySessionFailed(int sessionId);

    /** Tells the service that a slice of a pack version is in place. */
    void notifyCompleted(String packName, long version, String sliceId);
}
