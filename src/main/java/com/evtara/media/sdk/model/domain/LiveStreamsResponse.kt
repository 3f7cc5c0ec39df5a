package com.evtara.media.sdk.model.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A data class representing a live streams response object.
 *
 * @param rdsStreamList A json collection containing various RDS live streams.
 * @param tsnStreamList A json collection containing various TSN live streams.
 */
@Serializable
data class LiveStreamsResponse(
    @SerialName("RDS")
    val rdsStreamList: List<LiveStream>,

    @SerialName("TSN")
    val tsnStreamList: List<LiveStream>
)
