package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.CompetitorScoringChances
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play.PlayDataType
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChances
import com.evtara.media.sdk.model.datacrunch.response.EventScoringChancesResponse
import com.evtara.media.sdk.model.datacrunch.response.ScoringChances.ScoringChanceDataType
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ChartAxisViewData
import com.evtara.media.sdk.usecase.widgets.ChartMarkerViewData
import com.evtara.media.sdk.usecase.widgets.GameFlowChartData
import com.evtara.media.sdk.usecase.widgets.GameFlowChartWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ShotsChartCurveData
import com.evtara.media.sdk.usecase.widgets.ShotsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import org.koin.core.annotation.Single
import java.util.Locale

@Single
class GameFlowChartWidgetUseCaseImpl(
    private val i18n: I18N,
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val brand: Brand
) : GameFlowChartWidgetUseCase {

    companion object {
        private val defaultCurveColor = Color(50, 50, 50)
    }

    private fun createAxisMarkers(maxAxisValue: Int, markersInterval: Int, isAxisX: Boolean): List<ChartMarkerViewData> {
        // Integer division drops any partial interval, so no marker is placed past maxAxisValue;
        // e.g. 100 with interval 15 gives 6 markers at 15..90. A zero interval throws, and a zero
        // maxAxisValue yields no markers.
        val numberOfMarkers = maxAxisValue / markersInterval
        val markerLabelsAndValues = List(numberOfMarkers) { index -> (index + 1) * markersInterval }
        return markerLabelsAndValues.map { markerLabelsAndValue ->
            ChartMarkerViewData(
                markerLabelsAndValue.toFloat() / maxAxisValue,
                if (isAxisX) "${markerLabelsAndValue}'" else markerLabelsAndValue.toString()
            )
        }
    }

    private fun EventScoringChances.selectCompetitorChances(selectedTab: String?, leagueDataCrunchId: String): CompetitorScoringChances? = when {
        // When the home team is shown second, tab 0 maps to the away team so the tab order matches
        // the order built in getTabs.
        teamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId) -> {
            // Invert competitor's data
            when (selectedTab?.toIntOrNull()) {
                null, 0 -> away
                1 -> home
                else -> null
            }
        }
        else -> {
            // A missing or non-numeric tab counts as the first tab; any other number selects
            // nothing.
            when (selectedTab?.toIntOrNull()) {
                null, 0 -> home
                1 -> away
                else -> null
            }
        }
    }

    private fun EventScoringChancesResponse.hasScoringChances() = eventScoringChances.home.scoringChances.isNotEmpty() || eventScoringChances.away.scoringChances.isNotEmpty()

    private fun ScoringChanceDataType.toImageResource(): TrikotImageResource {
        return when (this) {
            ScoringChanceDataType.GOAL -> ZenvaZoImageResources.SHOTS_CHART_SOCCER_GOAL
            ScoringChanceDataType.SHOT -> ZenvaZoImageResources.GAME_FLOW_SHOT_INDICATOR
            ScoringChanceDataType.SHOT_ON_GOAL -> ZenvaZoImageResources.GAME_FLOW_SHOT_ON_GOAL_INDICATOR
            ScoringChanceDataType.UNKNOWN -> TrikotImageResource.none
        }
    }

    private fun ScoringChanceDataType.toPlayDataType(): PlayDataType {
        return when (this) {
            ScoringChanceDataType.GOAL -> PlayDataType.GOAL
            ScoringChanceDataType.SHOT -> PlayDataType.SHOT
            ScoringChanceDataType.SHOT_ON_GOAL -> PlayDataType.SHOT_ON_GOAL
            ScoringChanceDataType.UNKNOWN -> PlayDataType.UNKNOWN
        }
    }

    override fun getAxisDataWithTime(currentMinutes: Int?, totalTime: Int?, isAxisX: Boolean): ChartAxisViewData {
        return if (isAxisX) {
            val minutesDefined = currentMinutes ?: 0
            val totalTimeDefined = totalTime ?: 0
            val maxAxisValue = maxOf(minutesDefined, totalTimeDefined)
            // The axis length is six units per minute, so a 90-minute span gives 540; markers are
            // placed every 15 minutes as a fraction of that span.
            ChartAxisViewData(maxAxisValue * 6, createAxisMarkers(maxAxisValue, 15, isAxisX))
        } else {
            // The vertical axis is fixed: markers at 20, 40, 60, 80 and 100, each as a fraction of
            // 100.
            ChartAxisViewData(160, createAxisMarkers(100, 20, isAxisX))
        }
    }

    override fun getScoringChances(
        leagueDataCrunchId: String,
        data: EventScoringChancesResponse?,
        selectedTab: String?
    ): CompetitorScoringChances? {
        return data?.run {
            eventScoringChances.selectCompetitorChances(selectedTab, leagueDataCrunchId)
        }
    }

    override fun getTabs(
        leagueDataCrunchId: String,
        data: EventScoringChancesResponse?,
        brand: Brand,
        logoType: LogoType
    ): List<WidgetTabsViewModel.Tab> {
        return data?.run {
            val firstTab: Competitor
            val secondTab: Competitor
            // The tab order here must match the mapping in selectCompetitorChances, since the tab
            // id is just the list index.
            if (teamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)) {
                firstTab = eventScoringChances.away.competitor
                secondTab = eventScoringChances.home.competitor
            } else {
                firstTab = eventScoringChances.home.competitor
                secondTab = eventScoringChances.away.competitor
            }
            listOf(firstTab, secondTab)
                .mapIndexed { index, team ->
                    WidgetTabsViewModel.Tab(
                        key = index.toString(),
                        title = team.localizedClub.get(brand),
                        imageUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                            competitor = team,
                            size = 150,
                            logoType = logoType
                        )
                    )
                }
        } ?: emptyList()
    }

    override fun getUnselectedChartData(data: EventScoringChancesResponse?, selectedData: CompetitorScoringChances?): GameFlowChartData {
        return data?.run {
            selectedData?.run {
                // The chart draws the opposing team as the unselected curve, so it picks whichever
                // side does not match the selected competitor's id.
                val dataToUse = if (competitor.competitorId == data.eventScoringChances.away.competitor.competitorId) {
                    data.eventScoringChances.home
                } else {
                    data.eventScoringChances.away
                }
                scoringChancesToChartData(dataToUse, data.totalTime, data.minutes, isSelected = false)
            }
        } ?: GameFlowChartData()
    }

    override fun isValid(dataState: DataState<EventScoringChancesResponse, Throwable>): Boolean {
        return when (dataState) {
            is DataState.Error -> false
            else -> dataState.value()?.hasScoringChances() ?: true
        }
    }

    override fun scoringChancesToChartData(
        competitorData: CompetitorScoringChances?,
        totalTime: Int?,
        minutes: Int?,
        isSelected: Boolean
    ): GameFlowChartData {
        return competitorData
            ?.run {
                // Without both time values there is no x-axis span, so no points are drawn and an
                // empty chart is returned.
                if (totalTime == null || minutes == null) return@run null
                GameFlowChartData(
                    points = competitorData.scoringChances.mapIndexed { index, scoringChance ->
                        val chanceType = if (scoringChance.isGoal) {
                            ScoringChanceDataType.GOAL
                        } else {
                            scoringChance.chanceTypeData
                        }
                        ShotsData.Point(
                            x = scoringChance.minute.toFloat() / maxOf(totalTime, minutes),
                            y = scoringChance.expectedGoals.toFloat(),
                            playId = "${competitorData.competitor.competitorId}$index".toInt(),
                            isGoal = scoringChance.isGoal,
                            imageType = chanceType.toImageResource(),
                            playType = chanceType.toPlayDataType()
                        )
                    },
                    curveData =
                    if (isSelected) {
                        ShotsChartCurveData(
                            lineColor = competitorData.competitor.primaryColor?.toColor() ?: Color.none,
                            thickness = 2,
                            isDotted = false
                        )
                    } else {
                        // The unselected curve is drawn thin, unfilled and half transparent in
                        // grey so it reads as a backdrop.
                        ShotsChartCurveData(
                            lineColor = defaultCurveColor,
                            thickness = 1,
                            isDotted = false,
                            alpha = .5f
                        )
                    }
                )
            }
            ?: GameFlowChartData()
    }

    override fun scoringChancesToNotablePlays(competitorScoringChances: CompetitorScoringChances?, logoType: LogoType): List<NotablePlayViewData> {
        return competitorScoringChances?.let { competitor ->
            competitor.scoringChances.mapIndexed { index, shot ->
                val infoText = shot.localizedDetails.get(brand)

                val playerName = teamGameStatusUseCase.formatPlayerName(shot.player)
                // The assisting player is shown in parentheses after the scorer and is left out
                // entirely when absent.
                val assistingPlayerTextFormatted = shot.assistingPlayer?.let { " (${teamGameStatusUseCase.formatPlayerName(it)})" }.orEmpty()
                val subtitleText = "$playerName$assistingPlayerTextFormatted"
                // Only goals get a bold uppercase prefix; Locale.ROOT keeps the uppercasing
                // independent of the device language.
                val titleStart = (if (shot.isGoal) "${i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOT_GOAL)} - " else "").uppercase(Locale.ROOT)
                val titleText = "$titleStart${shot.minute}' $infoText"
                // Expected goals is shown as a truncated percentage; e.g. 0.237 gives 23%.
                val bottomText = "${i18n.get(KWordTranslation.EXPECTED_GOALS_ABBREVIATION)} = ${(shot.expectedGoals.toFloat() * 100).toInt()}%"
                NotablePlayViewData(
                    teamImageUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                        seoIdentifier = competitorScoringChances.competitor.seoIdentifier,
                        competitorId = competitorScoringChances.competitor.competitorId,
                        size = 150,
                        logoType = logoType
                    ),
                    topRichText = RichText(titleText, listOf(RichTextRange(titleText.rangeOf(titleStart), StyleTransform(StyleTransform.Style.BOLD)))),
                    middleText = subtitleText,
                    bottomText = bottomText,
                    playId = "${competitor.competitor.competitorId}$index".toInt(),
                    competitorPrimaryColor = competitor.competitor.primaryColor,
                    highlight = null
                )
            }
        } ?: emptyList()
    }
}
