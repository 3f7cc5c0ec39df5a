package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * shouldDisplay decides whether the removed-bet warning is shown at all.
 */
data class BetSlipRemovedWarningViewData(
  val shouldDisplay: Boolean,
  val closeButtonAccessibility: AccessibilityViewData,
)
