package ca.zenvazo.lib.shared.exception;

/**
 * Thrown here when a required argument is null; it is also an IllegalArgumentException.
 */
@Deprecated
public class BMNullArgumentException extends IllegalArgumentException {
    public BMNullArgumentException(String s) {
        super(s);
    }
}
