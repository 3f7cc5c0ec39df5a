package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * JasperBrandPlayerStreamingWebPlaybackHlsConfiguration
 * Configuration for HLS playback
 */
@Serializable
data class JasperBrandPlayerStreamingWebPlaybackHlsConfiguration(

    /**
     * Ignore errors with text streams and don't load them.
     */
    val ignoreTextStreamFailures: Boolean? = null,

    /**
     * Ignore errors with image streams and don't load them.
     */
    val ignoreImageStreamFailures: Boolean? = null,

    /**
     * In case that no audio codec appears in the manifest, the default audio codec to be used for playback.
     */
    val defaultAudioCodec: String? = null,

    /**
     * In case that no video codec appears in the manifest, the default video codec to be used for playback.
     */
    val defaultVideoCodec: String? = null,

    /**
     * Whether `EXT-X-PROGRAM-DATE-TIME` tags of the manifest are ignored for time reference.
     */
    val ignoreManifestProgramDateTime: Boolean? = null,

    /**
     * Manifest types for which `EXT-X-PROGRAM-DATE-TIME` tags are ignored.
     */
    val ignoreManifestProgramDateTimeForTypes: Array<String>? = null,

    /**
     * Mime type to force for media playlists.
     */
    val mediaPlaylistFullMimeType: String? = null,

    /**
     * Number of live segments from the end of the playlist to start playback from.
     */
    val liveSegmentsDelay: Int? = null,

    /**
     * Whether segments are played in sequence mode.
     */
    val sequenceMode: Boolean? = null,

    /**
     * Whether manifest timestamps are ignored in segments mode.
     */
    val ignoreManifestTimestampsInSegmentsMode: Boolean? = null,

    /**
     * Whether guessing of codecs is disabled.
     */
    val disableCodecGuessing: Boolean? = null,

    /**
     * Whether detection of closed captions is disabled.
     */
    val disableClosedCaptionsDetection: Boolean? = null,

    /**
     * Whether the low latency byte range optimization is allowed.
     */
    val allowLowLatencyByteRangeOptimization: Boolean? = null

) {

    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check makes equality fail against any
        // subclass instance, keeping the check symmetric.
        if (javaClass != other?.javaClass) return false

        other as JasperBrandPlayerStreamingWebPlaybackHlsConfiguration

        // Nullable fields compare with ==, so null equals only null and an unset field never
        // equals an explicit false.
        if (ignoreTextStreamFailures != other.ignoreTextStreamFailures) return false
        if (ignoreImageStreamFailures != other.ignoreImageStreamFailures) return false
        if (defaultAudioCodec != other.defaultAudioCodec) return false
        if (defaultVideoCodec != other.defaultVideoCodec) return false
        if (ignoreManifestProgramDateTime != other.ignoreManifestProgramDateTime) return false
        // A null array equals only another null array; two non-null arrays must hold the same
        // strings in the same order, so order in the configuration matters for equality.
        if (ignoreManifestProgramDateTimeForTypes != null) {
            if (other.ignoreManifestProgramDateTimeForTypes == null) return false
            if (!ignoreManifestProgramDateTimeForTypes.contentEquals(other.ignoreManifestProgramDateTimeForTypes)) return false
        } else if (other.ignoreManifestProgramDateTimeForTypes != null) return false
        if (mediaPlaylistFullMimeType != other.mediaPlaylistFullMimeType) return false
        if (liveSegmentsDelay != other.liveSegmentsDelay) return false
        if (sequenceMode != other.sequenceMode) return false
        if (ignoreManifestTimestampsInSegmentsMode != other.ignoreManifestTimestampsInSegmentsMode) return false
        if (disableCodecGuessing != other.disableCodecGuessing) return false
        if (disableClosedCaptionsDetection != other.disableClosedCaptionsDetection) return false
        if (allowLowLatencyByteRangeOptimization != other.allowLowLatencyByteRangeOptimization) return false

        return true
    }

    /**
     * Must stay in step with equals: any field added to one has to be added to the other, or equal
     * objects could hash differently.
     */
    override fun hashCode(): Int {
        // Each null field contributes 0, so DEFAULT, with every field null, hashes to 0.
        var result = ignoreTextStreamFailures?.hashCode() ?: 0
        result = 31 * result + (ignoreImageStreamFailures?.hashCode() ?: 0)
        result = 31 * result + (defaultAudioCodec?.hashCode() ?: 0)
        result = 31 * result + (defaultVideoCodec?.hashCode() ?: 0)
        result = 31 * result + (ignoreManifestProgramDateTime?.hashCode() ?: 0)
        // contentHashCode keeps the hash consistent with the contentEquals check above; using the
        // array's own hashCode would give equal objects different hashes.
        result = 31 * result + (ignoreManifestProgramDateTimeForTypes?.contentHashCode() ?: 0)
        result = 31 * result + (mediaPlaylistFullMimeType?.hashCode() ?: 0)
        // An Int hashes to itself, so it is added directly; a null delay and a delay of 0
        // contribute the same value, which only risks a collision, not inequality.
        result = 31 * result + (liveSegmentsDelay ?: 0)
        result = 31 * result + (sequenceMode?.hashCode() ?: 0)
        result = 31 * result + (ignoreManifestTimestampsInSegmentsMode?.hashCode() ?: 0)
        result = 31 * result + (disableCodecGuessing?.hashCode() ?: 0)
        result = 31 * result + (disableClosedCaptionsDetection?.hashCode() ?: 0)
        result = 31 * result + (allowLowLatencyByteRangeOptimization?.hashCode() ?: 0)
        return result
    }

    /**
     * DEFAULT leaves every field null; the VOD and LIVE constants hold the values a caller can
     * fall back on when a field is unset.
     */
    companion object {

        /**
         * The default instance of `JasperBrandPlayerStreamingWebPlaybackHlsConfiguration` with all fields set to null.
         */
        val DEFAULT: JasperBrandPlayerStreamingWebPlaybackHlsConfiguration = JasperBrandPlayerStreamingWebPlaybackHlsConfiguration()

        /**
         * Default values for VOD.
         */
        const val VOD_IGNORE_TEXT_STREAM_FAILURES: Boolean = false
        const val VOD_IGNORE_IMAGE_STREAM_FAILURES: Boolean = false
        const val VOD_IGNORE_MANIFEST_PROGRAM_DATE_TIME: Boolean = false
        const val VOD_IGNORE_MANIFEST_TIMESTAMPS_IN_SEGMENTS_MODE: Boolean = false
        const val VOD_DISABLE_CODEC_GUESSING: Boolean = false
        const val VOD_DISABLE_CLOSED_CAPTIONS_DETECTION: Boolean = false
        /**
         * Low latency byte range optimization is the only flag whose VOD default is true; every
         * other VOD default is false.
         */
        const val VOD_ALLOW_LOW_LATENCY_BYTE_RANGE_OPTIMIZATION: Boolean = true

        /**
         * Default values for live.
         */
        const val LIVE_IGNORE_TEXT_STREAM_FAILURES: Boolean = false
        const val LIVE_IGNORE_IMAGE_STREAM_FAILURES: Boolean = false
        const val LIVE_IGNORE_MANIFEST_PROGRAM_DATE_TIME: Boolean = false
        const val LIVE_IGNORE_MANIFEST_TIMESTAMPS_IN_SEGMENTS_MODE: Boolean = false
        const val LIVE_DISABLE_CODEC_GUESSING: Boolean = false
        const val LIVE_DISABLE_CLOSED_CAPTIONS_DETECTION: Boolean = false
        /**
         * Likewise for live, this is the only default that is true; the live values currently
         * match the VOD values one for one.
         */
        const val LIVE_ALLOW_LOW_LATENCY_BYTE_RANGE_OPTIMIZATION: Boolean = true
    }
}
