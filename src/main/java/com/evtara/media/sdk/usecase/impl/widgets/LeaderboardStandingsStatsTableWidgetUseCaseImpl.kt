package com.evtara.media.sdk.usecase.impl.widgets

import com.evtara.media.sdk.date.DateFormatter
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.LocalizedDateTimeFormat
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.domain.Statistics
import com.evtara.media.sdk.model.nextgensports.EventStatus
import com.evtara.media.sdk.model.nextgensports.response.LeaderboardStandingsResponse
import com.evtara.media.sdk.usecase.widgets.LeaderboardStandingsStatsTableWidgetUseCase
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableFactory
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewData
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.evtara.media.sdk.viewmodel.widgets.stats.StatsTableParams
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import org.koin.core.annotation.Single

@Single
internal class LeaderboardStandingsStatsTableWidgetUseCaseImpl(
    private val statsTableFactory: StatsTableFactory,
    dateFormatterFactory: DateFormatterFactory,
) : LeaderboardStandingsStatsTableWidgetUseCase {
    private val dateFormatter: DateFormatter = dateFormatterFactory.createDateFormatter(LocalizedDateTimeFormat.TimeAmPm)

    override fun isDataNullOrEmpty(data: LeaderboardStandingsResponse?): Boolean =
        data?.playerList.isNullOrEmpty()

    private fun buildStatistics(
        params: StatsTableParams<LeaderboardStandingsResponse>,
    ): List<Statistics> {
        // A missing player list yields an empty table.
        return (params.data?.playerList ?: emptyList<LeaderboardStandingsResponse.LeaderboardStanding>())
            .map { standing ->
                Statistics(
                    id = standing.player.playerId,
                    stats = buildStatsMap(standing),
                    competitor = emptyMap(),
                    player = standing.player.toPlayer(),
                    teamSeoIdentifier = standing.player.seoIdentifier,
                    playerId = standing.player.playerId,
                    playerSeoIdentifier = standing.player.seoIdentifier,
                )
            }
    }

    private fun formatThruOrTeeTime(stats: LeaderboardStandingsResponse.LeaderboardPlayerStats): String {
        // A status string matching no known EventStatus key, or no status at all, is treated as
        // UNKNOWN.
        val status = stats.status?.let { EventStatus.entries.firstOrNull { s -> it in s.keys } } ?: EventStatus.UNKNOWN
        val formattedThru = stats.thru
            .takeIf { status.started && it != "0" }
        val formattedTeeTime = dateFormatter.formatNullableDate(stats.teeOffTimeGMT)
        // Falls back to the tee time, then to an empty string when neither is available.
        return formattedThru.orDefault(formattedTeeTime ?: "")
    }

    private fun parseRoundScores(value: JsonArray) = value.mapNotNull { element ->
        (element as? JsonObject)?.let {
            // Entries missing a primitive round or score are dropped rather than failing the whole
            // list.
            val roundJsonPrimitive = it.get("round") as? JsonPrimitive ?: return@let null
            val scoreJsonPrimitive = it.get("score") as? JsonPrimitive ?: return@let null
            "round${roundJsonPrimitive.content}" to scoreJsonPrimitive.content
        }
    }

    // Flattens the serialized player stats into string values, expanding the round scores into one entry per round
    private fun buildStatsMap(standing: LeaderboardStandingsResponse.LeaderboardStanding): Map<String, String> {
        // Players without stats get an empty map rather than being left out of the table.
        standing.stats ?: return emptyMap()
        // Serializing to JSON gives every stat field under its serialized name as the table key
        // without listing fields by hand.
        val stats = standing.stats.let { Json.encodeToJsonElement(it).jsonObject }
        return stats.entries.map { (key, value) ->
            when (value) {
                is JsonPrimitive -> {
                    // The raw thru value is replaced by the formatted thru-or-tee-time text.
                    if (key == "thru") {
                        listOf(key to formatThruOrTeeTime(standing.stats))
                    } else {
                        listOf(key to value.content)
                    }
                }
                is JsonArray -> {
                    // Round scores become keys like "round1", "round2"; other arrays and nested
                    // objects are not shown.
                    if (key == "roundScores") {
                        parseRoundScores(value)
                    } else {
                        emptyList()
                    }
                }
                else -> emptyList()
            }
        }.flatten().toMap()
    }

    override fun createStatsTableViewData(
        params: StatsTableParams<LeaderboardStandingsResponse>,
    ): StatsTableViewData<StatsTableItemViewData> = statsTableFactory.createStatsTableViewData(
        params = params,
        statistics = buildStatistics(params)
    )
}
