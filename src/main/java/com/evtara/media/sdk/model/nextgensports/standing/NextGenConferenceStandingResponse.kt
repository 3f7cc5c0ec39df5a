package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "CONFERENCE" lets polymorphic decoding pick this type from the standing's type
 * discriminator.
 */
@Serializable
@SerialName("CONFERENCE")
data class NextGenConferenceStandingResponse(
    val conferenceStandings: List<ConferenceStanding>? = null,
    override val id: String,
    override val leagueId: Int?,
    override val provider: String?,
    override val redLines: List<Int>?,
    override val season: Int?,
    override val seasonType: String?,
    override val seasonTypeId: Int?,
    override val type: String?,
) : NextGenStanding {
    /**
     * Null conference list yields an empty list; each conference becomes one table and a null
     * competitor list gives an empty table.
     */
    override fun toStandings(brand: Brand): List<Standings> {
        return conferenceStandings?.map {
            // A conference with no name still produces a table, with an empty id and empty primary
            // and secondary titles.
            Standings(
                id = it.name ?: "",
                tableMetaData =
                    StatsTableMetaData(
                        id = it.name.orEmpty(),
                        label = it.name.orEmpty(),
                        labelFr = it.nameFr.orEmpty(),
                    ),
                competitorStats =
                    it.competitorStandings?.map { standing ->
                        val competitor = standing.competitor
                        // A stat whose entry is null, has no localized values, or lacks the given
                        // brand maps to null rather than being dropped, so every stat key the
                        // response carried stays present.
                        val statistcs =
                            standing.stats?.mapValues { localizedResponseStatistics ->
                                localizedResponseStatistics.value?.localizedValue?.get(brand)
                            } ?: emptyMap()
                        StatisticsResponse(
                            competitor = competitor,
                            stats = statistcs,
                        )
                    } ?: emptyList(),
            )
        } ?: emptyList()
    }

    @Serializable
    data class ConferenceStanding(
        val name: String? = null,
        val nameFr: String? = null,
        val competitorStandings: List<CompetitorStanding>? = null,
    )
}
