package store;

import billing.BillingResult;

/**
 * Told the result of an acknowledge.
 */
public interface AcknowledgeCallback {
    void onResult(BillingResult result);
}
