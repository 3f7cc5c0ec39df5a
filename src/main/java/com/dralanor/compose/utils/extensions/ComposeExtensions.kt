package com.dralanor.compose.utils.extensions

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/** This length in pixels, at the current density. */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/** Clickable with the default indication, calling onClick. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = clickable(enabled = true, onClick = onClick)
