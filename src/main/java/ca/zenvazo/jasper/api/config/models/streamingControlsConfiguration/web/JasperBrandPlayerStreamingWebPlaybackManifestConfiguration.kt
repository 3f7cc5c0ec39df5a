package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a JSON object missing any key still
 * deserializes; null leaves that setting unspecified rather than false or zero.
 */
@Serializable
data class JasperBrandPlayerStreamingWebPlaybackManifestConfiguration(
    val availabilityWindowOverride: Int? = null,
    val disableAudio: Boolean? = null,
    val disableVideo: Boolean? = null,
    val disableText: Boolean? = null,
    val disableThumbnails: Boolean? = null,
    val defaultPresentationDelay: Float? = null,
    val segmentRelativeVttTiming: Boolean? = null,
    val raiseFatalErrorOnManifestUpdateRequestFailure: Boolean? = null,
    val continueLoadingWhenPaused: Boolean? = null
) {
    companion object {
        /**
         * All fields are null, so this is the same as decoding an empty object.
         */
        val DEFAULT = JasperBrandPlayerStreamingWebPlaybackManifestConfiguration()
    }
}
