package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Holds both the menu and the learn-more content, plus a close button and visibility controls.
 */
interface NavigationBarSettingsPopUpViewModel : VMDViewModel {
    val settingsMenuViewModel: NavigationBarSettingsMenuViewModel
    val learnMoreContentViewModel: LearnMoreContentViewModel
    val closeButton: VMDButtonViewModel<VMDTextContent>
    /**
     * Back handling is left to the implementation, which may differ from simply hiding the pop-up.
     */
    fun onBackPressed()
    fun togglePopUpVisibility()
    fun hidePopUp()
}
