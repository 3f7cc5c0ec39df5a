package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.widgets.RaceLeadersWidgetUseCase
import com.evtara.media.sdk.viewmodel.components.DonutSlice
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderChartData
import com.evtara.media.sdk.viewmodel.widgets.raceleaders.RaceLeaderItemData
import org.koin.core.annotation.Single

@Single
internal class RaceLeadersWidgetUseCaseImpl(
    private val imageProviderUseCase: ImageProviderUseCase
) : RaceLeadersWidgetUseCase {

    /**
     * Content is valid only when both leaders and tints are non-empty; a response with leaders but
     * no tints fails.
     */
    override fun isContentValid(raceLeadersResponse: RaceLeadersResponse?): Boolean =
        raceLeadersResponse?.leaders.isNullOrEmpty().not() && raceLeadersResponse?.tints.isNullOrEmpty().not()

    /**
     * Sums the lap counts across all race leader tints.
     * Each tint represents a segment of laps assigned to a leader.
     *
     * @param slices List of [RaceLeadersResponse.RaceLeaderTint] representing segments in the donut chart
     * @return Total number of laps covered by all tint segments
     */
    private fun sumLapCount(slices: List<RaceLeadersResponse.RaceLeaderTint>): Int {
        // Lap ranges are inclusive at both ends, so a tint from lap 1 to lap 10 counts 10 laps,
        // not 9.
        return slices.sumOf { tint -> tint.endLap - tint.startLap + 1 }
    }

    /**
     * Creates an empty [RaceLeaderChartData] object.
     * Used when chart data is null.
     */
    private fun emptyChartData(): RaceLeaderChartData = RaceLeaderChartData(
        leaderSlices = emptyList(),
        laps = null,
    )

    /**
     * Maps a [RaceLeadersResponse] to a [RaceLeaderChartData] used to render the donut chart.
     *
     * Each slice's value reflects its proportion over the total number of laps,
     * and the associated color is resolved from the team's colour.
     *
     * @param response The input [RaceLeadersResponse]
     * @return A [RaceLeaderChartData] to be used for rendering the race leaders chart
     */
    private fun toChartData(response: RaceLeadersResponse): RaceLeaderChartData {
        // Total is the denominator for every slice; with empty tints no slice is built, so the
        // zero total is never divided by.
        val total = sumLapCount(response.tints)
        val slices = response.tints.map { tint ->
            val segment = tint.endLap - tint.startLap + 1
            // Slice value is a fraction of the whole, e.g. tints of 30 and 10 laps give 0.75 and
            // 0.25, so slices sum to 1.
            DonutSlice(
                percents = segment.toFloat() / total.toFloat(),
                color = tint.teamColour.toColor()
            )
        }
        return RaceLeaderChartData(
            leaderSlices = slices,
            laps = response.currentLap.toString()
        )
    }

    /**
     * Maps a [RaceLeadersResponse] to a list of [RaceLeaderItemData] used to populate the leader list.
     *
     * - Constructs a logo URL using the team's SEO ID and the specified [logoType]
     * - Maps all lap statistics and position information
     *
     * @param response The input [RaceLeadersResponse]
     * @param logoType Desired logo style
     * @return A list of [RaceLeaderItemData] ready for rendering
     */
    private fun toItemsData(response: RaceLeadersResponse, logoType: LogoType): List<RaceLeaderItemData> {
        // Logo URL is requested at a fixed width of 150 and stays null when the leader has no
        // competitor SEO id.
        return response.leaders.map { leader ->
            RaceLeaderItemData(
                id = leader.playerId.toString(),
                carNumber = leader.carNumber.toString(),
                position = leader.currentPosition,
                driver = leader.playerShortName,
                teamUrl = leader.competitorSeoId?.let { seoId ->
                    imageProviderUseCase.getRemoteImageTeamUrl(
                        seoIdentifier = seoId,
                        size = 150,
                        logoType = logoType,
                    )
                },
                teamColor = leader.teamColour.toColor(),
                leadingLaps = leader.laps,
                totalLeadingLaps = leader.total.toString(),
            )
        }
    }

    /**
     * A null response gives a chart with no slices and no current lap rather than failing.
     */
    override fun createChartData(data: RaceLeadersResponse?): RaceLeaderChartData {
        return if (data == null) {
            emptyChartData()
        } else {
            toChartData(data)
        }
    }

    /**
     * A null response gives an empty leader list.
     */
    override fun createRaceLeadersItemsData(data: RaceLeadersResponse?, logoType: LogoType): List<RaceLeaderItemData> {
        return if (data == null) {
            emptyList()
        } else {
            toItemsData(data, logoType)
        }
    }
}
