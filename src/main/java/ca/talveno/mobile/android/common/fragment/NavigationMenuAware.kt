package ca.talveno.mobile.android.common.fragment

/**
 * Implemented by screens that react when their bottom navigation item is selected again.
 */
interface NavigationMenuAware {
    /**
     * Called when the navigation item reselect event at the root level is received
     */
    fun onNavigationItemReselectedAtRoot()
}
