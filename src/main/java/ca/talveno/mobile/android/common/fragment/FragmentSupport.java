package ca.talveno.mobile.android.common.fragment;

/**
 * Empty abstract class with no members, so it cannot be instantiated directly.
 */
public abstract class FragmentSupport {
}
