package com.evtara.media.sdk.viewmodel.player.ar

import kotlinx.serialization.Serializable

/**
 * Serializable navigation payload; matchId defaults to null, so decoding works when it is absent.
 */
@Serializable
data class ARPlayerNavigationData(
    val matchId: String? = null,
)
