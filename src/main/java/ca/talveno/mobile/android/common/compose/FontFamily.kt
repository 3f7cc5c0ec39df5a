package ca.talveno.mobile.android.common.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import ca.talveno.mobile.android.R

/**
 * Normal and Medium both map to frank_medium, so text at either weight renders identically; only
 * Bold switches to frank_bold.
 */
private val alternateCondensedFamily = FontFamily(
    Font(
        R.font.frank_medium,
        weight = FontWeight.Normal
    ),
    Font(
        R.font.frank_medium,
        weight = FontWeight.Medium
    ),
    Font(
        R.font.frank_bold,
        weight = FontWeight.Bold
    )
)
/**
 * Declares the same three fonts as the condensed family, so both public families currently render
 * the same.
 */
private val alternateFamily = FontFamily(
    Font(
        R.font.frank_medium,
        weight = FontWeight.Normal
    ),
    Font(
        R.font.frank_medium,
        weight = FontWeight.Medium
    ),
    Font(
        R.font.frank_bold,
        weight = FontWeight.Bold
    )
)

val alternate: FontFamily get() = alternateFamily
val alternateCondensed: FontFamily get() = alternateCondensedFamily
