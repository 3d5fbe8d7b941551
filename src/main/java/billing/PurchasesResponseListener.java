package billing;

import java.util.List;

/**
 * Receives the result of a purchases query and the purchases found.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult result, List purchases);
}
