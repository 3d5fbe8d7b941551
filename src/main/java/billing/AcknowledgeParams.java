package billing;

/**
 * What to acknowledge: the purchase's token.
 */
public final class AcknowledgeParams {
    public String purchaseToken;
}
