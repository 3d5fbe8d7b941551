package net;

/**
 * An ad request that could not be carried out; the request is tried again later.
 */
public class RequestException extends Exception {

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
