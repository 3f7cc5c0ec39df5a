package com.evtara.media.sdk.model.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.Statistics
import kotlinx.serialization.Serializable

@Serializable
data class StandingsWildCard(
    val id: String,
    val divisions: List<StandingsWildCardDivision>,
    val wildcard: List<Statistics>,
) : java.io.Serializable {
    /**
     * Returns one table per division in list order, then the wildcard table last, so the list
     * holds divisions.size + 1 entries and is never empty.
     */
    fun toStandings(tableName: String): List<Standings> {
        // The wildcard table uses tableName as both its English and French label.
        return divisions.map { division ->
            Standings(
                division.affiliationId.toString(),
                tableMetaData =
                    StatsTableMetaData(
                        division.affiliationId.toString(),
                        division.localizedText.en,
                        division.localizedText.fr,
                    ),
                competitorStats = division.leaders,
            )
        } +
            Standings(
                id,
                StatsTableMetaData(id, tableName, tableName),
                wildcard,
            )
    }
}
