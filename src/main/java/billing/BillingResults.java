package billing;

/**
 * Shared results for answers that need no service call (OK) and for failed calls (ERROR).
 */
public final class BillingResults {
    public static final BillingResult OK = result(0);
    public static final BillingResult ERROR = result(6);

    private static BillingResult result(int code) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = "";
        return result;
    }
}
