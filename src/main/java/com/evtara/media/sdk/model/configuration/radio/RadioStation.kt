package com.evtara.media.sdk.model.configuration.radio

import kotlinx.serialization.Serializable

/**
 * Radio station entity
 *
 * @param name Radio station name
 * @param streamUrl URL for radio stream
 * @param logoUrl Radio station logo URL
 */
@Serializable
data class RadioStation(
    val name: String,
    val streamUrl: String,
    val logoUrl: String
) : java.io.Serializable
