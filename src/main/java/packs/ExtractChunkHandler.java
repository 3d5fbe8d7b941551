/*
 * Writes each file entry of the slice's downloaded zip under the slice folder, keeping the entry's
 * relative path and replacing files already there, so a repeated run overwrites instead of
 * failing.
 */
package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a downloaded slice (a zip) into the slice's folder.
 */
public final class ExtractChunkHandler {
    public final b_2 storage;

    public ExtractChunkHandler(b_2 storage) {
        this.storage = storage;
    }

    public void handle(ExtractChunkTask task) throws IOException {
        File folder = task.sliceFolder(storage);
        try (ZipFile zip = new ZipFile(task.download)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (entry.isDirectory()) {
                    // Folders are made from the file paths below, so directory entries need no
                    // handling.
                    continue;
                }
                // Entry img/a.png becomes sliceFolder/img/a.png.
                File file = new File(folder, entry.getName());
                file.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry)) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
