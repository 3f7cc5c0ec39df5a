package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse.EventLocationPlays
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory
import com.evtara.media.sdk.model.datacrunch.response.EventLocationPlaysResponse.EventLocationPlays.PlaysByCategory.PeriodPlays.Play
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.usecase.widgets.ShotsChartCountByPlayTypeData
import com.evtara.media.sdk.usecase.widgets.ShotsChartData
import com.evtara.media.sdk.usecase.widgets.ShotsChartWidgetUseCase
import com.evtara.media.sdk.usecase.widgets.ShotsData
import com.evtara.media.sdk.viewmodel.widgets.WidgetTabsViewModel
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform
import org.koin.core.annotation.Single

@Single
internal class ShotsChartWidgetUseCaseImpl(
    private val i18n: I18N,
    private val genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    private val imageProviderUseCase: ImageProviderUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val brand: Brand
) : ShotsChartWidgetUseCase {

    private fun formatPlayerNameOrEmpty(player: Player?): String {
        // Absent players render as an empty string so both player slots in the view data are never
        // null.
        return player?.let(genericTeamGameStatusUseCase::formatPlayerName) ?: ""
    }

    // A missing or unparsable tab falls back to the first team
    private fun selectPlays(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?
    ): EventLocationPlays? {
        // Tab "0" is the team shown first: the away team for leagues where home is listed second,
        // else the home team. This mapping must match getTabs, which builds the tab ids by the
        // same rule; any index other than 0 or 1 selects no team, which yields empty lists
        // downstream.
        return if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId)) {
            when (selectedTab?.toIntOrNull()) {
                0, null -> data?.away
                1 -> data?.home
                else -> null
            }
        } else {
            when (selectedTab?.toIntOrNull()) {
                0, null -> data?.home
                1 -> data?.away
                else -> null
            }
        }
    }

    // region Common Functions

    private val EventLocationPlays.PlaysByCategory.distinctPlays: List<Play>
        get() = this.playsByPeriod.values.map { it.plays }
            .map { plays -> plays.filterNot { play -> play.playType == Play.PlayDataType.UNKNOWN } }
            .flatten()
            .distinctBy { it.playId }

    private fun getCategories(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?
    ): List<PlaysByCategory> {
        return selectPlays(leagueDataCrunchId, data, selectedTab)?.playsByCategory ?: listOf()
    }

    private fun getSelectedCompetitor(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?
    ): Competitor? {
        return selectPlays(leagueDataCrunchId, data, selectedTab)?.competitor
    }

    // endregion

    // region getPicker Functions

    override fun getPlayTypes(): List<Pair<String, String>> {
        // Keys here are the values applyFilters compares against playType.customKey; "-1" means
        // every type.
        return listOf<Pair<String, String>>(
            "-1" to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_ALL_SHOTS),
            Play.PlayDataType.SHOT.customKey to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS),
            Play.PlayDataType.SHOT_ON_GOAL.customKey to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS_ON_GOAL),
            Play.PlayDataType.GOAL.customKey to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS_GOALS),
        )
    }

    override fun getPlayerItems(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?
    ): List<Pair<String, String>> {
        // The "-1" entry stands for all players and must stay first and match the value
        // applyFilters treats as no filter.
        return listOf<Pair<String, String>>("-1" to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_ALL_PLAYERS)) +
            this.getCategories(leagueDataCrunchId, data, selectedTab)
                .map { it.distinctPlays }
                .flatten()
                .mapNotNull { it.playerOne }
                .sortedBy { it.lastName }
                .map { it.playerId.toString() to genericTeamGameStatusUseCase.formatPlayerName(it) }
                .distinct()
    }

    override fun getTabs(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        brand: Brand,
        logoType: LogoType
    ): List<WidgetTabsViewModel.Tab> {
        return if (data != null) {
            // Tab ids are the list indexes "0" and "1", read back by selectPlays; keep the team
            // order here in step with it.
            val (firstTeam, secondTeam) =
                if (genericTeamGameStatusUseCase.isHomeTeamSecond(leagueDataCrunchId))
                    data.away.competitor to data.home.competitor
                else data.home.competitor to data.away.competitor

            listOf(firstTeam, secondTeam).mapIndexed { index, team ->
                WidgetTabsViewModel.Tab(
                    key = index.toString(),
                    title = team.localizedPickerOptionName.get(brand),
                    imageUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                        competitor = team,
                        size = 150,
                        logoType = logoType
                    )
                )
            }
        } else {
            listOf()
        }
    }

    override fun getPeriods(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        brand: Brand
    ): List<Pair<String, String>> {
        return (listOf(
            "-1" to i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_PERIODS),
        )
            + getCategories(leagueDataCrunchId, data, selectedTab)
            .filter { it.category == PlaysByCategory.CategoryDataType.GOAL }
            .map { category ->
                category.playsByPeriod.map {
                    it.value.period.toString() to it.value.localizedPeriodTitle.get(brand)
                }
            }
            .flatten()
            .sortedBy { it.first }
            .distinct())
    }

    // endregion

    // region Plays Functions

    override fun getPlays(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        selectedPickerItems: Map<String, String>,
    ): List<Play> {
        return this.getCategories(leagueDataCrunchId, data, selectedTab)
            .asSequence()
            .map { it.distinctPlays }
            .flatten()
            .filter { it.applyFilters(selectedPickerItems) }
            .sortedBy { ((it.minutes ?: 0) + (it.additionalMinutes ?: 0)) * 60 + (it.seconds ?: 0) }
            .toList()
    }

    private fun Play.applyFilters(selectedPickerItems: Map<String, String?>): Boolean {
        return when {
            this.playType == Play.PlayDataType.UNKNOWN -> false
            // "-1" is the "all" entry put first in every picker, and a missing key also means no
            // filter; only a concrete value excludes plays that differ from it.
            selectedPickerItems["PlayType"].takeIf { it != "-1" } != null
                    && selectedPickerItems["PlayType"] != this.playType.customKey -> false

            selectedPickerItems["Players"].takeIf { it != "-1" } != null
                    && selectedPickerItems["Players"] != this.playerOne?.playerId.toString() -> false

            selectedPickerItems["Periods"].takeIf { it != "-1" } != null
                    && selectedPickerItems["Periods"] != this.period?.toString() -> false

            else -> true
        }
    }

    // endregion

    // region Shots Function

    override fun getCountForEachPlayType(
        leagueDataCrunchId: String,
        data: EventLocationPlaysResponse?,
        selectedTab: String?,
        selectedPickerItems: Map<String, String>,
        brand: Brand,
        logoType: LogoType,
    ): ShotsChartCountByPlayTypeData {
        // Counts use the same picker filters as getPlays, so the totals match the plotted points;
        // a type with no plays is absent from the map and shown as 0.
        val countForEachPlayType = this.getCategories(leagueDataCrunchId, data, selectedTab)
            .map { it.distinctPlays }
            .flatten()
            .filter { it.applyFilters(selectedPickerItems) }
            .groupBy { it.playType }
            .mapValues { it.value.count() }

        val team = this.getSelectedCompetitor(leagueDataCrunchId, data, selectedTab)
        val configurationTeam = configurationUseCase.getTeamByLeagueAndCompetitorId(
            leagueDataCrunchId,
            team?.competitorId
        )

        return ShotsChartCountByPlayTypeData(
            competitor = team,
            team = configurationTeam,
            competitorShortName = team?.localizedAbbreviation?.get(brand) ?: "",
            competitorImageUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                competitor = team,
                size = 150,
                logoType = logoType
            ),
            shots = ShotsChartCountByPlayTypeData.TitleValue(
                playTypeTitle = i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS),
                count = countForEachPlayType[Play.PlayDataType.SHOT] ?: 0,
            ),
            shotsOnGoal = ShotsChartCountByPlayTypeData.TitleValue(
                playTypeTitle = i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS_ON_GOAL_ABBREVIATION),
                count = countForEachPlayType[Play.PlayDataType.SHOT_ON_GOAL] ?: 0,
            ),
            goals = ShotsChartCountByPlayTypeData.TitleValue(
                playTypeTitle = i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOTS_GOALS),
                count = countForEachPlayType[Play.PlayDataType.GOAL] ?: 0,
            ),
        )
    }

    override fun isValid(dataState: DataState<EventLocationPlaysResponse, Throwable>): Boolean {
        return when (dataState) {
            is DataState.Error -> false
            else -> dataState.value()?.let { return it.hasAnyPlays() } ?: true
        }
    }

    private fun EventLocationPlaysResponse.hasAnyPlays(): Boolean {
        return this.home.hasNonUnknownPlays() || this.away.hasNonUnknownPlays()
    }

    private fun EventLocationPlays.hasNonUnknownPlays(): Boolean {
        return this.playsByCategory.any { category ->
            category.playsByPeriod.any { period ->
                period.value.plays.any { play ->
                    play.playType != Play.PlayDataType.UNKNOWN
                }
            }
        }
    }

    // endregion

    // region Parse to ViewData

    override fun playsToShotsChartData(plays: List<Play>): ShotsChartData {
        return ShotsChartData(
            points = plays.map { play -> play.toShotPoint() }
        )
    }

    private val Play.PlayDataType.playImage: TrikotImageResource
        get() = when (this) {
            Play.PlayDataType.GOAL -> ZenvaZoImageResources.SHOTS_CHART_SOCCER_GOAL
            Play.PlayDataType.SHOT -> ZenvaZoImageResources.SHOTS_CHART_SHOT
            Play.PlayDataType.SHOT_ON_GOAL -> ZenvaZoImageResources.SHOTS_CHART_SHOT_ON_GOAL
            // UNKNOWN plays are normally filtered out before drawing; this branch only keeps the
            // when exhaustive and draws nothing.
            Play.PlayDataType.UNKNOWN -> TrikotImageResource.none
        }

    //Plays belongs to a specific team on one side, so all X needs to send all to the same side.

    //X : 0 => 105
    // Y : 0 => 70
    // We need to know what team the play belongs.
    // 1. If team belongs to the right we need to convert (105-x, y) to have al the player on the same side.
    // 2. If team belongs to the left we need to convert (x, 70-y) to have al the player on the same side to get top half and bottom half
    private fun Play.toShotPoint(): ShotsData.Point {
        // Plays come in pitch coordinates, x 0 to 105 and y 0 to 70; a shot at or past midfield
        // (52.5) is mirrored to x' = 105 - x so every shot lands on one half, e.g. x 90 becomes
        // 15.
        val convertedX = when (xPosition >= 52.5f) {
            true -> 105f - xPosition
            false -> xPosition
        }

        // The mirror on y is the opposite of the one on x: right-half shots keep y and left-half
        // shots flip to 70 - y, so both sides face the same way after folding. Tie this condition
        // to the x one above; changing only one of them flips half the shots upside down.
        val convertedY = when (xPosition >= 52.5f) {
            true -> yPosition
            false -> 70f - yPosition
        }

        // Folded x is at most 52.5, so convertedX / 105 * 2 spans 0 to 1 before the 0.055 offset;
        // a shot at x 15 gives 15 / 105 * 2 + 0.055 ≈ 0.34. Folded y / 70 also spans 0 to 1.
        return ShotsData.Point(
            x = convertedY / 70f, // Inverted X and Y because we are using a vertical view when displaying
            y = (convertedX / 105f * 2) + 0.055f, // 0.055 = portion of the graph for the goal (we are using only the half of the graph)
            playId = playId,
            isGoal = playType == Play.PlayDataType.GOAL,
            imageType = playType.playImage,
            playType = playType
        )
    }

    override fun playsToNotablePlaysViewData(
        leagueDataCrunchId: String,
        plays: List<Play>,
        data: EventLocationPlaysResponse?,
        configuration: Configuration,
        logoType: LogoType
    ): List<NotablePlayViewData> {

        val localizedPlayType = { play: Play ->
            if (play.isOwnGoal) {
                i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOT_OWN_GOAL)
            } else {
                when (play.playType) {
                    Play.PlayDataType.GOAL -> i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOT_GOAL)
                    Play.PlayDataType.SHOT -> i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOT)
                    Play.PlayDataType.SHOT_ON_GOAL -> i18n.get(KWordTranslation.WIDGET_SHOTS_CHART_SHOT_ON_GOAL)
                    else -> ""
                }
            }
        }

        return plays.map { play ->
            val playerOnePrefix = formatPlayerNameOrEmpty(play.playerOne)
            val playerTwoSuffix = formatPlayerNameOrEmpty(play.playerTwo)

            val time = play.localizedFormattedTime.get(brand)

            val playType = localizedPlayType(play)
            val title = "$playType - $time"
            // The bold range is found by searching the title for the play type text; when the play
            // type is empty the range is taken from an empty match.
            val titleWithBold = RichText(
                text = title,
                ranges = listOf(
                    RichTextRange(
                        range = title.rangeOf(playType),
                        transform = StyleTransform(style = StyleTransform.Style.BOLD)
                    )
                ),
            )

            val logoTeamUrl = imageProviderUseCase.getRemoteImageTeamUrl(
                seoIdentifier = configuration.getTeamByLeagueAndCompetitorId(
                    leagueDataCrunchId,
                    play.competitorId
                )?.datacrunchId,
                competitorId = play.competitorId,
                size = 150,
                logoType = logoType
            )

            // The colour is only resolved when isHome is known; a play with no side gets a null
            // homeId rather than a default team colour.
            val homeId = play.isHome?.let { isHome ->
                when (isHome) {
                    true -> data?.home?.competitor?.primaryColor
                    false -> data?.away?.competitor?.primaryColor
                }
            }

            NotablePlayViewData(
                teamImageUrl = logoTeamUrl,
                topRichText = titleWithBold,
                middleText = playerOnePrefix,
                bottomText = playerTwoSuffix,
                playId = play.playId,
                competitorPrimaryColor = homeId,
                highlight = play.highlights(brand).firstOrNull()
            )
        }
    }

    // endregion

    companion object
}
