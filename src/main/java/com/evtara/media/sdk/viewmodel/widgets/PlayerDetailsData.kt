package com.evtara.media.sdk.viewmodel.widgets

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.text.RichText

/**
 * Display data for one player card; every field defaults to empty, null or Color.none.
 */
data class PlayerDetailsData(
    val emptyLabel: String? = null,
    val teamLogoUrl: String? = null,
    val playerImageUrl: String? = null,
    val teamColor: Color = Color.none,
    val playerName: String? = null,
    val playerHighlightedStat: String? = null,
    val playerStats: List<RichText> = emptyList()
)
