package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

class BetSlipPageValueContentViewModelImpl(
    viewData: BetSlipPageValueContentViewData,
    analyticsContext: StateFlow<AnalyticsContext?>,
    listener: BetSlipPageListener,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), BetSlipPageValueContentViewModel {
    /**
     * One entry view model per view data entry, in the same order; an empty list yields an empty
     * list view model.
     */
    override val betEntries: VMDListViewModel<BetSlipPageBetEntryViewModel> =
        VMDComponents.List.of(
            *viewData.betEntries.map {
                viewModelFactory.createBetSlipPageBetEntryViewModel(coroutineScope, it)
            }.toTypedArray(),
            coroutineScope = coroutineScope,
        )
    override val betEntriesAccessibility: AccessibilityViewData = viewData.betEntriesAccessibility
    /**
     * The footer receives the whole view data plus the listener and analytics context, so its
     * buttons can act on the slip without this class relaying events.
     */
    override val footer: BetSlipPageValueFooterViewModel =
        viewModelFactory.createBetSlipPageValueFooterViewModel(
            coroutineScope,
            listener,
            viewData,
            analyticsContext,
        )
    /**
     * Always created, even when nothing was removed; the warning view data decides what is shown.
     */
    override val betRemovedWarning: BetSlipRemovedWarningViewModel =
        viewModelFactory.createBetSlipRemovedWarning(coroutineScope, viewData.removedWarning)
}
