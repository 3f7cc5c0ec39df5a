package com.evtara.media.sdk.usecase.impl.gamestatus

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.prependIfNotNullOrEmpty
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.GameEventStatusOutcome
import com.evtara.media.sdk.model.nextgensports.HockeySpecialTeamState
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult
import com.evtara.media.sdk.model.nextgensports.SportType
import com.evtara.media.sdk.model.nextgensports.TeamResult
import com.evtara.media.sdk.repository.VideoPlaybackRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelType
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
open class GenericTeamGameStatusUseCaseImpl(
    val videoPlaybackRepository: VideoPlaybackRepository,
    val configurationUseCase: ConfigurationUseCase,
    val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    val imageProviderUseCase: ImageProviderUseCase,
    val highlightsUseCase: HighlightsUseCase,
    val environmentUseCase: EnvironmentUseCase,
    val brand: Brand,
    val timezoneOffsetProvider: TimezoneOffsetProvider,
    val dateFormatterFactory: DateFormatterFactory,
    val i18N: I18N
) : GenericGameStatusUseCaseImpl(
    videoPlaybackRepository,
    configurationUseCase,
    sportEventsRepositoryMapper,
    imageProviderUseCase,
    dateFormatterFactory,
    environmentUseCase,
    i18N,
    brand
), GenericTeamGameStatusUseCase {

    override fun isHomeTeamSecond(leagueDatacrunchId: String): Boolean {
        return isHomeTeamSecondOrDefault(getLeague(leagueDatacrunchId))
    }

    override fun isHomeTeamSecond(league: TeamEntity.League): Boolean {
        return league.sportType.isHomeTeamSecond
    }

    private fun buildEventSummary(
        gameStatusEvent: SealedGameEventStatus,
        type: TeamGameViewModelType,
        firstTeamResult: TeamResult,
        secondTeamResult: TeamResult,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity
    ): String {
        // Only team-style events produce a summary; other event kinds give "".
        if (gameStatusEvent !is SealedGameEventStatus.SealedTeamEventStatus) return ""

        val formattedDate: String? = when (type) {
            TeamGameViewModelType.HEADER -> dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.LongDate)
                .formatNullableDate(gameStatusEvent.dateGMT, true)
            TeamGameViewModelType.INLINE -> null
        }

        val odds: String? = when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> {
                // Linked odds text is the favorite's short name, then its points, then an optional
                // total, for example "TOR -1.5 Total 6.5". Any other odds value falls back to the
                // venue in the header and to nothing inline.
                when (val sealedEventOdds = gameStatusEvent.sealedEventOdds) {
                    is SealedGameEventStatus.GameStatusEvent.SealedEventOdds.EventOddsLinkedValue -> {
                        val total: String? = sealedEventOdds.total?.let {
                            " ${i18N.get(KWordTranslation.GAME_EVENT_ODDS_TOTAL)} $it"
                        } ?: ""

                        "${sealedEventOdds.competitor.localizedShortName.getTranslatedValue(brand)} ${sealedEventOdds.favoritePoints}$total"
                    }
                    else -> if (type == TeamGameViewModelType.HEADER)
                        gameStatusEvent.venue
                    else
                        null
                }
            }
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.bettingData?.let {
                "${it.line} ${it.total}"
            } ?: if (type == TeamGameViewModelType.HEADER) gameStatusEvent.event.venue else null
        }

        // Empty localized titles become null so they are filtered out of the summary.
        val eventTitle: String? = gameStatusEvent.localizedEventTitle[brand]
            .takeIf { it.isNotEmpty() }
        val seriesStatus: String? = gameStatusEvent.localizedSeriesStatus[brand]
            .takeIf { it.isNotEmpty() }

        val firstTeamRecord = getTeamRecord(firstTeamResult, firstTeam, gameStatusEvent, type)
        val secondTeamRecord = getTeamRecord(secondTeamResult, secondTeam, gameStatusEvent, type)

        // This order sets the spoken order: date, title, series, records, then odds or venue.
        // Nulls are dropped, but empty strings are kept, so an empty venue can leave an extra ",
        // ".
        val summaryComponents: List<String?> = listOf(
            formattedDate,
            eventTitle,
            seriesStatus,
            firstTeamRecord,
            secondTeamRecord,
            odds
        )

        return summaryComponents.filterNotNull().joinToString(separator = ", ")
    }
    private fun formatSetScores(
        player1Result: SealedTennisPlayerResult.TennisPlayerResult?,
        player2Result: SealedTennisPlayerResult.TennisPlayerResult?
    ): String? {
        val player1SetScores = player1Result?.sets?.mapNotNull { it.games }
        val player2SetScores = player2Result?.sets?.mapNotNull { it.games }
        // Sets are paired by index, and a set missing a score on either side is dropped. Example:
        // [6,3,7] and [4,6] give "6 - 4, 3 - 6".
        return player1SetScores?.mapIndexedNotNull { index, player1Score ->
            val player2Score = player2SetScores?.getOrNull(index)
            player2Score?.let { "$player1Score - $it" }
        }?.joinToString(", ")
    }

    private fun buildTeamsText(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        firstTeamResult: TeamResult,
        secondTeamResult: TeamResult
    ): String {
        val firstTeamName = getFirstTeam(leagueDatacrunchId, gameStatusEvent).fullName
        val firstTeamScore = getScoreText(firstTeamResult, gameStatusEvent)
        val firstTeamShootoutScore = getShootoutText(firstTeamResult, gameStatusEvent)

        // "versus" is spoken only when scores are hidden, that is before the game starts. After
        // that, the two scores separate the names.
        val versus = i18N.get(KWordTranslation.VERSUS).takeUnless { shouldDisplayScore(gameStatusEvent) }

        val secondTeamName = getSecondTeam(leagueDatacrunchId, gameStatusEvent).fullName
        val secondTeamScore = getScoreText(secondTeamResult, gameStatusEvent)
        val secondTeamShootoutScore = getShootoutText(secondTeamResult, gameStatusEvent)

        return listOf(
            firstTeamName,
            firstTeamScore,
            firstTeamShootoutScore,
            versus,
            secondTeamName,
            secondTeamScore,
            secondTeamShootoutScore
        ).filterNotNull().filter { it.isNotEmpty() }.joinToString(" ")
    }

    private fun buildPlayersText(
        player1Result: SealedTennisPlayerResult.TennisPlayerResult?,
        player2Result: SealedTennisPlayerResult.TennisPlayerResult?
    ): String? {
        // Both players are needed; otherwise no players text is produced and the component is
        // dropped.
        if (player1Result == null || player2Result == null) {
            return null
        }

        // The winner is read first; if player 2 has not clearly won (false or null), player 1 is
        // treated as the winner.
        val (winner, loser, setScores) =
            if(player2Result.hasWon == true) {
                Triple(player2Result, player1Result, formatSetScores(player2Result, player1Result))
            } else {
                Triple(player1Result, player2Result, formatSetScores(player1Result, player2Result))
            }

        val winnerName = winner.player.displayName.orEmpty()
        val loserName = loser.player.displayName.orEmpty()

        val winnerLosersText = listOf(
            winnerName,
            i18N.get(KWordTranslation.VERSUS),
            loserName
        ).filterNotNull()
            .filter { it.isNotEmpty() }
            .joinToString(" ")

        return listOf(winnerLosersText, setScores)
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .joinToString(", ")
    }

    private fun getTeamRecord(
        teamResult: TeamResult,
        teamResultTeamEntity: TeamEntity,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType
    ): String? {
        // The overall record has its dashes turned into commas so a screen reader says each
        // number. Example: "10-5-2" becomes "TOR, 10, 5, 2.".
        val teamRecord: String? = teamResult.competitor?.recordOverall?.let { recordOverall ->
            val localizedRecords: String = recordOverall.replace("-", ", ")
            "${teamResultTeamEntity.shortName}, $localizedRecords."
        }

        return when (type) {
            TeamGameViewModelType.HEADER -> teamRecord
            // Inline views read records only before the game starts, while headers always read
            // them.
            TeamGameViewModelType.INLINE -> if (gameStatusEvent.status.notStarted) teamRecord else null
        }
    }

    private fun getScoreText(
        teamResult: TeamResult,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): String? {
        val score = teamResult.score.toString()
        return if (shouldDisplayScore(gameStatusEvent)) score else null
    }

    private fun getShootoutText(teamResult: TeamResult,
                                gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): String? {
        val shootoutScore = teamResult.shootoutScore?.toString()
        // The shootout label comes from shootoutKey() so subclasses can change the wording; it is
        // empty when there is no shootout score.
        val shootout: String? = shootoutScore.prependIfNotNullOrEmpty(i18N.get(shootoutKey()) + ": ")
        return if (shouldDisplayScore(gameStatusEvent)) shootout else null
    }

    private fun isWinnerByShootout(
        gameStatusEvent: SealedGameEventStatus,
        teamResult: TeamResult,
        otherTeamResult: TeamResult
    ): Boolean {
        // Both shootout scores must be present; if either is missing, this is never a shootout
        // win, even when the game has ended.
        val shootoutScore = teamResult.shootoutScore ?: return false
        val otherShootoutScore = otherTeamResult.shootoutScore ?: return false
        return gameStatusEvent.status.ended && shootoutScore > otherShootoutScore
    }

    // Entities that are not leagues are treated as having the home team second
    private fun isHomeTeamSecondOrDefault(league: TeamEntity): Boolean {
        // A fallback entity that is not a League is treated as home-second, which matches the
        // default when the league id is unknown.
        return (league as? TeamEntity.League)?.sportType?.isHomeTeamSecond ?: true
    }

    private fun getServingText(
        player1Result: SealedTennisPlayerResult.TennisPlayerResult?,
        player2Result: SealedTennisPlayerResult.TennisPlayerResult?
    ): String? {
        // Player 1 is checked first, so if both are marked as serving, player 1 is announced.
        val player = player1Result?.takeIf { it.hasServe == true }?.player
            ?: player2Result?.takeIf { it.hasServe == true }?.player

        player ?: return null

        return "${player.displayName} ${i18N.get(KWordTranslation.TENNIS_SERVE_ACCESSIBILITY)}."
    }

    override fun accessibilityValue(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus,
        type: TeamGameViewModelType
    ): String {
        // Other event kinds get no accessibility text at all.
        if (gameStatusEvent !is SealedGameEventStatus.SealedTeamEventStatus) return ""
        // The broadcaster text is used only when the event allows showing a broadcaster, and it is
        // prefixed with the "watch on" wording.
        val watchOn = getBroadcasterAccessibilityValue(gameStatusEvent, brand)
            .takeIf { shouldDisplayBroadcaster(gameStatusEvent, brand) }
            .prependIfNotNullOrEmpty("${i18N.get(KWordTranslation.WATCH_ON)} ")

        val sportSpecificKey = gameStatusEvent.sportType
        val homeTeam: String? = when(sportSpecificKey) {
            SportType.TEAM -> buildTeamsText(
                leagueDatacrunchId,
                gameStatusEvent,
                firstTeamResult = getFirstTeamResult(leagueDatacrunchId, gameStatusEvent),
                secondTeamResult = getSecondTeamResult(leagueDatacrunchId, gameStatusEvent)
            )
            SportType.TENNIS -> buildPlayersText(
                ((gameStatusEvent as? SealedGameEventStatus.GameStatusEvent)?.sealedPlayer1Result as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult),
                ((gameStatusEvent as? SealedGameEventStatus.GameStatusEvent)?.sealedPlayer2Result as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult)
            )
            else -> null
        }

        val sportSpecificSummary: String? =  when(sportSpecificKey) {
            SportType.TEAM -> sportsSpecificAccessibility(
                leagueDatacrunchId,
                gameStatusEvent,
                type,
                firstTeam =  getFirstTeam(leagueDatacrunchId, gameStatusEvent),
                secondTeam =  getSecondTeam(leagueDatacrunchId, gameStatusEvent)
            )
            SportType.TENNIS -> getServingText(
                ((gameStatusEvent as? SealedGameEventStatus.GameStatusEvent)?.sealedPlayer1Result as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult),
                ((gameStatusEvent as? SealedGameEventStatus.GameStatusEvent)?.sealedPlayer2Result as? SealedGameEventStatus.GameStatusEvent.SealedTennisPlayerResult.TennisPlayerResult)
            )
            else -> null
        }

        // The start time is read only in pre-game. statusAccessibility returns null in that same
        // state, so time and status never both appear.
        val eventTime = getTime(gameStatusEvent).takeIf { gameStatusEvent.status == EventStatus.PRE_GAME }
        val status = statusAccessibility(gameStatusEvent)
        val watchOnBroadcaster: String? = if (shouldDisplayBroadcaster(gameStatusEvent, brand)) watchOn?.appendIfNotEmpty(".") else null
        // The date, records and odds summary is built only for team sports; tennis relies on the
        // players and serving text.
        val summary: String? = when (sportSpecificKey) {
            SportType.TEAM -> buildEventSummary(gameStatusEvent, type, firstTeamResult = getFirstTeamResult(leagueDatacrunchId, gameStatusEvent), secondTeamResult = getSecondTeamResult(leagueDatacrunchId, gameStatusEvent), firstTeam =  getFirstTeam(leagueDatacrunchId, gameStatusEvent), secondTeam =  getSecondTeam(leagueDatacrunchId, gameStatusEvent))
            else -> null
        }
        // The highlights hint is added only when the highlight button itself would show.
        val highlightsAction = i18N.get(KWordTranslation.VIDEO_HIGHLIGHT_TYPE_REGULAR_AVAILABLE).takeIf {
                shouldShowHighlightButton(gameStatusEvent, brand)
        }

        // This order sets the spoken sequence; null and empty parts are dropped before joining
        // with ", ".
        val accessibilityComponents: List<String?> = listOf(
            homeTeam,
            eventTime,
            status,
            watchOnBroadcaster,
            sportSpecificSummary,
            summary,
            highlightsAction
        )

        val finalAccessibilityValue = accessibilityComponents
            .filterNotNull()
            .filter { it.isNotEmpty() }
            .joinToString(separator = ", ")

        return finalAccessibilityValue
    }

    override fun getFirstTeam(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamEntity {
        val teamSeoIdentifier: String? = when (gameStatusEvent) {
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.firstResult?.seoIdentifier
            is SealedGameEventStatus.GameStatusEvent -> getFirstTeamResult(leagueDatacrunchId, gameStatusEvent).competitor?.seoIdentifier
        }

        val entity = teamSeoIdentifier?.let {
            // A missing seo identifier or configuration falls back to NoTeamEntity, so callers
            // always get a non-null entity.
            configuration?.getTeamByLeagueAndDatacrunchId(
                leagueDatacrunchId,
                it
            )
        }
        return (entity ?: TeamEntity.NoTeamEntity)
    }

    override fun getFirstTeamImageFallbackUrl(leagueDatacrunchId: String): String? {
        val league = getLeague(leagueDatacrunchId) as? TeamEntity.League ?: return null
        return league
            .style?.logo
            ?.getUrl(256, if (isHomeTeamSecond(league)) LogoType.AWAY_TEAM_PLACHOLDER else LogoType.HOME_TEAM_PLACEHOLDER)
    }

    /**
     * "First" means the team shown on the left: away when the sport puts home second, home
     * otherwise. getSecondTeamResult must stay the mirror of this, or both slots would show the
     * same side.
     */
    override fun getFirstTeamResult(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): TeamResult {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> (
                if (isHomeTeamSecond(leagueDatacrunchId))
                    gameStatusEvent.sealedAwayResult
                else
                    gameStatusEvent.sealedHomeResult
                ).toTeamResult()
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.firstResult?.toTeamResult() ?: TeamResult()
        }
    }

    override fun getFirstTeamSpecialState(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): HockeySpecialTeamState {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData.let {
                // The special-team state follows the same first/second mapping as
                // getFirstTeamResult, so the state stays with the team shown in that slot.
                if (isHomeTeamSecond(leagueDatacrunchId)) {
                    it?.sealedAwaySpecialTeamState?.toHockeySpecialTeamState()
                } else {
                    it?.sealedHomeSpecialTeamState?.toHockeySpecialTeamState()
                }
            }
            is SealedGameEventStatus.NextGenGameStatus -> null
        } ?: HockeySpecialTeamState()
    }

    override fun getOutcomeAbbreviation(outcome: GameEventStatusOutcome, isTie: Boolean): String? {
        // A tie overrides the outcome, so the tie abbreviation wins even over a WIN outcome.
        if (isTie) return i18N.get(KWordTranslation.OUTCOME_ABBREVIATION_TIE)
        return when (outcome) {
            GameEventStatusOutcome.UNKNOWN -> null
            GameEventStatusOutcome.WIN, GameEventStatusOutcome.OVERTIME_WIN, GameEventStatusOutcome.SHOOTOUT_WIN -> i18N.get(KWordTranslation.OUTCOME_ABBREVIATION_WIN)
            GameEventStatusOutcome.LOSS -> i18N.get(KWordTranslation.OUTCOME_ABBREVIATION_LOSS)
            // Overtime and shootout losses share one abbreviation, apart from a regular loss.
            GameEventStatusOutcome.OVERTIME_LOSS, GameEventStatusOutcome.SHOOTOUT_LOSS -> i18N.get(KWordTranslation.OUTCOME_ABBREVIATION_OVERTIME_LOSS)
            GameEventStatusOutcome.TIE -> i18N.get(KWordTranslation.OUTCOME_ABBREVIATION_TIE)
        }
    }

    override fun getResult(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        competitorId: Int?
    ): TeamResult {
        // Home is searched before away, no matter what isHomeTeamSecond says. If neither
        // competitor matches, or competitorId is null and neither has an id, an empty TeamResult
        // is returned.
        if (gameStatusEvent is SealedGameEventStatus.GameStatusEvent) {
            val selectedHomeCompetitor = (gameStatusEvent.sealedHomeResult as? SealedGameEventStatus.GameStatusEvent.SealedResult.Result)
                ?.takeIf { it.competitor?.competitorId == competitorId }
                ?.toTeamResult()
            if (selectedHomeCompetitor != null) return selectedHomeCompetitor

            val selectedAwayCompetitor = (gameStatusEvent.sealedAwayResult as? SealedGameEventStatus.GameStatusEvent.SealedResult.Result)
                ?.takeIf { it.competitor?.competitorId == competitorId }
                ?.toTeamResult()
            return selectedAwayCompetitor ?: TeamResult()
        } else {
            // This cast holds because SealedTeamEventStatus has only the GameStatusEvent and
            // NextGenGameStatus cases, as the exhaustive whens elsewhere show.
            gameStatusEvent as SealedGameEventStatus.NextGenGameStatus

            val selectedFirstCompetitor = gameStatusEvent.event.firstResult
                ?.takeIf { it.competitorId == competitorId }
                ?.toTeamResult()
            if (selectedFirstCompetitor != null) return selectedFirstCompetitor

            val selectedSecondCompetitor = gameStatusEvent.event.secondResult
                ?.takeIf { it.competitorId == competitorId }
                ?.toTeamResult()
            return selectedSecondCompetitor ?: TeamResult()
        }
    }

    /**
     * A missing score reads as 0, so a game that has not started gives "0 - 0".
     */
    override fun getScore(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, leagueDatacrunchId: String): String =
        "${getFirstTeamResult(leagueDatacrunchId, gameStatusEvent).score ?: 0} - ${getSecondTeamResult(leagueDatacrunchId, gameStatusEvent).score ?: 0}"

    override fun getSecondTeam(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): TeamEntity {
        val teamSeoIdentifier: String? = when (gameStatusEvent) {
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.secondResult?.seoIdentifier
            is SealedGameEventStatus.GameStatusEvent -> getSecondTeamResult(leagueDatacrunchId, gameStatusEvent).competitor?.seoIdentifier
        }

        val entity = teamSeoIdentifier?.let {
            configuration?.getTeamByLeagueAndDatacrunchId(
                leagueDatacrunchId,
                it
            )
        }
        return entity ?: TeamEntity.NoTeamEntity
    }

    override fun getSecondTeamImageFallbackUrl(leagueDatacrunchId: String): String? {
        val league = getLeague(leagueDatacrunchId) as? TeamEntity.League ?: return null
        return league
            .style?.logo
            ?.getUrl(256, if (isHomeTeamSecond(league)) LogoType.HOME_TEAM_PLACEHOLDER else LogoType.AWAY_TEAM_PLACHOLDER)
    }

    override fun getSecondTeamResult(leagueDatacrunchId: String, gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): TeamResult {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> (
                if (isHomeTeamSecond(leagueDatacrunchId))
                    gameStatusEvent.sealedHomeResult
                else
                    gameStatusEvent.sealedAwayResult
                ).toTeamResult()
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.secondResult?.toTeamResult() ?: TeamResult()
        }
    }

    override fun getSecondTeamSpecialState(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus
    ): HockeySpecialTeamState {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.eventSpecificData.let {
                // This is the mirror of getFirstTeamSpecialState; the two must always take
                // opposite sides.
                if (isHomeTeamSecond(leagueDatacrunchId)) {
                    it?.sealedHomeSpecialTeamState?.toHockeySpecialTeamState()
                } else {
                    it?.sealedAwaySpecialTeamState?.toHockeySpecialTeamState()
                }
            }
            is SealedGameEventStatus.NextGenGameStatus -> null
        } ?: HockeySpecialTeamState()
    }

    override fun getTeamPlace(result: TeamResult, leagueDatacrunchId: String): Publisher<String?> {
        return configurationUseCase.configuration.map { configuration ->
            if (configuration.scoreboard.displayPlaceForLeagueDatacrunchIds.contains(leagueDatacrunchId)) {
                result.competitor?.place?.toString() ?: ""
            } else {
                ""
            }
        }
    }

    override fun getTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String {
        val formattedTimeMinutes = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.Time)
            .formatNullableDate(gameStatusEvent.dateGMT, true) ?: ""
        val formattedTimeMeridiem = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AmPm)
            .formatNullableDate(gameStatusEvent.dateGMT, true) ?: ""

        // Time and meridiem are joined with no separator, so any space comes from the formatters;
        // with no date, both are empty and the result is "".
        return "$formattedTimeMinutes$formattedTimeMeridiem"
    }

    override fun getTimeRichText(
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        timeHoursMinutesTextAppearance: ZenvaZoTextAppearanceResource,
        timeAmPmTextAppearance: ZenvaZoTextAppearanceResource
    ): RichText {
        val formattedTimeMinutes = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.Time)
            .formatNullableDate(gameStatusEvent.dateGMT, true) ?: ""
        val formattedTimeMeridiem = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.AmPm)
            .formatNullableDate(gameStatusEvent.dateGMT, true) ?: ""
        val eventTime = "$formattedTimeMinutes$formattedTimeMeridiem"

        // The hours-and-minutes range is found with rangeOf on the joined text before uppercasing;
        // uppercasing keeps each character in place for typical time strings, so the ranges still
        // line up with the uppercased text.
        val styledRanges = listOf(
            RichTextRange(
                eventTime.rangeOf(formattedTimeMinutes), TextAppearanceResourceTransform(
                    timeHoursMinutesTextAppearance
                )
            )
        ) +
            if (formattedTimeMeridiem.isNotEmpty()) {
                listOf(
                    RichTextRange(
                        eventTime.rangeOf(formattedTimeMeridiem),
                        TextAppearanceResourceTransform(timeAmPmTextAppearance)
                    )
                )
            } else {
                emptyList()
            }

        return RichText(
            eventTime.uppercase(),
            styledRanges
        )
    }

    override fun hasTeamWon(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, teamResult: TeamResult, otherTeamResult: TeamResult): Boolean {
        val hasTeamScored = teamResult.score ?: return false
        val otherTeamScore = otherTeamResult.score ?: return false
        // A team wins on score or on shootout, and only once the status has ended; a missing score
        // on either side means no win. Example: a 3-3 score with shootout 2 vs 1 counts as a win
        // for the first team.
        return gameStatusEvent.status.ended && (hasTeamScored > otherTeamScore || isWinnerByShootout(gameStatusEvent, teamResult, otherTeamResult))
    }

    /**
     * This is a hook for leagues that name the shootout differently.
     */
    protected open fun shootoutKey(): KWordTranslation {
        return KWordTranslation.SHOOTOUT
    }

    override fun shouldDisplayEventOdds(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, brand: Brand): Boolean {
        return when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> {
                // Odds count only when they are linked to a competitor whose short name is
                // non-empty in the brand locale.
                gameStatusEvent.sealedEventOdds.let { sealedEventOdds ->
                    val hasFavoriteEventOdds = sealedEventOdds is SealedGameEventStatus.GameStatusEvent.SealedEventOdds.EventOddsLinkedValue &&
                        sealedEventOdds.competitor.localizedShortName.getTranslatedValue(brand.locale).isNotEmpty()
                    hasFavoriteEventOdds
                }
            }
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.bettingData != null
        }
    }

    override fun shouldDisplayEventTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return gameStatusEvent.status.notStarted
    }

    override fun shouldDisplayGameStatus(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        // Final, postponed and temporarily stopped games show a status label rather than a clock.
        return gameStatusEvent.status.ended || gameStatusEvent.status == EventStatus.POSTPONED || gameStatusEvent.status.temporarilyStopped
    }

    override fun shouldDisplayGameTime(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return gameStatusEvent.status.onGoing || gameStatusEvent.status == EventStatus.DELAYED
    }

    override fun shouldDisplayScore(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): Boolean {
        return gameStatusEvent.status.started
    }

    override fun shouldDisplayTeamRecord(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, type: TeamGameViewModelType): Boolean {
        return when (type) {
            // Headers hide records while a game is in progress, while inline views show them only
            // before the start.
            TeamGameViewModelType.HEADER -> !gameStatusEvent.status.inProgress
            TeamGameViewModelType.INLINE -> gameStatusEvent.status.notStarted
        }
    }

    override fun shouldShowHighlightButton(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus, brand: Brand): Boolean {
        // Highlights are offered only after the game ends, when this brand has some, and when no
        // inline stream is live.
        return gameStatusEvent.status.ended && gameStatusEvent.highlights[brand].isNotEmpty() && !isInlineStreamLive(gameStatusEvent, brand)
    }

    /**
     * The default adds nothing; sport subclasses override this to add details such as the
     * special-team state.
     */
    open fun sportsSpecificAccessibility(
        leagueDatacrunchId: String,
        gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
        type: TeamGameViewModelType,
        firstTeam: TeamEntity,
        secondTeam: TeamEntity
    ): String? {
        return null
    }

    protected open fun statusAccessibility(gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus): String? =
        when (gameStatusEvent) {
            is SealedGameEventStatus.GameStatusEvent -> gameStatusEvent.localizedGameStatus[brand]
            is SealedGameEventStatus.NextGenGameStatus -> gameStatusEvent.event.localizeFormattedTime[brand]
        }.takeIf { gameStatusEvent.status != EventStatus.PRE_GAME }

    override fun userShouldAuthenticateForHighlights(eventVideoInfo: EventVideoInfo.Value): Publisher<Boolean> {
        return highlightsUseCase.userShouldAuthenticate(eventVideoInfo)
    }
}
