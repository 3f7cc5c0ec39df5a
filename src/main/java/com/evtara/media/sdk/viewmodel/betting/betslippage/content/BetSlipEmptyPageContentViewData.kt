package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData

/**
 * Page content for an empty bet slip; every text field and the navigation data are nullable, but
 * removedWarning is always present.
 */
data class BetSlipEmptyPageContentViewData(
    val heading: String?,
    val subheading: String?,
    val subheadingEmphasis: String?,
    val footnotes: String?,
    val navigationData: BettingConfirmationDialogNavigationData?,
    val removedWarning: BetSlipRemovedWarningViewData
) : BetSlipPageContentViewData
