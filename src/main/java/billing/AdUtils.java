package billing;

/**
 * Billing broadcast manager: holds the receiver that forwards purchase updates to the app's handler.
 */
public final class AdUtils {
    public final BillingBroadcastReceiver receiver;

    public AdUtils(PurchaseUpdateHandler listener) {
        this.receiver = new BillingBroadcastReceiver(this, listener);
    }
}
