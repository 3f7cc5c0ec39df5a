package com.evtara.media.sdk.model.datacrunch.stats.standings

import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Models a wild card standing table which contains divisions and a wildcard table
 *
 * @param id table unique identifier
 * @param divisions inner divisions standing lists
 * @param wildcard wildcard standing list
 */
@Serializable
data class StandingsWildCard(
    val id: String,
    val divisions: List<StandingsWildCardDivision>,
    val wildcard: List<StatisticsResponse>,
    @SerialName("redLines")
    val delimitersIndexes: List<Int> = emptyList()
) : java.io.Serializable {

    /**
     * Transforms the [StandingsWildCard] to a list of [Standings]
     *
     * @param tableName the label of the wildcard table
     * @return List of [Standings] matching the [StandingsWildCard]
     */
    fun toStandingsList(tableName: String): List<Standings> {
        // Each division becomes its own table, with the affiliation id as both table id and
        // metadata id. The wildcard table is always appended last, so the result has
        // divisions.size + 1 entries.
        return divisions.map { division ->
            Standings(
                id = division.affiliationId.toString(),
                tableMetaData = StatsTableMetaData(
                    id = division.affiliationId.toString(),
                    label = division.localizedLabel.en,
                    labelFr = division.localizedLabel.fr
                ),
                competitorStats = division.leaders
            )
        } + Standings(
            id = id,
            tableMetaData = StatsTableMetaData(
                id = id,
                label = tableName,
                labelFr = tableName
            ),
            competitorStats = wildcard,
            // Remove 1 from each index
            delimitersIndexes = delimitersIndexes.map { it - 1 }
        )
    }
}
