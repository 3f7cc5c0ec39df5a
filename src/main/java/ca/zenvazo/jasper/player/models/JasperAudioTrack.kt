package ca.zenvazo.jasper.player.models

import kotlinx.serialization.Serializable

/**
 * Serializable so a track can be encoded and decoded through kotlinx.serialization.
 */
@Serializable
data class JasperAudioTrack(
    val language: String,
    val isDescribedVideo: Boolean
)
