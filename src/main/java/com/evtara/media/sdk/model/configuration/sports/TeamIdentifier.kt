package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable

data class TeamIdentifier(
    val id: String,
    val competitorId: Int?,
    val leagueDatacrunchId: String? = null
    ) : SportIdentifier, Serializable {
    /**
     * Built from id alone, so competitorId and leagueDatacrunchId never change it.
     */
    override val identifier: String = "TeamIdentifier:$id"
}
