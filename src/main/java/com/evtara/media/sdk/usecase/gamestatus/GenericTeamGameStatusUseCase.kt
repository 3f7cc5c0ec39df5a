package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.GameEventStatusOutcome
import com.evtara.media.sdk.model.nextgensports.HockeySpecialTeamState
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.viewmodels.text.RichText
import org.reactivestreams.Publisher

/**
 * Adds team-versus-team queries on top of the generic contract; every event argument is narrowed
 * to SealedTeamEventStatus.
 */
interface GenericTeamGameStatusUseCase : GenericGameStatusUseCase {
    /**
     * "First" and "second" are display slots, not home and away; which slot the home team takes
     * depends on the league, see isHomeTeamSecond.
     */
    fun getFirstTeamResult(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamResult
    fun getFirstTeam(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamEntity
    fun getFirstTeamImageFallbackUrl(leagueDatacrunchId: String): String?
    fun getSecondTeam(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamEntity
    fun getSecondTeamImageFallbackUrl(leagueDatacrunchId: String): String?
    fun getSecondTeamResult(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamResult
    fun getFirstTeamSpecialState(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): HockeySpecialTeamState
    fun getSecondTeamSpecialState(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): HockeySpecialTeamState
    /**
     * Takes both results because a win is decided against the other team; the event is also passed
     * in.
     */
    fun hasTeamWon(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        teamResult: TeamResult,
        otherTeamResult: TeamResult
    ): Boolean
    fun shouldDisplayScore(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun shouldDisplayEventOdds(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, brand: Brand): Boolean
    /**
     * Two overloads, one keyed by the league entity and one by its datacrunch id.
     */
    fun isHomeTeamSecond(league: TeamEntity.League): Boolean
    fun isHomeTeamSecond(leagueDatacrunchId: String): Boolean
    fun shouldDisplayEventTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun userShouldAuthenticateForHighlights(eventVideoInfo: EventVideoInfo.Value): Publisher<Boolean>
    fun shouldShowHighlightButton(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, brand: Brand): Boolean
    /**
     * Hours-minutes and am-pm can be styled separately; both text appearances have defaults.
     */
    fun getTimeRichText(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        timeHoursMinutesTextAppearance: ZenvaZoTextAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_HOURS_MINUTES,
        timeAmPmTextAppearance: ZenvaZoTextAppearanceResource = ZenvaZoTextAppearanceResource.GAME_STATUS_TIME_AM_PM
    ): RichText
    fun getTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String
    /**
     * Asynchronous and may emit null when no place is available for the result.
     */
    fun getTeamPlace(result: TeamResult, leagueDatacrunchId: String): Publisher<String?>
    fun shouldDisplayGameStatus(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun shouldDisplayGameTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean
    fun shouldDisplayTeamRecord(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType
    ): Boolean
    fun getResult(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        competitorId: Int?
    ): TeamResult
    /**
     * isTie defaults to false; null means there is no abbreviation for this outcome.
     */
    fun getOutcomeAbbreviation(outcome: GameEventStatusOutcome, isTie: Boolean = false): String?
    fun getScore(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        leagueDatacrunchId: String
    ): String
}
