package ca.talveno.mobile.android.common;

/**
 * Holds a helper whose only use is an explicit empty call.
 */
public abstract class NoOpHelper {
    /**
     * Does nothing; it gives a call site where a statement is required.
     */
    public static void noOp() {
        // ignore
    }
}
