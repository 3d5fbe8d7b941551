package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.File;

import app.util.AppHandler;
import billing.StateTask;

/**
 * Makes the new version the pack's only one by removing its other version folders, then reports
 * the pack done to the listener (StateTask kind 3, on the main looper).
 */
public final class UpdatePackHandler {
    public final b_2 storage;
    public final PackService listener;

    public UpdatePackHandler(b_2 storage, PackService listener) {
        this.storage = storage;
        this.listener = listener;
    }

    public void handle(UpdatePackTask task) {
        for (File folder : new File(storage.root, task.packName).listFiles()) {
            if (folder.getName().matches("\\d+") && !folder.getName().equals(String.valueOf(task.version))) {
                b_2.delete(folder);
            }
        }
        AppHandler.post(new StateTask(this, task));
    }
}
