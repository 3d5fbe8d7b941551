package billing;

/**
 * Billing broadcast manager: holds the receiver that forwards purchase updates to the app's handler.
 */
public final class BillingBroadcastManager {
    public final BillingBroadcastReceiver receiver;

    public BillingBroadcastManager(PurchaseUpdateHandler listener) {
        this.receiver = new BillingBroadcastReceiver(this, listener);
    }
}
