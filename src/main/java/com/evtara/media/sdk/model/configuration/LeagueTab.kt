package com.evtara.media.sdk.model.configuration

import kotlinx.serialization.Serializable

/**
 * Implements both kotlinx and Java serialization, so one type serves decoding and Java
 * Serializable passing.
 */
@Serializable
data class LeagueTab(
    val datacrunchId: String,
    val title: String
) : java.io.Serializable
