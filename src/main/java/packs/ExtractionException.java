package packs;

/**
 * An extraction that cannot go on; sessionId is the session it concerns, or negative for none.
 */
public class ExtractionException extends Exception {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
