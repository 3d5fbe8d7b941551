package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * One extraction step of a session, on the files of one slice of a pack version.
 */
public abstract class ExtractionTask {
    public final int sessionId;
    public final String packName;
    public final long version;
    public final String sliceId;
    /** The downloaded slice: a zip of its asset files. */
    public final File download;

    protected ExtractionTask(SessionStore.Session session) {
        this.sessionId = session.id;
        this.packName = session.packName;
        this.version = session.version;
        this.sliceId = session.sliceId;
        this.download = session.download;
    }

    /** The folder where the slice is put together before it joins the version's assets. */
    public File sliceFolder(b_2 storage) {
        return new File(new File(storage.root, packName), "_" + version + "_" + sliceId);
    }

    /** The assets folder of the pack version. */
    public File assetsFolder(b_2 storage) {
        return new File(new File(new File(storage.root, packName), String.valueOf(version)), "assets");
    }

    /** The files under a folder, at any depth. */
    static List<Path> files(Path folder) throws IOException {
        try (Stream<Path> walk = Files.walk(folder)) {
            return walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
    }
}
