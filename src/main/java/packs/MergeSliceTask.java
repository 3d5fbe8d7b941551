package packs;

/**
 * Extraction step: moves the slice into the pack version's assets.
 */
public final class MergeSliceTask extends ExtractionTask {
    public MergeSliceTask(SessionStore.Session session) {
        super(session);
    }
}
