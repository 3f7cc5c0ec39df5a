package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageContentViewModel
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPagePendingContentViewModel
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Holds the bet slip page state (content, pending or error). Subclasses supply the initial state
 * and may later attach a flow of states.
 */
abstract class BaseBetSlipPageViewModelImpl(
    stateViewModelInitialValue: VMDStateViewModel<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel>,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BetSlipPageViewModel {

    /**
     * The emit delegate publishes each assignment to observers. The initial value is what the page
     * shows until bind() delivers its first emission.
     */
    override var stateViewModel: VMDStateViewModel<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel> by
    emit(stateViewModelInitialValue, this, coroutineScope)

    /**
     * Each emission from the flow replaces stateViewModel.
     */
    fun bind(stateViewModel: Flow<VMDStateViewModel<BetSlipPageContentViewModel, BetSlipPagePendingContentViewModel, GenericErrorViewModel>>) {
        updateProperty(this::stateViewModel, stateViewModel)
    }
}
