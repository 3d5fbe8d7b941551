package billing;

import store.PurchasesCallback;

/**
 * The app's handler of purchase updates, given to the broadcast receiver.
 */
public interface PurchaseUpdateHandler extends PurchasesCallback {
}
