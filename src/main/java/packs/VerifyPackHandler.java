/*
 * Fails a session's extraction when its pack version's assets folder has no entries.
 */
package packs;

import com.google.android.play.core.assetpacks.b_2;

/**
 * Checks that the pack version has assets.
 */
public final class VerifyPackHandler {
    public final b_2 storage;

    public VerifyPackHandler(b_2 storage) {
        this.storage = storage;
    }

    public void handle(VerifyPackTask task) throws ExtractionException {
        // File.list gives null for a missing or unreadable folder, so that and an empty folder
        // both count as no assets.
        String[] assets = task.assetsFolder(storage).list();
        if (assets == null || assets.length == 0) {
            throw new ExtractionException("Pack " + task.packName + " has no assets", task.sessionId);
        }
    }
}
