package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.model.datacrunch.response.RacingTournamentResponse
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.usecase.widgets.RacingResultsStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import org.koin.core.annotation.Single

/**
 * Singleton use case that builds the racing results table from the first event of the tournament
 * only.
 */
@Single
internal class RacingResultsStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
) : RacingResultsStatsTableWidgetUseCase {

    /**
     * Empty when there is no event, or the first event has no player stats; later events are never
     * checked.
     */
    override fun isDataNullOrEmpty(data: RacingTournamentResponse?): Boolean {
        return data?.events?.firstOrNull()?.playerEventStatsList.isNullOrEmpty()
    }

    private fun buildStatistics(params: StatsTableParams<RacingTournamentResponse>): List<Statistics> {
        // Rows come only from the first event; the player object and its SEO identifiers are
        // attached so the table can resolve logos and links.
        return params.data?.events?.firstOrNull()?.playerEventStatsList?.map { stat ->
            Statistics(
                id = stat.player.playerId.toString(),
                stats = stat.stats,
                player = stat.player,
                teamSeoIdentifier = stat.player.teamSeoIdentifier,
                competitorId = stat.player.competitorId,
            )
        } ?: emptyList()
    }

    override fun createStatsTableViewData(
        params: StatsTableParams<RacingTournamentResponse>,
    ): StatsTableViewData<StatsTableItemViewData> {
        return statsTableFactory.createStatsTableViewData(
            params = params,
            statistics = buildStatistics(params),
        )
    }
}
