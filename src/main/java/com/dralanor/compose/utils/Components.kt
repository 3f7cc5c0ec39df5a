package com.dralanor.compose.utils

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Takes all free space in the column left by unweighted siblings, shared equally with other
 * weight-1 items.
 */
@Composable
public fun ColumnScope.SpacerFill() {
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Same as the column version, along the row's width.
 */
@Composable
public fun RowScope.SpacerFill() {
    Spacer(modifier = Modifier.weight(1f))
}

@Composable
public fun SpacerHorizontal(width: Dp) {
    Spacer(modifier = Modifier.width(width))
}

@Composable
public fun SpacerVertical(height: Dp) {
    Spacer(modifier = Modifier.height(height))
}
