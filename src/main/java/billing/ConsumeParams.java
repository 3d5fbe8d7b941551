package billing;

/**
 * What to consume: the purchase's token.
 */
public final class ConsumeParams {
    public String purchaseToken;
}
