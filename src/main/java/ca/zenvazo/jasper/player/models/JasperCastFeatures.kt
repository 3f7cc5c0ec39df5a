package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * No defaults, so a serialized form must carry all four fields to decode.
 */
@Serializable
data class JasperCastFeatures(
    val upNextEnabled: Boolean,
    val surroundSoundEnabled: Boolean,
    val quality: String,
    val skipBreaks: JasperCastConfigSkipBreaks,
)
