package packs;

import com.google.android.play.core.assetpacks.b_2;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

/**
 * Runs the extraction steps of the stored sessions one at a time (ResultNotifier kind 2), each by
 * the handler for its step.
 */
public final class ExtractorLoop {
    public static final Logger logger = new Logger("ExtractorLoop");

    public final AtomicBoolean looping = new AtomicBoolean();
    public final SessionStore taskSource;
    public final Provider<PackService> serviceProvider;
    public final ExtractChunkHandler extractChunkHandler;
    public final PatchSliceHandler patchSliceHandler;
    public final MergeSliceHandler mergeSliceHandler;
    public final VerifySliceHandler verifySliceHandler;
    public final VerifyPackHandler verifyPackHandler;
    public final UpdatePackHandler updatePackHandler;

    public ExtractorLoop(SessionStore taskSource, Provider<PackService> serviceProvider, b_2 storage) {
        this.taskSource = taskSource;
        this.serviceProvider = serviceProvider;
        this.extractChunkHandler = new ExtractChunkHandler(storage);
        this.patchSliceHandler = new PatchSliceHandler(storage);
        this.mergeSliceHandler = new MergeSliceHandler(storage);
        this.verifySliceHandler = new VerifySliceHandler(storage, serviceProvider.get());
        this.verifyPackHandler = new VerifyPackHandler(storage);
        this.updatePackHandler = new UpdatePackHandler(storage, serviceProvider.get());
    }

    /** Drops a failed session from the store, so no more of its steps run. */
    public void failSession(int sessionId, Exception e) {
        taskSource.callLocked(() -> taskSource.sessions.remove(sessionId));
        logger.debug("Dropped session %d: %s", sessionId, e);
    }
}
