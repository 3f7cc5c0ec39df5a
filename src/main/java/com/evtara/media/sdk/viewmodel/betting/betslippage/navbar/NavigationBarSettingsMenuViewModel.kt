package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Menu entries of the settings pop-up, each a button with text content.
 */
interface NavigationBarSettingsMenuViewModel : VMDViewModel {
    val tutorialButton: VMDButtonViewModel<VMDTextContent>
    val removeSlipFABButton: VMDButtonViewModel<VMDTextContent>
    val learnMoreButton: VMDButtonViewModel<VMDTextContent>
}
