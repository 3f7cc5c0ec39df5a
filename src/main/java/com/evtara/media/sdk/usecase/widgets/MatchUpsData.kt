package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Stats pair the first and second team values per row under one name.
 */
data class MatchUpsData(
    val firstTeamLogoUrl: String,
    val secondTeamLogoUrl: String,
    val stats: List<MatchUpsItemData>,
    val currentLine: String,
    val firstTeamAction: ViewModelAction,
    val secondTeamAction: ViewModelAction
) {
    data class MatchUpsItemData(
        val name: String,
        val firstTeamStats: String,
        val secondTeamStats: String
    )
}
