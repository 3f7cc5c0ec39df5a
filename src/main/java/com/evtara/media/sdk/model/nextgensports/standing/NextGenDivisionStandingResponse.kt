package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.DivisionStandingsResponse
import com.evtara.media.sdk.model.datacrunch.stats.StatisticsResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StatsTableMetaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * "DIVISION" is the type discriminator that selects this subclass when a NextGenStanding is
 * decoded.
 */
@Serializable
@SerialName("DIVISION")
data class NextGenDivisionStandingResponse(
    val divisionStandings: List<DivisionStanding>? = null,
    override val type: String?,
    override val seasonTypeId: Int?,
    override val seasonType: String?,
    override val season: Int?,
    override val redLines: List<Int>?,
    override val provider: String?,
    override val leagueId: Int?,
    override val id: String
) : NextGenStanding {

    @Serializable
    data class DivisionStanding(
        val name: String? = null,
        val nameFr: String? = null,
        val competitorStandings: List<CompetitorStanding>? = null
    ) {
        @Transient
        val localizedNames = LocalizeText(name.orEmpty(), nameFr ?: name.orEmpty())
    }

    override fun toStandings(brand: Brand): List<Standings> {
        // Produces one Standings per division, in source order. Null divisions give an empty list.
        return divisionStandings?.map { divStanding ->
            val divisionNameLocalized = divStanding.localizedNames[brand]
            val tableMetaData = StatsTableMetaData(divStanding.localizedNames[brand], divStanding.name, divStanding.nameFr)
            val statsResponse = divStanding.competitorStandings?.map { compStanding ->
                val competitor = compStanding.competitor
                // Stats without a localized value for this brand are kept with a null value, not
                // dropped.
                val stats = compStanding.stats?.mapValues { it.value?.localizedValue?.get(brand) }.orEmpty()
                StatisticsResponse(stats = stats, competitor = competitor)
            }.orEmpty()

            Standings(
                divisionNameLocalized,
                tableMetaData,
                statsResponse
            )
        }.orEmpty()
    }

    fun toWidgetStanding(brand: Brand, targetCompetitorId: Int?): DivisionStandingsResponse {
        // Division that contains the target competitor
        val competitorDivStanding = divisionStandings?.find { divisionStanding ->
            divisionStanding.competitorStandings?.any { it.competitor["competitorId"]?.toInt() == targetCompetitorId } == true
        }

        val competitorStats = competitorDivStanding?.competitorStandings?.let { standings ->
            standings.map { compStanding ->
                val competitor = Competitor(
                    id = compStanding.competitor["id"].orEmpty(),
                    competitorId = compStanding.competitor["competitorId"]?.toIntOrNull() ?: 0,
                    seoIdentifier = compStanding.competitor["seoIdentifier"].orEmpty(),
                    shortName = compStanding.competitor["shortName"].orEmpty(),
                    shortNameFr = compStanding.competitor["shortNameFr"].orEmpty()
                )
                // Unlike toStandings, a missing localized value becomes an empty string here, so
                // every stat key stays present with a non-null value.
                val stats = compStanding.stats?.mapValues { it.value?.localizedValue?.get(brand).orEmpty() }.orEmpty()
                DivisionStandingsResponse.CompetitorStats(competitor, stats)
            }
        }.orEmpty()

        // When no division matches, this returns an empty division name and no competitor stats,
        // not null.
        return DivisionStandingsResponse(
            id,
            redLines ?: emptyList(),
            DivisionStandingsResponse.Division(
                competitorDivStanding?.name.orEmpty(),
                competitorDivStanding?.nameFr.orEmpty()
            ),
            competitorStats
        )
    }
}
