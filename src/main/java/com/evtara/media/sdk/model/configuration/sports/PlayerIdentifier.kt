package com.evtara.media.sdk.model.configuration.sports

import com.evtara.media.sdk.model.datacrunch.Player
import kotlinx.serialization.Serializable

@Serializable
data class PlayerIdentifier(val playerId: Int, val playerSeoId: String,
                            val competitorId: Int?, val leagueAbbreviation: String? = null) : SportIdentifier, java.io.Serializable {
    /**
     * The identifier joins the numeric id and seo id with no separator, so id 12 with "3-x" and id
     * 123 with "-x" both give "PlayerIdentifier:123-x".
     */
    override val identifier: String = "PlayerIdentifier:$playerId$playerSeoId"

    /**
     * Placeholders with no matching value become empty strings; any placeholder not listed stays
     * in the url unchanged.
     */
    fun buildUrlFromTemplate(
        url: String,
        eventTemplateUrlParams: EventTemplateUrlParams? = null,
        league: TeamEntity.League? = null
    ): String = url
        .replace("{model.id}", "$playerId")
        .replace("{model.seoIdentifier}", playerSeoId)
        .replace("{model.sportType}", league?.sportType?.customKey.orEmpty())
        .replace("{model.league.cmsId.datacrunch}", league?.cmsIdentifiers?.datacrunch.orEmpty())
        .replace("{model.league.cmsId.dapi}", league?.cmsIdentifiers?.dapi.orEmpty())
        .replace("{eventId}", eventTemplateUrlParams?.eventId.orEmpty())
}

fun Player.toPlayerIdentifier(leagueAbbreviation: String?) = PlayerIdentifier(playerId, seoIdentifier, competitorId, leagueAbbreviation)
