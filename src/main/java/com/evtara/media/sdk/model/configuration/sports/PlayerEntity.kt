package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable
import com.evtara.media.sdk.model.entity.EventInfo
import com.evtara.media.sdk.model.entity.ResolvableEntity

@kotlinx.serialization.Serializable
data class PlayerEntity(
    val playerId: Int,
    val playerSeoId: String,
    val competitorId: Int?
) : Serializable, ResolvableEntity {

    /**
     * Fills the placeholders of a URL template with this player's ids,
     * the league's CMS ids and the event id; missing values become empty.
     */
    fun resolveUrl(
        url: String,
        eventInfo: EventInfo? = null,
        league: TeamEntity.League? = null,
    ): String {
        val eventId = eventInfo?.eventId ?: ""
        val leagueDatacrunchId = league?.cmsIdentifiers?.datacrunch ?: ""
        val leagueDapiId = league?.cmsIdentifiers?.dapi ?: ""

        // Replacements run in sequence, so a substituted value containing a later placeholder,
        // like an seo id holding {eventId}, is replaced too; placeholders not listed stay
        // unchanged.
        return url.replace("{model.id}", playerId.toString())
            .replace("{model.seoIdentifier}", playerSeoId)
            .replace("{model.league.cmsId.datacrunch}", leagueDatacrunchId)
            .replace("{model.league.cmsId.dapi}", leagueDapiId)
            .replace("{eventId}", eventId)
    }
}
