package packs;

/**
 * Extraction step: completes the slice with the files of the installed version it leaves out.
 */
public final class PatchSliceTask extends ExtractionTask {
    public PatchSliceTask(SessionStore.Session session) {
        super(session);
    }
}
