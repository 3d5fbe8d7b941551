package billing;

import java.util.concurrent.Future;

/**
 * Setup state of the billing connection; finish(result) tells the setup listener.
 */
public final class BillingSetup {
    /** Connection retries so far and the setup task still waiting, if any. */
    public static final class State {
        public int attempts;
        public Future pendingTask;
    }

    /** Told once the setup is finished. */
    public interface Listener {
        void onSetupFinished(BillingResult result);
    }

    public final State state = new State();
    public final Listener listener;

    public BillingSetup(Listener listener) {
        this.listener = listener;
    }

    public void finish(BillingResult result) {
        listener.onSetupFinished(result);
    }
}
