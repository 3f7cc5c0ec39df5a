package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * The value is already formatted text; type only selects the label.
 */
data class BetSlipPageOddViewData(
    val value: String,
    val type: BetSlipOddType,
    val accessibility: AccessibilityViewData,
)
