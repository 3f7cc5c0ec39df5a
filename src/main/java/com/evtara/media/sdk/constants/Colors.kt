package com.evtara.media.sdk.constants

import com.evtara.media.sdk.extensions.toColor

/**
 * Hex strings are parsed at object initialisation, on first access to Colors, so a malformed
 * string fails there rather than where the color is used.
 */
internal object Colors {
    val FOOTBALL_GAME_STATUS_TIMEOUT_DISABLED_HEX_COLOR = "CECECE".toColor()
    val IMMERSIVE_FEATURE_BANNER_DEFAULT_BACKGROUND_HEX_COLOR = "000000".toColor()
    val IMMERSIVE_FEATURE_BANNER_DEFAULT_TEXT_HEX_COLOR = "FFFFFF".toColor()

    val DEFAULT_STAT_BAR_COLOR = "363636".toColor()
    /**
     * Stat bar colors equal to one of these fall back to DEFAULT_STAT_BAR_COLOR elsewhere,
     * typically because white and light grey vanish on the bar background.
     */
    val STAT_BAR_COLOR_EXCEPTIONS = listOf("ffffff".toColor(), "e4e4e4".toColor())

    val SCORING_SUMMARY_WIDGET_DARK_BACKGROUND = "eceff0".toColor()
    val SCORING_SUMMARY_WIDGET_LIGHT_BACKGROUND = "ffffff".toColor()

    val DEFAULT_WIN_PROBABILITY_GRAPH_COLOR = "000000".toColor()

    val GAME_STATUS_RETRY_ICON_TINT_DARK = "ffffff".toColor()

    /**
     * Debug button colours
     */
    val BC_BUTTON_DEBUG_COLOR = "2167a4".toColor()
    val SBA_BUTTON_DEBUG_COLOR = "000000".toColor()
    val CLC_BUTTON_DEBUG_COLOR = "898C8C".toColor()
    val LAB_BUTTON_DEBUG_COLOR = "304277".toColor()

    val DEFAULT_TEXT_COLOR = "323232".toColor()
}
