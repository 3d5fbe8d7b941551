package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.util.AppHandler;
import billing.StateTask;

/**
 * Checks that every file of the downloaded slice lies in the version's assets at its size, then
 * reports the slice done to the listener (StateTask kind 2, on the main looper).
 */
public final class VerifySliceHandler {
    public final b_2 storage;
    public final PackService listener;

    public VerifySliceHandler(b_2 storage, PackService listener) {
        this.storage = storage;
        this.listener = listener;
    }

    public void handle(VerifySliceTask task) throws IOException, ExtractionException {
        File assets = task.assetsFolder(storage);
        try (ZipFile zip = new ZipFile(task.download)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                File file = new File(assets, entry.getName());
                if (!entry.isDirectory() && (!file.isFile() || file.length() != entry.getSize())) {
                    throw new ExtractionException("Slice " + task.sliceId + " lacks " + entry.getName(), task.sessionId);
                }
            }
        }
        AppHandler.post(new StateTask(this, task));
    }
}
