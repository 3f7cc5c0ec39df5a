package com.evtara.media.sdk.model.configuration.sports

import java.io.Serializable

data class LeagueIdentifier(
    val id: String,
    val datacrunchId: String
) : SportIdentifier, Serializable {

    /**
     * The key is built only from datacrunchId, so two instances with the same datacrunchId but
     * different ids share one identifier.
     */
    private val key = "LeagueIdentifier:$datacrunchId"

    override val identifier: String
        get() = key
}
