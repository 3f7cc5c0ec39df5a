package ca.talveno.mobile.android.main.fragment

/**
 * Implemented by children that must react when the tabbing section that hosts them is resumed.
 */
interface TabbingSectionFragmentLifecycleAware {
    fun onTabbingSectionFragmentResumed()
}
