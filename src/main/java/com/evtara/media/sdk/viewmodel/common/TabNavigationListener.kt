package com.evtara.media.sdk.viewmodel.common

interface TabNavigationListener {
    /**
     * The tab is named by a plain string.
     */
    fun navigateToTab(tab: String)
}
