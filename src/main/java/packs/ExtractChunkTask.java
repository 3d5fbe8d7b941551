package packs;

/**
 * Extraction step: extracts the downloaded slice into the slice's folder.
 */
public final class ExtractChunkTask extends ExtractionTask {
    public ExtractChunkTask(SessionStore.Session session) {
        super(session);
    }
}
