package ca.talveno.mobile.android.common;

/**
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
public abstract class CommonBase {
}
