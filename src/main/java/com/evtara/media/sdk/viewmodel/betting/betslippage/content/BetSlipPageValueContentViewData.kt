package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Carries the data for both the entry list and the footer, since the whole object is passed to the
 * footer factory.
 */
data class BetSlipPageValueContentViewData(
    val betEntries: List<BetSlipPageBetEntryViewData>,
    val footnotes: String?,
    val fanDuelNavigationData: BettingConfirmationDialogNavigationData,
    val betEntriesAccessibility: AccessibilityViewData,
    val playNowButtonAccessibility: AccessibilityViewData,
    val removedWarning: BetSlipRemovedWarningViewData,
) : BetSlipPageContentViewData
