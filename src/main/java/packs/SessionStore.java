package packs;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * The download sessions waiting for extraction, in session id order, and the extractor loop's
 * source of tasks.
 */
public final class SessionStore {
    public final Map<Integer, Session> sessions = new TreeMap<>();

    /** Runs the call under the store's lock. */
    public synchronized <T> T callLocked(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The next step of the first session, or null when none waits. A session whose download is
     * missing fails here; a session leaves the store with its last step.
     */
    public synchronized ExtractionTask nextTask() throws ExtractionException {
        Iterator<Session> waiting = sessions.values().iterator();
        if (!waiting.hasNext()) {
            return null;
        }
        Session session = waiting.next();
        switch (session.step++) {
            case 0:
                if (!session.download.isFile()) {
                    throw new ExtractionException("Download missing: " + session.download, session.id);
                }
                return new ExtractChunkTask(session);
            case 1:
                return new PatchSliceTask(session);
            case 2:
                return new MergeSliceTask(session);
            case 3:
                return new VerifySliceTask(session);
            case 4:
                return new VerifyPackTask(session);
            default:
                sessions.remove(session.id);
                return new UpdatePackTask(session);
        }
    }

    /**
     * One download of a slice of a pack version, and the step it is at.
     */
    public static final class Session {
        public final int id;
        public final String packName;
        public final long version;
        public final String sliceId;
        /** The downloaded slice: a zip of its asset files. */
        public final File download;
        int step;

        public Session(int id, String packName, long version, String sliceId, File download) {
            this.id = id;
            this.packName = packName;
            this.version = version;
            this.sliceId = sliceId;
            this.download = download;
        }
    }
}
