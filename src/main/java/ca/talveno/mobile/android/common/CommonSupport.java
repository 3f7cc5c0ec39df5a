package ca.talveno.mobile.android.common;

/**
 * Empty abstract class; it declares no members or behaviour.
 */
public abstract class CommonSupport {
}
