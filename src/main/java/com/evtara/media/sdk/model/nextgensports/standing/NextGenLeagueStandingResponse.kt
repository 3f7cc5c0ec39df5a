package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Registered under the discriminator "LEAGUE", so a polymorphic NextGenStanding payload with that
 * type value decodes into this class.
 */
@Serializable
@SerialName("LEAGUE")
internal data class NextGenLeagueStandingResponse(
    val competitorStandings: List<CompetitorStanding>? = null,
    override val id: String,
    override val leagueId: Int? = null,
    override val provider: String? = null,
    override val redLines: List<Int> = emptyList(),
    override val season: Int? = null,
    override val seasonType: String? = null,
    override val seasonTypeId: Int? = null,
    override val type: String? = null,
) : NextGenStanding {
    /**
     * Always returns exactly one Standings, even when competitorStandings is null; that table then
     * has an empty list.
     */
    override fun toStandings(brand: Brand): List<Standings> {
        return listOf(
            Standings(
                id = id,
                tableMetaData = StatsTableMetaData(id = this.id),
                competitorStats = competitorStandings?.map {
                    // A stat with no value, or no localized text for this brand, still keeps its
                    // key and gets the orDefault() value instead of being dropped.
                    StatisticsResponse(
                        stats = it.stats?.mapValues { entry -> entry.value?.localizedValue?.get(brand).orDefault() }
                            .orEmpty(),
                        competitor = it.competitor
                    )
                }.orEmpty()
            )
        )
    }
}
