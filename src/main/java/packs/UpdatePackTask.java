package packs;

/**
 * Extraction step: makes the version the pack's only one.
 */
public final class UpdatePackTask extends ExtractionTask {
    public UpdatePackTask(SessionStore.Session session) {
        super(session);
    }
}
