package ca.talveno.mobile.android.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit

/**
 * Converts using the current screen density and font scale, so the result changes with the user's
 * font size setting.
 */
@Composable
fun TextUnit.toDp() = with(LocalDensity.current) { this@toDp.toDp() }
