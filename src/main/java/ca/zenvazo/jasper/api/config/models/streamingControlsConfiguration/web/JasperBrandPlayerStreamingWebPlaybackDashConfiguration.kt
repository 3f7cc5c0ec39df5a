package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a payload may omit any key and still decode;
 * null means the value was not configured, leaving callers to pick a fallback such as the VOD_ or
 * LIVE_ constants below.
 */
@Serializable
data class JasperBrandPlayerStreamingWebPlaybackDashConfiguration(
    val clockSyncUri: String? = null,
    val ignoreDrmInfo: Boolean? = null,
    val disableXlinkProcessing: Boolean? = null,
    val xlinkFailGracefully: Boolean? = null,
    val ignoreMinBufferTime: Boolean? = null,
    val autoCorrectDrift: Boolean? = null,
    val initialSegmentLimit: Int? = null,
    val ignoreSuggestedPresentationDelay: Boolean? = null,
    val ignoreEmptyAdaptationSet: Boolean? = null,
    val ignoreMaxSegmentDuration: Boolean? = null,
    val keySystemsByURI: Map<String, String>? = null,
    val sequenceMode: Boolean? = null,
    val enableAudioGroups: Boolean? = null,
    val multiTypeVariantsAllowed: Boolean? = null,
    val useStreamOnceInPeriodFlattening: Boolean? = null,
    val updatePeriod: Int? = null,
    val enableFastSwitching: Boolean? = null,
) {
    companion object {
        /**
         * An instance with every field null, usable when no DASH configuration is supplied.
         */
        val DEFAULT: JasperBrandPlayerStreamingWebPlaybackDashConfiguration = JasperBrandPlayerStreamingWebPlaybackDashConfiguration()

        /**
         * Fallbacks for video on demand. Not every field has one: clockSyncUri,
         * initialSegmentLimit, keySystemsByURI, multiTypeVariantsAllowed and updatePeriod have no
         * constant here.
         */
        const val VOD_IGNORE_DRM_INFO: Boolean = false
        const val VOD_DISABLE_XLINK_PROCESSING: Boolean = false
        const val VOD_XLINK_FAIL_GRACEFULLY: Boolean = false
        const val VOD_IGNORE_MIN_BUFFER_TIME: Boolean = false
        const val VOD_AUTO_CORRECT_DRIFT: Boolean = true
        const val VOD_IGNORE_SUGGESTED_PRESENTATION_DELAY: Boolean = false
        const val VOD_IGNORE_EMPTY_ADAPTATION_SET: Boolean = false
        const val VOD_IGNORE_MAX_SEGMENT_DURATION: Boolean = false
        const val VOD_SEQUENCE_MODE: Boolean = false
        const val VOD_ENABLE_AUDIO_GROUPS: Boolean = false
        const val VOD_USE_STREAM_ONCE_IN_PERIOD_FLATTENING: Boolean = false
        const val VOD_ENABLE_FAST_SWITCHING: Boolean = true

        /**
         * Fallbacks for live playback. They currently hold the same values as the VOD set, so a
         * change meant for both must be made in both places.
         */
        const val LIVE_IGNORE_DRM_INFO: Boolean = false
        const val LIVE_DISABLE_XLINK_PROCESSING: Boolean = false
        const val LIVE_XLINK_FAIL_GRACEFULLY: Boolean = false
        const val LIVE_IGNORE_MIN_BUFFER_TIME: Boolean = false
        const val LIVE_AUTO_CORRECT_DRIFT: Boolean = true
        const val LIVE_IGNORE_SUGGESTED_PRESENTATION_DELAY: Boolean = false
        const val LIVE_IGNORE_EMPTY_ADAPTATION_SET: Boolean = false
        const val LIVE_IGNORE_MAX_SEGMENT_DURATION: Boolean = false
        const val LIVE_SEQUENCE_MODE: Boolean = false
        const val LIVE_ENABLE_AUDIO_GROUPS: Boolean = false
        const val LIVE_USE_STREAM_ONCE_IN_PERIOD_FLATTENING: Boolean = false
        const val LIVE_ENABLE_FAST_SWITCHING: Boolean = true
    }
}
