package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.factories.DeepLinkFactory
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.model.configuration.navigation.statistics.StatisticsTableConfiguration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.datacrunch.response.ScoreByPeriodResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ScoreByPeriodWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.scorebyperiod.ScoreByPeriodWidgetViewModelListener
import com.dralanor.trikot.kword.I18N
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.annotation.Single

/**
 * Builds the score-by-period table: one row per team, one column per period, plus R/H/E for
 * baseball.
 */
@Single
internal class ScoreByPeriodWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val brand: Brand,
    private val json: Json,
    private val i18n: I18N,
    private val configurationUseCase: ConfigurationUseCase,
    private val deepLinkFactory: DeepLinkFactory
) : ScoreByPeriodWidgetUseCase {

    override fun createStatsTableViewData(
        data: ScoreByPeriodResponse?,
        selectedTab: String?,
        leagueDatacrunchId: String,
        scoreByPeriodWidgetViewModelListener: ScoreByPeriodWidgetViewModelListener,
        columnWidth: Int,
        logoType: LogoType
    ): StatsTableViewData<StatsTableItemViewData> {

        // A missing configuration or an unknown league gives a null league, which drops baseball
        // handling and uses an empty column size.
        val league = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
        val columns = createColumns(data, league, columnWidth)
        // With no selected tab, the table keeps its columns but has no rows.
        val statistics = when (selectedTab) {
            null -> emptyList()
            else -> createStatistics(data, leagueDatacrunchId, selectedTab, league)
        }

        return statsTableFactory.createStatsTableViewDataWithoutConfig(
            columns = columns,
            statistics = statistics,
            darkerRowsEnabled = false,
            fillWidthColumnIndex = 1,
            statisticsViewModelListener = scoreByPeriodWidgetViewModelListener,
            isSortable = false,
            sportType = league?.sportType.orEmpty(),
            logoType = logoType
        )
    }

    private fun createColumns(
        data: ScoreByPeriodResponse?,
        league: TeamEntity.League?,
        columnWidth: Int
    ): List<StatisticsTableConfiguration.Column> = data?.let {
        // Order matters: identity columns, then periods, then baseball totals, matching the key
        // order built for each row in createStatistics.
        createTeamColumns() +
            createDynamicColumns(data, league, columnWidth) +
            createBaseballColumns(league, columnWidth)
    } ?: emptyList()

    private fun createTeamColumns(): List<StatisticsTableConfiguration.Column> {
        val label = i18n[KWordTranslation.WIDGET_SCORE_BY_PERIOD_FIRST_COLUMN]
        val deepLink = deepLinkFactory.createTeamDeepLinkTemplate()
        return listOf(
            StatisticsTableConfiguration.Column(
                id = "seoIdentifier",
                shortName = label,
                fullName = label,
                deeplink = deepLink,
                type = "Icon",
                width = 50
            ),
            StatisticsTableConfiguration.Column(
                id = "shortName",
                shortName = "",
                fullName = "",
                deeplink = deepLink,
                type = "Text",
                alignment = "Left",
                width = 56
            )
        )
    }

    private fun createDynamicColumns(
        response: ScoreByPeriodResponse,
        league: TeamEntity.League?,
        columnWidth: Int
    ): List<StatisticsTableConfiguration.Column> {
        // Columns come only from the home team's periods, so an away-only period key gets no
        // column even though its value is still put in the row.
        val scoreByPeriod = response.home.getScoreByPeriod(json)
        return scoreByPeriod.entries
            .sortedBy { it.value.period }
            .filterIndexed { index, _ ->
                shouldShowPeriod(index, scoreByPeriod.size, league)
            }
            .map { (key, value) ->
                val label = getTranslatedValue(value.localizedPeriodTitle, brand)
                StatisticsTableConfiguration.Column(
                    id = key,
                    shortName = label,
                    fullName = label,
                    type = "Text",
                    width = columnWidth
                )
            }
    }

    private fun createBaseballColumns(
        league: TeamEntity.League?,
        columnWidth: Int
    ): List<StatisticsTableConfiguration.Column> = when {
        // Only leagues whose sport type is baseball get the summary columns.
        isBaseball(league).not() -> emptyList()
        else -> {
            val labelR = i18n[KWordTranslation.WIDGET_SCORE_BY_PERIOD_BASEBALL_SCORE_COLUMN]
            val labelH = i18n[KWordTranslation.WIDGET_SCORE_BY_PERIOD_BASEBALL_HITS_COLUMN]
            val labelE = i18n[KWordTranslation.WIDGET_SCORE_BY_PERIOD_BASEBALL_ERRORS_COLUMN]
            listOf(
                StatisticsTableConfiguration.Column(
                    id = "R",
                    shortName = labelR,
                    fullName = labelR,
                    type = "Text",
                    width = columnWidth
                ),
                StatisticsTableConfiguration.Column(
                    id = "H",
                    shortName = labelH,
                    fullName = labelH,
                    type = "Text",
                    width = columnWidth
                ),
                StatisticsTableConfiguration.Column(
                    id = "E",
                    shortName = labelE,
                    fullName = labelE,
                    type = "Text",
                    width = columnWidth
                )
            )
        }
    }

    private fun createStatistics(
        data: ScoreByPeriodResponse?,
        leagueDatacrunchId: String,
        selectedTab: String,
        league: TeamEntity.League?
    ): List<Statistics> = data?.let {
        // Top and bottom depend on the same status check; both must read the same answer or one
        // team could fill both rows.
        val topTeam = getTopTeam(data, leagueDatacrunchId)
        val bottomTeam = getBottomTeam(data, leagueDatacrunchId)

        listOf(
            Statistics(
                id = "topTeam",
                stats = createTeamIdentity(topTeam) +
                    getSelectedTabValues(topTeam, selectedTab) +
                    createBaseballSummary(topTeam, league)
            ),
            Statistics(
                id = "bottomTeam",
                stats = createTeamIdentity(bottomTeam) +
                    getSelectedTabValues(bottomTeam, selectedTab) +
                    createBaseballSummary(bottomTeam, league)
            )
        )
    } ?: emptyList()

    private fun createTeamIdentity(team: ScoreByPeriodResponse.Team): Map<String, String> = mapOf(
        "seoIdentifier" to team.competitor.seoIdentifier,
        "shortName" to getTranslatedValue(
            team.competitor.localizedAbbreviation,
            brand
        )
    )

    // In baseball the last period is left out of the dynamic columns
    private fun shouldShowPeriod(
        index: Int,
        size: Int,
        league: TeamEntity.League?
    ): Boolean = index < (size - 1) || isBaseball(league).not()

    private fun getTopTeam(
        response: ScoreByPeriodResponse,
        leagueDatacrunchId: String
    ): ScoreByPeriodResponse.Team = when {
        // When the home team is listed second, the away team takes the top row.
        genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId) -> response.away
        else -> response.home
    }

    private fun getBottomTeam(
        response: ScoreByPeriodResponse,
        leagueDatacrunchId: String
    ): ScoreByPeriodResponse.Team = when {
        genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDatacrunchId) -> response.home
        else -> response.away
    }

    private fun isBaseball(league: TeamEntity.League?): Boolean = league?.sportType == Sport.BASEBALL

    private fun getSelectedTabValues(
        team: ScoreByPeriodResponse.Team,
        selectedTab: String
    ): Map<String, String> = team.scoreByPeriodJson.mapValues { (_, periodJson) ->
        val value = periodJson[selectedTab]?.jsonPrimitive?.contentOrNull
            .orDefault("-")
        value
    }

    private fun createBaseballSummary(
        team: ScoreByPeriodResponse.Team,
        league: TeamEntity.League?
    ): Map<String, String> = when {
        isBaseball(league).not() -> emptyMap()
        else -> {
            // In baseball the entry with the highest period carries the game totals (score, hits,
            // errors) for the R/H/E columns; with no entries every column shows "-".
            val summary = team.getScoreByPeriod(json).entries.maxByOrNull { it.value.period }?.value
            mapOf(
                "R" to summary?.score.orDefault("-"),
                "H" to summary?.hits?.toString().orDefault("-"),
                "E" to summary?.errors?.toString().orDefault("-")
            )
        }
    }

    companion object
}
