package billing;

/**
 * Receives the result of a consume together with the consumed token.
 */
public interface ConsumeResponseListener {
    void a(BillingResult result, String purchaseToken);
}
