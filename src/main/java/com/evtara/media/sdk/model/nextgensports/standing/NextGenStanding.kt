package com.evtara.media.sdk.model.nextgensports.standing

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import kotlinx.serialization.Serializable

/**
 * Sealed so kotlinx.serialization can resolve every subtype, each chosen by its SerialName.
 */
@Serializable
sealed interface NextGenStanding {
    val id: String
    /**
     * Only id is required; every other field may be absent.
     */
    val leagueId: Int?
    val provider: String?
    val redLines: List<Int>?
    val season: Int?
    val seasonType: String?
    val seasonTypeId: Int?
    val type: String?

    fun toStandings(brand: Brand): List<Standings>
}
