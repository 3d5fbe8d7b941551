package packs;

/**
 * Extraction step: checks the slice's files in the version's assets.
 */
public final class VerifySliceTask extends ExtractionTask {
    public VerifySliceTask(SessionStore.Session session) {
        super(session);
    }
}
