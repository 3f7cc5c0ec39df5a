package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.MatchUpGamingResponse
import com.evtara.media.sdk.resource.ZenvaZoTextAppearanceResource
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.LastGamesWidgetUseCase
import com.evtara.media.sdk.viewmodel.widgets.WidgetsListener
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultData
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultViewModel
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGameWidgetResultsViewModel
import com.evtara.media.sdk.viewmodel.widgets.lastgames.LastGamesViewModelFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.RichTextTransform
import com.dralanor.trikot.viewmodels.text.StyleTransform
import com.dralanor.trikot.viewmodels.text.TextAppearanceResourceTransform
import org.koin.core.annotation.Single

@Single
class LastGamesWidgetUseCaseImpl(
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val lastGamesViewModelFactory: LastGamesViewModelFactory,
    private val i18n: I18N
) : LastGamesWidgetUseCase {

    @Suppress("DEPRECATION")
    private companion object {
        @Deprecated("Deprecated")
        const val MAXIMUM_GAMES = 5
    }

    /**
     * Games without an event id get no action and cannot be opened.
     */
    private fun createEventDetailsAction(listener: WidgetsListener, eventId: Int?, leagueDatacrunchId: String): ViewModelAction =
        when (eventId) {
            null -> ViewModelAction.none
            else -> ViewModelAction { openEventDetails(listener, eventId, leagueDatacrunchId, it) }
        }

    private fun openEventDetails(listener: WidgetsListener, eventId: Int, leagueDatacrunchId: String, action: Any?) {
        listener.navigateToEventDetails(eventId.toString(), leagueDatacrunchId)
    }

    private fun createPointSpreadText(
        eventSpread: MatchUpGamingResponse.EventMatchUpGamingStats.CompetitorEventSpread,
        competitorId: Int,
        isFavouriteTeamHome: Boolean
    ): RichText? =
        eventSpread.eventOdds?.favoritePoints(isFavouriteTeamHome)?.toFloatOrNull()?.let { pointSpread ->
            // The spread is negated unless the competitor is the favourite
            val adjustedSpread = pointSpread * if (eventSpread.eventOdds.favoriteCompetitorId == competitorId) {
                1.0f
            } else {
                -1.0f
            }
            val totalScores = eventSpread.awayScore + eventSpread.homeScore
            // Any competitor that is not the away team is treated as the home team.
            val teamScore = when (eventSpread.awayCompetitorId) {
                competitorId -> eventSpread.awayScore
                else -> eventSpread.homeScore
            }
            // Positive values get an explicit plus sign; negative ones already carry their minus.
            val text = if (adjustedSpread > 0) "+$adjustedSpread" else "$adjustedSpread"
            RichText(
                text = text,
                ranges = listOf(
                    RichTextRange(
                        range = text.rangeOf(text),
                        transform = createResultTransform(over = teamScore + adjustedSpread > totalScores - teamScore, under = teamScore + adjustedSpread < totalScores - teamScore)
                    )
                )
            )
        }

    private fun createResultViewModels(
        competitor: Competitor,
        eventSpreads: List<MatchUpGamingResponse.EventMatchUpGamingStats.CompetitorEventSpread>,
        isHomeTeamSecond: Boolean,
        listener: WidgetsListener,
        leagueDatacrunchId: String,
        logoType: LogoType,
    ): List<LastGameWidgetResultViewModel> = eventSpreads.map { eventSpread ->
        val awayCompetitorId = if (isHomeTeamSecond) eventSpread.awayCompetitorId else eventSpread.homeCompetitorId
        val awayCompetitorSeoId = if (isHomeTeamSecond) eventSpread.awayCompetitorSeoId else eventSpread.homeCompetitorSeoId
        val homeCompetitorId = if (isHomeTeamSecond) eventSpread.homeCompetitorId else eventSpread.awayCompetitorId
        val homeCompetitorSeoId = if (isHomeTeamSecond) eventSpread.homeCompetitorSeoId else eventSpread.awayCompetitorSeoId
        // Marks whether the listed game's second-shown team is the competitor whose history this
        // is.
        val isCompetitorTeam = when (isHomeTeamSecond) {
            true -> competitor.competitorId == eventSpread.homeCompetitorId
            false -> competitor.competitorId == eventSpread.awayCompetitorId
        }
        // Without odds there is no favourite, so this falls back to false.
        val isFavouriteTeamHome = when (eventSpread.eventOdds) {
            null -> false
            else -> eventSpread.homeCompetitorId == eventSpread.eventOdds.favoriteCompetitorId
        }
        val resultViewModelData = LastGameWidgetResultData(
            firstCompetitorSeoId = awayCompetitorSeoId,
            firstCompetitorId = awayCompetitorId,
            secondCompetitorSeoId = homeCompetitorSeoId,
            secondCompetitorId = homeCompetitorId,
            result = createScoreText(eventSpread, isHomeTeamSecond),
            favouritePoints = createPointSpreadText(eventSpread, competitor.competitorId, isFavouriteTeamHome),
            overUnder = createOverUnderText(eventSpread),
            isCompetitorSecond = isCompetitorTeam,
            eventAction = createEventDetailsAction(listener, eventSpread.eventId, leagueDatacrunchId),
            logoType = logoType
        )
        lastGamesViewModelFactory.createLastGameWidgetResultViewModel(resultViewModelData)
    }

    private fun createGameResultsViewModels(
        stats: MatchUpGamingResponse.EventMatchUpGamingStats,
        isHomeTeamSecond: Boolean,
        listener: WidgetsListener,
        leagueDatacrunchId: String,
        logoType: LogoType
    ): List<LastGameWidgetResultsViewModel> {
        // Both lists are built from the same five-game slices; only their order flips, so the
        // first list always fills the column matching the left side of the score text.
        val (awayViewModels, homeViewModels) = when (isHomeTeamSecond) {
            true -> Pair(
                createResultViewModels(stats.away.competitor, stats.away.spreadPreviousGames.take(5), isHomeTeamSecond, listener, leagueDatacrunchId, logoType),
                createResultViewModels(stats.home.competitor, stats.home.spreadPreviousGames.take(5), isHomeTeamSecond, listener, leagueDatacrunchId, logoType),
            )
            else -> Pair(
                createResultViewModels(stats.home.competitor, stats.home.spreadPreviousGames.take(5), isHomeTeamSecond, listener, leagueDatacrunchId, logoType),
                createResultViewModels(stats.away.competitor, stats.away.spreadPreviousGames.take(5), isHomeTeamSecond, listener, leagueDatacrunchId, logoType),
            )
        }
        // Rows run to the longer list; a side with fewer games gets a hidden placeholder, e.g. 5
        // away and 3 home games give 5 rows, the last two with a hidden home cell.
        return List(maxOf(awayViewModels.size, homeViewModels.size)) { index ->
            lastGamesViewModelFactory.createLastGameWidgetResultsViewModel(
                id = index.toString(),
                firstResultViewModel = awayViewModels.getOrNull(index) ?: lastGamesViewModelFactory.createHiddenLastGameWidgetResultViewModel(),
                secondResultViewModel = homeViewModels.getOrNull(index) ?: lastGamesViewModelFactory.createHiddenLastGameWidgetResultViewModel()
            )
        }
    }

    private fun createOverUnderText(eventSpread: MatchUpGamingResponse.EventMatchUpGamingStats.CompetitorEventSpread): RichText? =
        eventSpread.eventOdds?.total?.toFloatOrNull()?.let { overUnder ->
            val overUnderText = "${i18n[KWordTranslation.WIDGET_LAST_GAMES_OVER_UNDER]} $overUnder"
            val totalScores = eventSpread.awayScore + eventSpread.homeScore
            RichText(
                text = overUnderText,
                ranges = listOf(
                    RichTextRange(
                        range = overUnderText.rangeOf("$overUnder"),
                        transform = createResultTransform(
                            over = totalScores > overUnder,
                            under = eventSpread.awayScore + eventSpread.homeScore < overUnder
                        )
                    )
                )
            )
        }

    private fun createScoreText(eventSpread: MatchUpGamingResponse.EventMatchUpGamingStats.CompetitorEventSpread, isHomeTeamSecond: Boolean): RichText {
        val scoreText = when (isHomeTeamSecond) {
            true -> "${eventSpread.awayScore} - ${eventSpread.homeScore}"
            else -> "${eventSpread.homeScore} - ${eventSpread.awayScore}"
        }
        return RichText(
            text = scoreText,
            ranges = when {
                // Bolds the winning score; the boolean passed to rangeOf picks which side of the
                // text to search, so equal digits on both sides still resolve to the winner's
                // position.
                eventSpread.awayScore > eventSpread.homeScore -> listOf(
                    RichTextRange(
                        range = scoreText.rangeOf("${eventSpread.awayScore}", isHomeTeamSecond),
                        transform = StyleTransform(StyleTransform.Style.BOLD)
                    )
                )
                eventSpread.homeScore > eventSpread.awayScore -> listOf(
                    RichTextRange(
                        range = scoreText.rangeOf("${eventSpread.homeScore}", !isHomeTeamSecond),
                        transform = StyleTransform(StyleTransform.Style.BOLD)
                    )
                )
                else -> emptyList()
            }
        )
    }

    private fun createResultTransform(over: Boolean, under: Boolean): RichTextTransform =
        when {
            over -> TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.WIDGET_BETTING_OVER)
            under -> TextAppearanceResourceTransform(ZenvaZoTextAppearanceResource.WIDGET_BETTING_UNDER)
            else -> StyleTransform(StyleTransform.Style.NORMAL)
        }

    override fun createLastGames(
        data: MatchUpGamingResponse?,
        leagueDatacrunchId: String,
        listener: WidgetsListener,
        logoType: LogoType
    ): List<LastGameWidgetResultsViewModel> =
        when {
            // The home-second layout is decided per league.
            data != null -> createGameResultsViewModels(
                stats = data.eventMatchUpGamingStats,
                isHomeTeamSecond = genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId),
                listener = listener,
                leagueDatacrunchId = leagueDatacrunchId,
                logoType = logoType
            )
            else -> emptyList()
        }

    override fun isContentValid(data: MatchUpGamingResponse?): Boolean =
        when {
            // Valid only when both teams have at least one previous game; a single empty side
            // hides the widget.
            data == null -> false
            else -> data.eventMatchUpGamingStats.home.spreadPreviousGames.isNotEmpty() && data.eventMatchUpGamingStats.away.spreadPreviousGames.isNotEmpty()
        }
}
