package request;

import app.util.Logger;
import requestinfo.AdRequestInfo;

/**
 * Run under the manager's guard while offline: schedules the request again with the same attempt.
 */
public class DeferredRequestTask implements Runnable {
    public final AdRequestManager manager;
    public final AdRequestInfo info;
    public final int attempt;

    public DeferredRequestTask(AdRequestManager manager, AdRequestInfo info, int attempt) {
        this.manager = manager;
        this.info = info;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        Logger.log("AdRequest " + info.adUnitId + " deferred: no network");
        manager.scheduler.schedule(info, attempt);
    }
}
