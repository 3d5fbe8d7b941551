/*
 * Moves every file from the slice folder into the version's assets folder at the same relative
 * path, replacing any file already there, then passes the slice folder to the storage's delete.
 */
package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

/**
 * Merges a slice into the pack version's assets folder, then removes the slice's folder.
 */
public final class MergeSliceHandler {
    public final b_2 storage;

    public MergeSliceHandler(b_2 storage) {
        this.storage = storage;
    }

    public void handle(MergeSliceTask task) throws IOException {
        Path from = task.sliceFolder(storage).toPath();
        Path to = task.assetsFolder(storage).toPath();
        for (Path file : ExtractionTask.files(from)) {
            // With pack p, version 3 and slice s, root/p/_3_s/img/a.png moves to
            // root/p/3/assets/img/a.png.
            Path target = to.resolve(from.relativize(file).toString());
            Files.createDirectories(target.getParent());
            Files.move(file, target, StandardCopyOption.REPLACE_EXISTING);
        }
        b_2.delete(from.toFile());
    }
}
