package ca.zenvazo.lib.shared.exception;

/**
 * Unchecked; the two-argument constructor keeps the underlying cause for stack traces.
 */
@Deprecated
public class BMInvalidConfigurationException extends RuntimeException {

    public BMInvalidConfigurationException(String message) {
        super(message);
    }

    public BMInvalidConfigurationException(String message, Throwable tr) {
        super(message, tr);
    }
}
