/*
 * Runs one of six deferred actions chosen by the constructor, with target and argument holding the
 * objects for that kind. The actions are passing a BillingResult to the purchases listener,
 * cancelling an async future that ran too long, or applying a session Bundle and then draining
 * extraction tasks. The rest are dispatching an Intent for an installer, or calling a task's
 * complete or success listener under its entry lock. The extraction case loops, taking tasks from
 * a source until it yields none, and routes each by its concrete type to a matching handler.
 */
package billing;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;

import logging.Logger;
import packs.ExtractChunkTask;
import packs.ExtractionException;
import packs.ExtractionTask;
import packs.ExtractorLoop;
import packs.MergeSliceTask;
import packs.PackManager;
import packs.PatchSliceTask;
import packs.SessionStore;
import packs.UpdatePackTask;
import packs.VerifyPackTask;
import packs.VerifySliceTask;
import sessions.BundleSessionUpdate;
import tasks.CompleteListener;
import tasks.CompleteListenerEntry;
import tasks.ListenableTask;
import tasks.SuccessListener;
import tasks.SuccessListenerEntry;

import java.util.Objects;
import java.util.concurrent.Future;

public final class ResultNotifier implements Runnable {
    // Selects which action run() performs; set by the constructor used.
    public final int kind;
    /**
     * The object acted on; for kinds 4 and 5 this is the ListenableTask whose completion or result
     * is reported.
     */
    public final Object target;
    /**
     * Data for the action; for kinds 4 and 5 this is the listener entry whose lock guards the
     * callback.
     */
    public final Object argument;


    public ResultNotifier(com.android.billingclient.api.b_2 billingClient, BillingResult billingResult) {
        this.kind=0;
        this.target=billingClient;
        this.argument=billingResult;
    }

    public ResultNotifier(com.google.android.play.core.assetpacks.h_2 installer, Intent intent) {
        this.kind=3;
        this.target=installer;
        this.argument=intent;
    }
    public ResultNotifier(PackManager packManager, Bundle bundle) {
        this.kind=2;
        this.target=packManager;
        this.argument=bundle;
    }
    public ResultNotifier(Future future, Runnable onTimeout) {
        this.kind=1;
        this.target=future;
        this.argument=onTimeout;
    }
    public ResultNotifier(CompleteListenerEntry entry, ListenableTask task) {
        this.kind=4;
        this.argument=entry;
        this.target=task;
    }
    public ResultNotifier(SuccessListenerEntry entry, ListenableTask task) {
        this.kind=5;
        this.argument=entry;
        this.target=task;
    }



    @Override
    public final void run() {
        switch (kind) {
            case 0 : {
                com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) this.target;
                BillingResult result = (BillingResult) this.argument;
                // The listener is read from the receiver when run() executes, not when the
                // Runnable was built, and the purchase list passed is always null.
                if (client.d.receiver.listener != null) {
                    client.d.receiver.listener.onPurchasesUpdated(result, null);
                } else {
                    Objects.requireNonNull(client.d.receiver);
                    zzb.zzn("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            }
            case 1: {
                Future future = (Future) this.target;
                Runnable onTimeout = (Runnable) this.argument;
                // A future that already finished or was cancelled is left alone and onTimeout does
                // not run. Otherwise the future is cancelled with interruption, and onTimeout, if
                // given, runs on this thread.
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }

                break;
            }
            case 2: {
                PackManager packManager = (PackManager) this.target;
                Bundle bundle = (Bundle) this.argument;
                SessionStore sessionStore = packManager.sessionStore;
                // Extraction starts only when the locked session update returns true; false skips
                // the loop entirely.
                if ((Boolean)sessionStore.callLocked(new BundleSessionUpdate(sessionStore, bundle))) {
                    ExtractorLoop looper = packManager.extractorLoop;
                    Objects.requireNonNull(looper);
                    Logger logger = ExtractorLoop.logger;
                    logger.info("Run extractor loop");
                    // compareAndSet lets only one caller run the loop. A second caller while
                    // looping is true logs and returns, relying on the running loop to take later
                    // tasks.
                    if (!looper.looping.compareAndSet(false, true)) {
                        logger.debug("runLoop already looping; return");
                    } else {

                        while(true) {
                            ExtractionTask task = null;

                                try {
                                    // An ExtractionException with a sessionId of zero or more
                                    // fails that session in the service and then locally; a
                                    // negative id is only logged. Either way task becomes null and
                                    // the loop ends.
                                    task = looper.taskSource.nextTask();
                                } catch (ExtractionException e) {
                                    ExtractorLoop.logger.error("Error while getting next extraction task: %s", e.getMessage());
                                    if (e.sessionId >= 0) {
                                        looper.serviceProvider.get().notifySessionFailed(e.sessionId);
                                        looper.failSession(e.sessionId, e);
                                    }
                                    task=null;
                                }
                            if (task == null) {
                                // Resetting looping before returning lets a later run enter the
                                // loop again.
                                looper.looping.set(false);
                                return;
                            }

                            try {
                                // Types are checked in this order; an unknown type is logged and
                                // skipped, and the loop moves on.
                                if (task instanceof ExtractChunkTask) {
                                    looper.extractChunkHandler.handle((ExtractChunkTask) task);
                                } else if (task instanceof PatchSliceTask) {
                                    looper.patchSliceHandler.handle((PatchSliceTask) task);
                                } else if (task instanceof MergeSliceTask) {
                                    looper.mergeSliceHandler.handle((MergeSliceTask) task);
                                } else if (task instanceof VerifySliceTask) {
                                    looper.verifySliceHandler.handle((VerifySliceTask) task);
                                } else if (task instanceof VerifyPackTask) {
                                    looper.verifyPackHandler.handle((VerifyPackTask) task);
                                } else if (task instanceof UpdatePackTask) {
                                    looper.updatePackHandler.handle((UpdatePackTask) task);
                                } else {
                                    ExtractorLoop.logger.error("Unknown task type: %s", task.getClass().getName());
                                }
                            } catch (Exception ex) {
                                ExtractorLoop.logger.error("Error during extraction task: %s", ex.getMessage());
                                looper.serviceProvider.get().notifySessionFailed(task.sessionId);
                                looper.failSession(task.sessionId, ex);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                com.google.android.play.core.assetpacks.h_2 installer= (com.google.android.play.core.assetpacks.h_2)this.target;
                Intent bundleIntent= (Intent)this.argument;
                installer.b.dispatch(installer.c, bundleIntent);
                break;
            }
            case 4: {

                // The entry lock is held while the listener is read and called, so nothing else
                // locking the same entry can change it mid-call. A null listener means nothing is
                // called.
                synchronized(((CompleteListenerEntry)this.argument).lock) {
                    CompleteListener listener = ((CompleteListenerEntry)this.argument).listener;
                    if (listener != null) {
                        listener.onComplete((ListenableTask)this.target);
                    }
                    // This break leaves the switch from inside the synchronized block, releasing
                    // the lock without falling into the success case.
                    break;
                }
            }

            default:
                synchronized(((SuccessListenerEntry)this.argument).lock) {
                    SuccessListener successListener = ((SuccessListenerEntry)this.argument).listener;
                    if (successListener != null) {
                        // getResult() is called on the task only when a listener is present.
                        successListener.onSuccess(((ListenableTask)this.target).getResult());
                    }

                }
        }
    }
}
