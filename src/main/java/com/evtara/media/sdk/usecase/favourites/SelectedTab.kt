package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * Selected tab filter: either every league, or one chosen league with its teams.
 */
sealed interface SelectedTab {
    data object Leagues : SelectedTab
    data class League(val league: TeamEntity.League) : SelectedTab
}
