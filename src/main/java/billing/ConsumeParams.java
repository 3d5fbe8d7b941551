package billing;

/**
 * What to consume: the purchase's token ({@code a}).
 */
public final class ConsumeParams {
    public String a;
}
