package com.evtara.media.sdk.viewmodel.leagues

import com.evtara.media.sdk.model.configuration.sports.ShowcasedEvent
import com.evtara.media.sdk.model.configuration.sports.TeamEntity

/**
 * Navigation callbacks for the league screens; the item rows call them through a nullable
 * reference, so a missing listener turns taps into no-ops.
 */
interface LeagueListener {
    fun navigateToTeamDetails(teamEntity: TeamEntity.Team)
    fun navigateToLeagueDetails(leagueEntity: TeamEntity.League)
    /**
     * Receives the value passed to the action, which may be null.
     */
    fun navigateToGroupDetails(view: Any?)
    fun navigateToEventDetails(event: ShowcasedEvent, league: TeamEntity.League?)
    fun navigateToEventDeepLink(deepLink: String)
    fun navigateBackToLeagues()
    fun navigateToManageFavourites(serializedData: String)
}
