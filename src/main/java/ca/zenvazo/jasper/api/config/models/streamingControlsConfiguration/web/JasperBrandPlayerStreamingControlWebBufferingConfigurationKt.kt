package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

/**
 * Merges two dynamic target latency configurations field by field. A non-null value in [other]
 * replaces the current one, and a null keeps it. For example, if this has maxLatency 4 and
 * minLatency 2, and [other] has maxLatency null and minLatency 1, the result is maxLatency 4 and
 * minLatency 1. A field can never be reset to null through [other]. A null receiver returns
 * [other] itself rather than a new instance.
 */
private fun JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration?.mergeDynamicTargetLatency(other: JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration) =
    if (this == null) other else JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration(
        enabled = other.enabled ?: enabled,
        rebufferIncrement = other.rebufferIncrement ?: rebufferIncrement,
        stabilityThreshold = other.stabilityThreshold ?: stabilityThreshold,
        maxAttempts = other.maxAttempts ?: maxAttempts,
        maxLatency = other.maxLatency ?: maxLatency,
        minLatency = other.minLatency ?: minLatency
    )

/**
 * Merges two live sync configurations field by field, with non-null values in [other] winning. A
 * null receiver returns [other] as it is, so its nested dynamicTargetLatency is not filled from
 * DEFAULT in that case. When both sides exist, the nested dynamicTargetLatency follows three
 * cases. If [other] has none, the current one is kept. If both have one, they are merged. If only
 * [other] has one, it is merged onto DEFAULT, so any field it leaves null takes the DEFAULT value
 * rather than staying null.
 */
private fun JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration?.mergeLiveSync(other: JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration) =
    if (this == null) other else JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration(
        enabled = other.enabled ?: enabled,
        targetLatency = other.targetLatency ?: targetLatency,
        targetLatencyTolerance = other.targetLatencyTolerance ?: targetLatencyTolerance,
        maxPlaybackRate = other.maxPlaybackRate ?: maxPlaybackRate,
        minPlaybackRate = other.minPlaybackRate ?: minPlaybackRate,
        panicMode = other.panicMode ?: panicMode,
        panicThreshold = other.panicThreshold ?: panicThreshold,
        dynamicTargetLatency = other.dynamicTargetLatency?.let { newDynamicTargetLatency ->
            this.dynamicTargetLatency?.mergeDynamicTargetLatency(
                newDynamicTargetLatency
            )
                ?: JasperBrandPlayerStreamingControlWebBufferingDynamicTargetLatencyConfiguration.DEFAULT.mergeDynamicTargetLatency(
                    newDynamicTargetLatency
                )
                ?: this.dynamicTargetLatency
        } ?: this.dynamicTargetLatency
    )

/** Values set in [other] take precedence over the ones of this configuration. */
infix fun JasperBrandPlayerStreamingControlWebBufferingConfiguration?.mergeWith(other: JasperBrandPlayerStreamingControlWebBufferingConfiguration) =
    if (this == null) other else JasperBrandPlayerStreamingControlWebBufferingConfiguration(
        rebufferingGoal = other.rebufferingGoal ?: rebufferingGoal,
        bufferingGoal = other.bufferingGoal ?: bufferingGoal,
        bufferBehind = other.bufferBehind ?: bufferBehind,
        evictionGoal = other.evictionGoal ?: evictionGoal,
        ignoreTextStreamFailures = other.ignoreTextStreamFailures ?: ignoreTextStreamFailures,
        alwaysStreamText = other.alwaysStreamText ?: alwaysStreamText,
        startAtSegmentBoundary = other.startAtSegmentBoundary ?: startAtSegmentBoundary,
        gapDetectionThreshold = other.gapDetectionThreshold ?: gapDetectionThreshold,
        gapJumpTimerTime = other.gapJumpTimerTime ?: gapJumpTimerTime,
        durationBackoff = other.durationBackoff ?: durationBackoff,
        safeSeekOffset = other.safeSeekOffset ?: safeSeekOffset,
        stallEnabled = other.stallEnabled ?: stallEnabled,
        stallThreshold = other.stallThreshold ?: stallThreshold,
        stallSkip = other.stallSkip ?: stallSkip,
        useNativeHlsForFairPlay = other.useNativeHlsForFairPlay ?: useNativeHlsForFairPlay,
        inaccurateManifestTolerance = other.inaccurateManifestTolerance
            ?: inaccurateManifestTolerance,
        lowLatencyMode = other.lowLatencyMode ?: lowLatencyMode,
        autoLowLatencyMode = other.autoLowLatencyMode ?: autoLowLatencyMode,
        forceHTTP = other.forceHTTP ?: forceHTTP,
        forceHTTPS = other.forceHTTPS ?: forceHTTPS,
        preferNativeHls = other.preferNativeHls ?: preferNativeHls,
        updateIntervalSeconds = other.updateIntervalSeconds ?: updateIntervalSeconds,
        dispatchAllEmsgBoxes = other.dispatchAllEmsgBoxes ?: dispatchAllEmsgBoxes,
        observeQualityChanges = other.observeQualityChanges ?: observeQualityChanges,
        maxDisabledTime = other.maxDisabledTime ?: maxDisabledTime,
        parsePrftBox = other.parsePrftBox ?: parsePrftBox,
        segmentPrefetchLimit = other.segmentPrefetchLimit ?: segmentPrefetchLimit,
        prefetchAudioLanguages = other.prefetchAudioLanguages ?: prefetchAudioLanguages,
        disableAudioPrefetch = other.disableAudioPrefetch ?: disableAudioPrefetch,
        disableTextPrefetch = other.disableTextPrefetch ?: disableTextPrefetch,
        disableVideoPrefetch = other.disableVideoPrefetch ?: disableVideoPrefetch,
        liveSync = other.liveSync?.let { newLiveSync ->
            liveSync?.mergeLiveSync(newLiveSync)
                ?: JasperBrandPlayerStreamingControlWebBufferingLiveSyncConfiguration.DEFAULT.mergeLiveSync(
                    newLiveSync
                )
                ?: liveSync
        } ?: liveSync,
        allowMediaSourceRecoveries = other.allowMediaSourceRecoveries
            ?: allowMediaSourceRecoveries,
        minTimeBetweenRecoveries = other.minTimeBetweenRecoveries ?: minTimeBetweenRecoveries,
        vodDynamicPlaybackRate = other.vodDynamicPlaybackRate ?: vodDynamicPlaybackRate,
        vodDynamicPlaybackRateLowBufferRate = other.vodDynamicPlaybackRateLowBufferRate
            ?: vodDynamicPlaybackRateLowBufferRate,
        vodDynamicPlaybackRateBufferRatio = other.vodDynamicPlaybackRateBufferRatio
            ?: vodDynamicPlaybackRateBufferRatio,
        infiniteLiveStreamDuration = other.infiniteLiveStreamDuration
            ?: infiniteLiveStreamDuration,
        preloadNextUrlWindow = other.preloadNextUrlWindow ?: preloadNextUrlWindow,
        loadTimeout = other.loadTimeout ?: loadTimeout,
        clearDecodingCache = other.clearDecodingCache ?: clearDecodingCache,
        dontChooseCodecs = other.dontChooseCodecs ?: dontChooseCodecs,
        shouldFixTimestampOffset = other.shouldFixTimestampOffset ?: shouldFixTimestampOffset
    )
