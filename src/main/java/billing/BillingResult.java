package billing;

/**
 * Outcome of a billing call: a response code ({@code a}, 0 is OK) and a debug message ({@code b}).
 */
public final class BillingResult {
    public int a;
    public String b;
}
