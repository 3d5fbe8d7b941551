package store;

import billing.BillingResult;

import java.util.List;

/**
 * Told of purchase updates: the result and the purchases (null when there are none to give).
 */
public interface PurchasesCallback {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
