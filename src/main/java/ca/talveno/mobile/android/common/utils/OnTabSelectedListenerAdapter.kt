package ca.talveno.mobile.android.common.utils

import com.google.android.material.tabs.TabLayout

/**
 * Lets subclasses override only the tab events they need; all three default to no-ops.
 */
abstract class OnTabSelectedListenerAdapter : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = Unit
    override fun onTabUnselected(tab: TabLayout.Tab) = Unit
    override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
