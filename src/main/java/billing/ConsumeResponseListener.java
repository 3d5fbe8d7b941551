package billing;

/**
 * Receives the result of a consume together with the consumed token.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
