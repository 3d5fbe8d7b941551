/*
 * Runs one of five deferred notifications chosen by the constructor, with target and argument
 * holding the objects for that kind, cast back in run(). The notifications are reporting a
 * consumed purchase as OK, or sending a pack state to every registered state listener. The rest
 * are telling a verify-slice or update-pack handler's listener that a task finished, or calling a
 * task's failure listener under its entry lock.
 */
package billing;

import com.google.android.play.core.assetpacks.AssetPackState;

import listeners.ListenerRegistry;
import listeners.StateUpdateListener;
import packs.PackManager;
import packs.UpdatePackHandler;
import packs.UpdatePackTask;
import packs.VerifySliceHandler;
import packs.VerifySliceTask;
import tasks.FailureListener;
import tasks.FailureListenerEntry;
import tasks.ListenableTask;

import java.util.HashSet;
import java.util.Iterator;

public final class StateTask implements Runnable {

    // Selects which action run() performs; set by the constructor used.
    public final int kind;
    /**
     * The receiver of the notification: a listener, PackManager or handler, or for kind 4 the
     * ListenableTask whose exception is reported.
     */
    public final Object target;
    public final Object argument;

    public StateTask(ConsumeResponseListener consumeResponseListener, ConsumeParams consumeParams) {
        this.kind=0;
        this.target=consumeResponseListener;
        this.argument=consumeParams;
    }
    @Override
    public final void run() {
        switch(this.kind){
            case 0:{
                ConsumeResponseListener l = (ConsumeResponseListener) this.target;
                ConsumeParams p = (ConsumeParams) this.argument;
                // Reports OK with no service call, echoing the token from the params.
                l.onConsumeResponse(BillingResults.OK, p.purchaseToken);
                break;
            }
            case 1: {
                ListenerRegistry packManager = (PackManager)this.target;
                AssetPackState stateDeleted = (AssetPackState)this.argument;
                synchronized (packManager) {
                    // Iterating a HashSet copy means a listener that adds or removes listeners
                    // inside onStateUpdate does not disturb this loop. The call order follows the
                    // set, not registration order.
                    Iterator it = new HashSet(packManager.listeners).iterator();

                    while(true) {
                        if (!it.hasNext()) {
                            break;
                        }

                        StateUpdateListener listener = (StateUpdateListener)it.next();
                        listener.onStateUpdate(stateDeleted);
                    }
                    break;
                }
            }
            case 2: {
                VerifySliceHandler handler=(VerifySliceHandler)this.target;
                VerifySliceTask task=(VerifySliceTask)this.argument;
                // The pack name, version and slice id are passed from the task unchanged.
                handler.listener.notifyCompleted(task.packName, task.version, task.sliceId);
                break;
            }
            case 3:
                UpdatePackHandler handler=(UpdatePackHandler)this.target;
                UpdatePackTask task=(UpdatePackTask)this.argument;
                // Same notification as kind 2, with the fields taken from an UpdatePackTask.
                handler.listener.notifyCompleted(task.packName, task.version, task.sliceId);
                break;
            default:
                // As in ResultNotifier, the listener is read and called under the entry lock, and
                // a null listener means getException() is never called.
                synchronized(((FailureListenerEntry)this.argument).lock) {
                    FailureListener onFailureListener = ((FailureListenerEntry)this.argument).listener;
                    if (onFailureListener != null) {
                        onFailureListener.onFailure(((ListenableTask)this.target).getException());
                    }
                    break;
                }


        }
    }
    public StateTask(PackManager packManager, AssetPackState stateDeleted) {
        this.kind=1;
        this.target=packManager;
        this.argument=stateDeleted;
    }
    public StateTask(VerifySliceHandler handler, VerifySliceTask task) {
        this.kind=2;
        this.target=handler;
        this.argument=task;
    }
    public StateTask(UpdatePackHandler handler, UpdatePackTask task) {
        this.kind=3;
        this.target=handler;
        this.argument=task;
    }
    /**
     * Unlike the other constructors, this one puts the task in target and the entry in argument,
     * matching what the default case casts.
     */
    public StateTask(FailureListenerEntry entry, ListenableTask task) {
        this.kind=4;
        this.argument=entry;
        this.target=task;

    }
}
