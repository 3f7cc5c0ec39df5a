package ca.talveno.mobile.android.nativewidget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.text.FontWeight
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import ca.talveno.mobile.android.extensions.coerceScalingAtMost

/**
 * Text colour always comes from the theme; only size, alignment and weight vary, and the default
 * size passes through coerceScalingAtMost.
 */
@Suppress("FunctionName")
@Composable
fun nwTextStyle(
    fontSize: TextUnit = 12.sp.coerceScalingAtMost(),
    textAlign: TextAlign = TextAlign.Start,
    weight: FontWeight? = null
) = TextStyle(
    color = NWTheme.colors.primaryTextColor,
    fontSize = fontSize,
    fontWeight = weight,
    textAlign = textAlign
)
