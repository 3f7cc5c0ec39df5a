package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a JSON payload may omit any key; null means the
 * setting was not provided and the caller must fall back to one of the companion defaults.
 */
@Serializable
data class JasperBrandPlayerStreamingControlWebBufferingConfiguration(
    val rebufferingGoal: Int? = null,
    val bufferingGoal: Int? = null,
    val bufferBehind: Int? = null,
    val evictionGoal: Float? = null,
    val ignoreTextStreamFailures: Boolean? = null,
    val alwaysStreamText: Boolean? = null,
    val startAtSegmentBoundary: Boolean? = null,
    val gapDetectionThreshold: Float? = null,
    val gapJumpTimerTime: Float? = null,
    val durationBackoff: Int? = null,
    val safeSeekOffset: Int? = null,
    val stallEnabled: Boolean? = null,
    val stallThreshold: Int? = null,
    val stallSkip: Float? = null,
    val useNativeHlsForFairPlay: Boolean? = null,
    val inaccurateManifestTolerance: Int? = null,
    val lowLatencyMode: Boolean? = null,
    val autoLowLatencyMode: Boolean? = null,
    val forceHTTP: Boolean? = null,
    val forceHTTPS: Boolean? = null,
    val preferNativeHls: Boolean? = null,
    val updateIntervalSeconds: Int? = null,
    val dispatchAllEmsgBoxes: Boolean? = null,
    val observeQualityChanges: Boolean? = null,
    val maxDisabledTime: Int? = null,
    val parsePrftBox: Boolean? = null,
    val segmentPrefetchLimit: Int? = null,
    val prefetchAudioLanguages: Array<String>? = null,
    val disableAudioPrefetch: Boolean? = null,
    val disableTextPrefetch: Boolean? = null,
    val disableVideoPrefetch: Boolean? = null,
    val liveSync: JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration? = null,
    val allowMediaSourceRecoveries: Boolean? = null,
    val minTimeBetweenRecoveries: Int? = null,
    val vodDynamicPlaybackRate: Boolean? = null,
    val vodDynamicPlaybackRateLowBufferRate: Float? = null,
    val vodDynamicPlaybackRateBufferRatio: Float? = null,
    val infiniteLiveStreamDuration: Boolean? = null,
    val preloadNextUrlWindow: Int? = null,
    val loadTimeout: Int? = null,
    val clearDecodingCache: Boolean? = null,
    val dontChooseCodecs: Boolean? = null,
    val shouldFixTimestampOffset: Boolean? = null,
) {
  // prefetchAudioLanguages is compared and hashed by content
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    // Safe cast: the javaClass check above already proved other is this exact class, so a subclass
    // instance never compares equal to a base instance or the reverse.
    other as JasperBrandPlayerStreamingControlWebBufferingConfiguration

    if (rebufferingGoal != other.rebufferingGoal) return false
    if (bufferingGoal != other.bufferingGoal) return false
    if (bufferBehind != other.bufferBehind) return false
    if (evictionGoal != other.evictionGoal) return false
    if (ignoreTextStreamFailures != other.ignoreTextStreamFailures) return false
    if (alwaysStreamText != other.alwaysStreamText) return false
    if (startAtSegmentBoundary != other.startAtSegmentBoundary) return false
    if (gapDetectionThreshold != other.gapDetectionThreshold) return false
    if (gapJumpTimerTime != other.gapJumpTimerTime) return false
    if (durationBackoff != other.durationBackoff) return false
    if (safeSeekOffset != other.safeSeekOffset) return false
    if (stallEnabled != other.stallEnabled) return false
    if (stallThreshold != other.stallThreshold) return false
    if (stallSkip != other.stallSkip) return false
    if (useNativeHlsForFairPlay != other.useNativeHlsForFairPlay) return false
    if (inaccurateManifestTolerance != other.inaccurateManifestTolerance) return false
    if (lowLatencyMode != other.lowLatencyMode) return false
    if (autoLowLatencyMode != other.autoLowLatencyMode) return false
    if (forceHTTP != other.forceHTTP) return false
    if (forceHTTPS != other.forceHTTPS) return false
    if (preferNativeHls != other.preferNativeHls) return false
    if (updateIntervalSeconds != other.updateIntervalSeconds) return false
    if (dispatchAllEmsgBoxes != other.dispatchAllEmsgBoxes) return false
    if (observeQualityChanges != other.observeQualityChanges) return false
    if (maxDisabledTime != other.maxDisabledTime) return false
    if (parsePrftBox != other.parsePrftBox) return false
    if (segmentPrefetchLimit != other.segmentPrefetchLimit) return false
    // Arrays use identity for ==, so two configurations decoded from the same JSON would differ
    // here without contentEquals; null equals only null, and an empty array equals another empty
    // array but not null.
    if (prefetchAudioLanguages != null) {
      if (other.prefetchAudioLanguages == null) return false
      if (!prefetchAudioLanguages.contentEquals(other.prefetchAudioLanguages)) return false
    } else if (other.prefetchAudioLanguages != null) return false
    if (disableAudioPrefetch != other.disableAudioPrefetch) return false
    if (disableTextPrefetch != other.disableTextPrefetch) return false
    if (disableVideoPrefetch != other.disableVideoPrefetch) return false
    // Compared with its own equals, so the nested live sync settings decide equality here rather
    // than reference identity.
    if (liveSync != other.liveSync) return false
    if (allowMediaSourceRecoveries != other.allowMediaSourceRecoveries) return false
    if (minTimeBetweenRecoveries != other.minTimeBetweenRecoveries) return false
    if (vodDynamicPlaybackRate != other.vodDynamicPlaybackRate) return false
    if (vodDynamicPlaybackRateLowBufferRate != other.vodDynamicPlaybackRateLowBufferRate) return false
    if (vodDynamicPlaybackRateBufferRatio != other.vodDynamicPlaybackRateBufferRatio) return false
    if (infiniteLiveStreamDuration != other.infiniteLiveStreamDuration) return false
    if (preloadNextUrlWindow != other.preloadNextUrlWindow) return false
    if (loadTimeout != other.loadTimeout) return false
    if (clearDecodingCache != other.clearDecodingCache) return false
    if (dontChooseCodecs != other.dontChooseCodecs) return false
    if (shouldFixTimestampOffset != other.shouldFixTimestampOffset) return false

    return true
  }

  override fun hashCode(): Int {
    // Int fields are used directly and null maps to 0, so a missing value and an explicit 0 hash
    // alike; equals still tells them apart, which only costs a collision.
    var result = rebufferingGoal ?: 0
    // Standard multiply-by-31 fold in declaration order; a field added to the constructor must be
    // added here and in equals, or equal configurations may hash differently. For example, with
    // only rebufferingGoal = 2 and bufferingGoal = 3 set, the first two steps give 31 * 2 + 3 =
    // 65.
    result = 31 * result + (bufferingGoal ?: 0)
    result = 31 * result + (bufferBehind ?: 0)
    // Float fields use the boxed hashCode, which matches Float equality as used by != above, so
    // 0.0f and -0.0f, and NaN values, stay consistent between equals and hashCode.
    result = 31 * result + (evictionGoal?.hashCode() ?: 0)
    result = 31 * result + (ignoreTextStreamFailures?.hashCode() ?: 0)
    result = 31 * result + (alwaysStreamText?.hashCode() ?: 0)
    result = 31 * result + (startAtSegmentBoundary?.hashCode() ?: 0)
    result = 31 * result + (gapDetectionThreshold?.hashCode() ?: 0)
    result = 31 * result + (gapJumpTimerTime?.hashCode() ?: 0)
    result = 31 * result + (durationBackoff ?: 0)
    result = 31 * result + (safeSeekOffset ?: 0)
    result = 31 * result + (stallEnabled?.hashCode() ?: 0)
    result = 31 * result + (stallThreshold ?: 0)
    result = 31 * result + (stallSkip?.hashCode() ?: 0)
    result = 31 * result + (useNativeHlsForFairPlay?.hashCode() ?: 0)
    result = 31 * result + (inaccurateManifestTolerance ?: 0)
    result = 31 * result + (lowLatencyMode?.hashCode() ?: 0)
    result = 31 * result + (autoLowLatencyMode?.hashCode() ?: 0)
    result = 31 * result + (forceHTTP?.hashCode() ?: 0)
    result = 31 * result + (forceHTTPS?.hashCode() ?: 0)
    result = 31 * result + (preferNativeHls?.hashCode() ?: 0)
    result = 31 * result + (updateIntervalSeconds ?: 0)
    result = 31 * result + (dispatchAllEmsgBoxes?.hashCode() ?: 0)
    result = 31 * result + (observeQualityChanges?.hashCode() ?: 0)
    result = 31 * result + (maxDisabledTime ?: 0)
    result = 31 * result + (parsePrftBox?.hashCode() ?: 0)
    result = 31 * result + (segmentPrefetchLimit ?: 0)
    // Must stay in step with the contentEquals check in equals: hashing the array by identity
    // would give equal configurations different hash codes and break their use as map keys or in
    // sets.
    result = 31 * result + (prefetchAudioLanguages?.contentHashCode() ?: 0)
    result = 31 * result + (disableAudioPrefetch?.hashCode() ?: 0)
    result = 31 * result + (disableTextPrefetch?.hashCode() ?: 0)
    result = 31 * result + (disableVideoPrefetch?.hashCode() ?: 0)
    // Relies on the live sync configuration having its own value-based equals and hashCode so
    // nested settings compare by content.
    result = 31 * result + (liveSync?.hashCode() ?: 0)
    result = 31 * result + (allowMediaSourceRecoveries?.hashCode() ?: 0)
    result = 31 * result + (minTimeBetweenRecoveries ?: 0)
    result = 31 * result + (vodDynamicPlaybackRate?.hashCode() ?: 0)
    result = 31 * result + (vodDynamicPlaybackRateLowBufferRate?.hashCode() ?: 0)
    result = 31 * result + (vodDynamicPlaybackRateBufferRatio?.hashCode() ?: 0)
    result = 31 * result + (infiniteLiveStreamDuration?.hashCode() ?: 0)
    result = 31 * result + (preloadNextUrlWindow ?: 0)
    result = 31 * result + (loadTimeout ?: 0)
    result = 31 * result + (clearDecodingCache?.hashCode() ?: 0)
    result = 31 * result + (dontChooseCodecs?.hashCode() ?: 0)
    result = 31 * result + (shouldFixTimestampOffset?.hashCode() ?: 0)
    return result
  }

  // DEFAULT is the all-null configuration: every field unset. The constants below supply
  // per-stream-type fallbacks for boolean fields, split into VOD and LIVE variants; only some
  // settings have a LIVE counterpart.
  companion object {
    /**
     * Equal to any configuration decoded from an empty JSON object, since every field is null in
     * both.
     */
    val DEFAULT = JasperBrandPlayerStreamingControlWebBufferingConfiguration()

    internal const val VOD_PREFER_NATIVE_HLS_DEFAULT = false
    internal const val VOD_DISPATCH_ALL_EMSG_BOXES_DEFAULT = false
    internal const val VOD_OBSERVE_QUALITY_CHANGES_DEFAULT = false
    internal const val VOD_PARSE_PRFT_BOX_DEFAULT = false
    /**
     * Stall handling defaults to on for VOD, matching LIVE_STALL_ENABLED_DEFAULT.
     */
    internal const val VOD_STALL_ENABLED_DEFAULT = true
    internal const val VOD_START_AT_SEGMENT_BOUNDARY_DEFAULT = false
    internal const val VOD_ALWAYS_STREAM_TEXT_DEFAULT = false
    internal const val VOD_IGNORE_TEXT_STREAM_FAILURES_DEFAULT = false
    internal const val VOD_LOW_LATENCY_MODE_DEFAULT = false
    internal const val VOD_AUTO_LOW_LATENCY_MODE_DEFAULT = false
    internal const val VOD_FORCE_HTTP_DEFAULT = false
    internal const val VOD_FORCE_HTTPS_DEFAULT = false
    /**
     * Unlike most flags here, native HLS for FairPlay defaults to true for both VOD and LIVE.
     */
    internal const val VOD_USE_NATIVE_HLS_FOR_FAIRPLAY = true
    internal const val LIVE_USE_NATIVE_HLS_FOR_FAIRPLAY = true
    internal const val VOD_DISABLE_AUDIO_PREFETCH = false
    internal const val VOD_DISABLE_TEXT_PREFETCH = false
    internal const val VOD_DISABLE_VIDEO_PREFETCH = false
    internal const val VOD_CLEAR_DECODING_CACHE = false
    internal const val VOD_DONT_CHOOSE_CODECS = false
    internal const val LIVE_DISPATCH_ALL_EMSG_BOXES_DEFAULT = false
    internal const val LIVE_OBSERVE_QUALITY_CHANGES_DEFAULT = false
    internal const val LIVE_PARSE_PRFT_BOX_DEFAULT = false
    internal const val LIVE_STALL_ENABLED_DEFAULT = true
    internal const val LIVE_LOW_LATENCY_MODE_DEFAULT = false
    internal const val LIVE_AUTO_LOW_LATENCY_MODE_DEFAULT = false
    internal const val LIVE_ALWAYS_STREAM_TEXT_DEFAULT = false
    internal const val LIVE_IGNORE_TEXT_STREAM_FAILURES_DEFAULT = false
    internal const val LIVE_FORCE_HTTP_DEFAULT = false
    internal const val LIVE_FORCE_HTTPS_DEFAULT = false
    internal const val LIVE_START_AT_SEGMENT_BOUNDARY_DEFAULT = false
    internal const val LIVE_PREFER_NATIVE_HLS_DEFAULT = false
    internal const val LIVE_DISABLE_AUDIO_PREFETCH = false
    internal const val LIVE_DISABLE_TEXT_PREFETCH = false
    internal const val LIVE_DISABLE_VIDEO_PREFETCH = false
    internal const val LIVE_CLEAR_DECODING_CACHE = false
    internal const val LIVE_DONT_CHOOSE_CODECS = false
    /**
     * Media source recoveries default to on for both VOD and LIVE.
     */
    internal const val VOD_ALLOW_MEDIA_SOURCE_RECOVERIES = true
    internal const val VOD_DYNAMIC_PLAYBACK_RATE = false
    internal const val LIVE_ALLOW_MEDIA_SOURCE_RECOVERIES = true
    internal const val LIVE_INFINITE_LIVE_STREAM_DURATION = false
  }
}
