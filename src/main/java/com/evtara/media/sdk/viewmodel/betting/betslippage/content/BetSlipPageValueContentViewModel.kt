package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel

/**
 * Content shown when the slip has entries: the list, its footer and the removed-bet warning.
 */
interface BetSlipPageValueContentViewModel : BetSlipPageContentViewModel {
    val betEntries: VMDListViewModel<BetSlipPageBetEntryViewModel>
    val betEntriesAccessibility: AccessibilityViewData
    val footer: BetSlipPageValueFooterViewModel
    val betRemovedWarning: BetSlipRemovedWarningViewModel
}
