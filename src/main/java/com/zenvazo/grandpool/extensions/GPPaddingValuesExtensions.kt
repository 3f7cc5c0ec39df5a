package com.zenvazo.grandpool.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.LayoutDirection

// Left-to-right is always used regardless of the device's settings, so left paddings
// map to start and right paddings map to end.
private val layoutDirection: LayoutDirection = LayoutDirection.Ltr

/**
 * Left/right are resolved with fixed LTR, so RTL-aware paddings sum as if the layout were LTR.
 */
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues =
  PaddingValues(
    start = calculateLeftPadding(layoutDirection) + other.calculateLeftPadding(layoutDirection),
    top = calculateTopPadding() + other.calculateTopPadding(),
    end = calculateRightPadding(layoutDirection) + other.calculateRightPadding(layoutDirection),
    bottom = calculateBottomPadding() + other.calculateBottomPadding(),
  )
