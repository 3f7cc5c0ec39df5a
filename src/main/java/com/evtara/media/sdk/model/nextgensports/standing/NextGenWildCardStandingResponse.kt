package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName value is the polymorphic type tag that selects this class when decoding a
 * NextGenStanding.
 */
@Serializable
@SerialName("WILDCARD")
data class NextGenWildCardStandingResponse(
    val wildcardStandings: List<WildCardStanding>? = null,
    override val id: String,
    override val leagueId: Int?,
    override val provider: String?,
    override val redLines: List<Int>?,
    override val season: Int?,
    override val seasonType: String?,
    override val seasonTypeId: Int?,
    override val type: String?,
) : NextGenStanding {

    @Serializable
    data class WildCardStanding(
        private val name: String? = null,
        private val nameFr: String? = null,
        val divisionStandings: List<NextGenDivisionStandingResponse.DivisionStanding>? = null,
        val wildcardStandings: SubWildCardStanding? = null
    ) {
        // Derived from name/nameFr; not part of the serialized form
        @Transient
        val localizedName: LocalizeText = LocalizeText(
            en = name ?: "",
            fr = nameFr ?: name ?: ""
        )
        @Serializable
        data class SubWildCardStanding(
            val name: String? = null,
            val nameFr: String? = null,
            val competitorStandings: List<CompetitorStanding>? = null
        )
    }

    override fun toStandings(brand: Brand): List<Standings> {

        // Each wildcard group yields its division tables in order, then one wildcard table last; a
        // null wildcardStandings list gives an empty result.
        return wildcardStandings?.flatMap { wildcard ->

            val wildCardStats = wildcard.wildcardStandings?.competitorStandings?.toStatisticsResponses(brand)
                ?: listOf()


            // Null divisionStandings still emits the wildcard table alone, since orEmpty() runs
            // before plus().
            wildcard.divisionStandings?.map {  wildCardStanding ->
                Standings(
                    id = wildCardStanding.localizedNames.get(brand),
                    tableMetaData = StatsTableMetaData(
                        id = wildCardStanding.localizedNames.get(brand),
                        label = wildCardStanding.name,
                        labelFr = wildCardStanding.nameFr
                    ),
                    competitorStats = wildCardStanding.competitorStandings?.toStatisticsResponses(brand) ?: emptyList()
                )
            }.orEmpty().plus(
                Standings(
                    id = wildcard.localizedName.get(brand),
                    tableMetaData = StatsTableMetaData(
                        id = wildcard.localizedName.get(brand),
                        label = wildcard.wildcardStandings?.name,
                        labelFr = wildcard.wildcardStandings?.nameFr
                    ),
                    competitorStats = wildCardStats.orEmpty()
                )
            )
        }.orEmpty()
    }

    private fun List<CompetitorStanding>.toStatisticsResponses(
        brand: Brand
    ): List<StatisticsResponse> {
        return this.map {
            val standingsTeam = it.competitor
            StatisticsResponse(
                stats = it.stats?.entries?.associate { (key, value) ->
                    key to value?.localizedValue?.get(brand)
                } ?: emptyMap(), competitor = standingsTeam
            )
        }
    }

}
