package com.evtara.media.sdk.usecase.favourites

import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * Grid rows are either a section header or one team or league cell.
 */
sealed interface FavouriteGridItem {
    data class HeaderGridItem(val title: String) : FavouriteGridItem
    data class TeamOrLeagueGridItem(val teamOrLeague: TeamEntity) : FavouriteGridItem
}
