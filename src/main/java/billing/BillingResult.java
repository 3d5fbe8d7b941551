package billing;

/**
 * Outcome of a billing call: a response code (0 is OK) and a debug message.
 */
public final class BillingResult {
    public int responseCode;
    public String debugMessage;
}
