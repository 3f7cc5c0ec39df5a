package com.evtara.media.sdk.usecase.viewdata

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData

/**
 * Holds the bet slip badge state, with separate accessibility data for the button and the badge.
 */
data class BetSlipViewData(
  val betSlipBadgeValue: String,
  val betSlipBadgeBackgroundImage: ZenvaZoImageResources,
  val isHidden: Boolean,
  val betSlipFloatingButtonAccessibility: AccessibilityViewData,
  val betSlipBadgeAccessibility: AccessibilityViewData
)
