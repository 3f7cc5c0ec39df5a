package com.zenvazo.grandpool.resource

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.zenvazo.grandpool.R

/**
 * Font families for Compose text styles.
 */
object GPFonts {

    /**
     * Only Normal and Bold weights are mapped; other requested weights fall back to whichever of
     * these two the platform picks as nearest.
     */
    val alternate: FontFamily = FontFamily(
        Font(R.font.frank_regular, FontWeight.Normal),
        Font(R.font.frank_bold, FontWeight.Bold)
    )
}
