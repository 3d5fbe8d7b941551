package billing;

import store.AcknowledgeCallback;

/**
 * Receives the result of an acknowledge.
 */
public interface ResultListener extends AcknowledgeCallback {
}
