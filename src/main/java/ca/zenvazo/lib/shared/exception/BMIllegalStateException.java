package ca.zenvazo.lib.shared.exception;

/**
 * Unchecked, so handlers for IllegalStateException also catch this subtype.
 */
@Deprecated
public class BMIllegalStateException extends IllegalStateException {
    public BMIllegalStateException(String s) {
        super(s);
    }
}
