package com.evtara.media.sdk.model.configuration.sports

import kotlinx.serialization.Serializable

/**
 * The ids a team or league has in each content system: the sports data feed (datacrunch), the
 * news feed (dapi) and the scoreboard query.
 */
@Serializable
data class CmsIdentifiers(
    val datacrunch: String? = null,
    val dapi: String? = null,
    val dapiCategory: String? = null,
    val association: String? = null,
    val scoreboardQuery: String? = null,
) : java.io.Serializable
