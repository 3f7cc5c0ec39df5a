package ca.zenvazo.lib.shared.exception;

/**
 * Unchecked, so handlers for IllegalArgumentException also catch this subtype.
 */
@Deprecated
public class BMInvalidArgumentException extends IllegalArgumentException {
    public BMInvalidArgumentException(String s) {
        super(s);
    }
}
