package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Every section is nullable and defaults to null, so a payload that omits any of them still
 * deserializes; a missing section means no override from this configuration.
 */
@Serializable
data class JasperBrandPlayerStreamingWebPlaybackConfiguration(
    val manifest: JasperBrandPlayerStreamingWebPlaybackManifestConfiguration? = null,
    val mediaSource: JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration? = null,
    val hls: JasperBrandPlayerStreamingWebPlaybackHlsConfiguration? = null,
    val dash: JasperBrandPlayerStreamingWebPlaybackDashConfiguration? = null,
) {

    companion object {
        /**
         * Built with every section null, so it carries no overrides at all.
         */
        val DEFAULT = JasperBrandPlayerStreamingWebPlaybackConfiguration()

        /**
         * Live and VOD defaults are kept as separate constants, so they can diverge without
         * touching each other.
         */
        const val LIVE_CONTINUE_LOADING_WHEN_PAUSED = false
        const val LIVE_DISABLE_AUDIO = false
        const val LIVE_DISABLE_TEXT = false
        const val LIVE_DISABLE_THUMBNAILS = false
        const val LIVE_DISABLE_VIDEO = false
        const val LIVE_FORCE_TRANSMUX = false
        /**
         * Only the fake-encryption-in-init flags default to true, for live and VOD alike; every
         * other flag here defaults to false.
         */
        const val LIVE_INSERT_FAKE_ENCRYPTION_IN_INIT = true
        const val LIVE_RAISE_FATAL_ERROR_ON_MANIFEST_UPDATE_REQUEST_FAILURE = false
        const val LIVE_SEGMENT_RELATIVE_VTT_TIMING = false
        const val VOD_CONTINUE_LOADING_WHEN_PAUSED = false
        const val VOD_DISABLE_AUDIO = false
        const val VOD_DISABLE_TEXT = false
        const val VOD_DISABLE_THUMBNAILS = false
        const val VOD_DISABLE_VIDEO = false
        const val VOD_FORCE_TRANSMUX = false
        const val VOD_INSERT_FAKE_ENCRYPTION_IN_INIT = true
        const val VOD_RAISE_FATAL_ERROR_ON_MANIFEST_UPDATE_REQUEST_FAILURE = false
        const val VOD_SEGMENT_RELATIVE_VTT_TIMING = false
    }

}
