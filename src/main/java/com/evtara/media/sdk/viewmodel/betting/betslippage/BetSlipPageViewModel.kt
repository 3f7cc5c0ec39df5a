package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPagePendingContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.header.BetSlipPageHeaderViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.navbar.NavigationBarSettingsPopUpViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.components.VMDNavigationBarViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Page contract. The header is exposed as two separate view models, one collapsed and one
 * expanded, which share the same type.
 */
interface BetSlipPageViewModel : VMDViewModel {
    /**
     * The state is content, pending or error. Error uses the generic error view model.
     */
    val stateViewModel: VMDStateViewModel<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel>
    val navigationBarViewModel: VMDNavigationBarViewModel
    val headerViewModel: BetSlipPageHeaderViewModel
    val expandedHeaderViewModel: BetSlipPageHeaderViewModel
    val navigationBarSettingsPopUpViewModel: NavigationBarSettingsPopUpViewModel
}
