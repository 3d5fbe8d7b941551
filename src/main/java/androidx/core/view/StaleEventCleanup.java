package androidx.core.view;

import java.util.List;

import request.AdRequestManager;

/**
 * Cleans the ad event store: drops the events older than AdRequestManager.MAX_EVENT_AGE_MS.
 * Run under the manager's guard.
 */
public final class StaleEventCleanup implements Runnable {
    public final List<AdRequestManager.Event> eventStore;

    public StaleEventCleanup(List<AdRequestManager.Event> eventStore) {
        this.eventStore = eventStore;
    }

    @Override
    public void run() {
        long now = System.currentTimeMillis();
        eventStore.removeIf(event -> now - event.timeMillis > AdRequestManager.MAX_EVENT_AGE_MS);
    }
}
