package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

/**
 * Implemented by the pop-up owner to switch from the menu to the learn-more content.
 */
interface NavigationBarSettingsPopUpListener {
    fun showLearnMoreContent()
}
