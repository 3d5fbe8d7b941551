package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Patches a slice into a whole one: the files of the pack's installed version that the download
 * leaves out are carried into the slice's folder.
 */
public final class PatchSliceHandler {
    public final b_2 storage;

    public PatchSliceHandler(b_2 storage) {
        this.storage = storage;
    }

    public void handle(PatchSliceTask task) throws IOException {
        String installed = storage.u(task.packName);
        if (installed == null || !Files.isDirectory(Paths.get(installed, "assets"))) {
            return;
        }
        Path from = Paths.get(installed, "assets");
        Path to = task.sliceFolder(storage).toPath();
        for (Path file : ExtractionTask.files(from)) {
            Path target = to.resolve(from.relativize(file).toString());
            if (Files.notExists(target)) {
                Files.createDirectories(target.getParent());
                Files.copy(file, target);
            }
        }
    }
}
