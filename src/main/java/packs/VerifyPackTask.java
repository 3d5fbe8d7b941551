package packs;

/**
 * Extraction step: checks the pack version has its assets.
 */
public final class VerifyPackTask extends ExtractionTask {
    public VerifyPackTask(SessionStore.Session session) {
        super(session);
    }
}
