package com.evtara.media.sdk.model.configuration.sports

/**
 * Every field is an optional string, so absent figures stay null rather than zero.
 */
data class StatData(
    val ranking: String? = null,
    val value: String? = null,
    val leader: String? = null,
    val nbPlayers: String? = null
)
