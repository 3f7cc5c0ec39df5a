package ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web

/**
 * Field-by-field overlay in which each non-null field of configuration replaces the receiver's
 * value. A null in configuration never clears a value; it keeps the receiver's. A new field added
 * to the class must be listed here, or the merge drops it to the constructor default.
 */
private fun JasperBrandPlayerStreamingWebPlaybackDashConfiguration?.mergeDashConfiguration(
    configuration: JasperBrandPlayerStreamingWebPlaybackDashConfiguration,
): JasperBrandPlayerStreamingWebPlaybackDashConfiguration? {
    // A null receiver yields configuration unchanged, so the result is null only if that argument
    // could be. Callers rely on the non-null path for every real receiver.
    if (this == null) {
        return configuration
    }

    return JasperBrandPlayerStreamingWebPlaybackDashConfiguration(
        clockSyncUri = configuration.clockSyncUri ?: this.clockSyncUri,
        ignoreDrmInfo = configuration.ignoreDrmInfo ?: this.ignoreDrmInfo,
        disableXlinkProcessing = configuration.disableXlinkProcessing ?: this.disableXlinkProcessing,
        xlinkFailGracefully = configuration.xlinkFailGracefully ?: this.xlinkFailGracefully,
        ignoreMinBufferTime = configuration.ignoreMinBufferTime ?: this.ignoreMinBufferTime,
        autoCorrectDrift = configuration.autoCorrectDrift ?: this.autoCorrectDrift,
        initialSegmentLimit = configuration.initialSegmentLimit ?: this.initialSegmentLimit,
        ignoreSuggestedPresentationDelay = configuration.ignoreSuggestedPresentationDelay ?: this.ignoreSuggestedPresentationDelay,
        ignoreEmptyAdaptationSet = configuration.ignoreEmptyAdaptationSet ?: this.ignoreEmptyAdaptationSet,
        ignoreMaxSegmentDuration = configuration.ignoreMaxSegmentDuration ?: this.ignoreMaxSegmentDuration,
        keySystemsByURI = configuration.keySystemsByURI ?: this.keySystemsByURI,
        sequenceMode = configuration.sequenceMode ?: this.sequenceMode,
        enableAudioGroups = configuration.enableAudioGroups ?: this.enableAudioGroups,
        multiTypeVariantsAllowed = configuration.multiTypeVariantsAllowed ?: this.multiTypeVariantsAllowed,
        useStreamOnceInPeriodFlattening = configuration.useStreamOnceInPeriodFlattening ?: this.useStreamOnceInPeriodFlattening,
        updatePeriod = configuration.updatePeriod ?: this.updatePeriod,
        enableFastSwitching = configuration.enableFastSwitching ?: this.enableFastSwitching,
    )
}

/**
 * Same overlay rule as the DASH merge: configuration wins wherever it is non-null. New fields must
 * be added here too, or the merge loses them.
 */
private fun JasperBrandPlayerStreamingWebPlaybackHlsConfiguration?.mergeHlsConfiguration(
    configuration: JasperBrandPlayerStreamingWebPlaybackHlsConfiguration,
): JasperBrandPlayerStreamingWebPlaybackHlsConfiguration? {
    if (this == null) {
        return configuration
    }

    return JasperBrandPlayerStreamingWebPlaybackHlsConfiguration(
       ignoreTextStreamFailures = configuration.ignoreTextStreamFailures ?: this.ignoreTextStreamFailures,
       ignoreImageStreamFailures = configuration.ignoreImageStreamFailures ?: this.ignoreImageStreamFailures,
       defaultAudioCodec = configuration.defaultAudioCodec ?: this.defaultAudioCodec,
       defaultVideoCodec = configuration.defaultVideoCodec ?: this.defaultVideoCodec,
       ignoreManifestProgramDateTime = configuration.ignoreManifestProgramDateTime ?: this.ignoreManifestProgramDateTime,
       ignoreManifestProgramDateTimeForTypes = configuration.ignoreManifestProgramDateTimeForTypes ?: this.ignoreManifestProgramDateTimeForTypes,
       mediaPlaylistFullMimeType = configuration.mediaPlaylistFullMimeType ?: this.mediaPlaylistFullMimeType,
       liveSegmentsDelay = configuration.liveSegmentsDelay ?: this.liveSegmentsDelay,
       sequenceMode = configuration.sequenceMode ?: this.sequenceMode,
       ignoreManifestTimestampsInSegmentsMode = configuration.ignoreManifestTimestampsInSegmentsMode ?: this.ignoreManifestTimestampsInSegmentsMode,
       disableCodecGuessing = configuration.disableCodecGuessing ?: this.disableCodecGuessing,
       disableClosedCaptionsDetection = configuration.disableClosedCaptionsDetection ?: this.disableClosedCaptionsDetection,
       allowLowLatencyByteRangeOptimization = configuration.allowLowLatencyByteRangeOptimization ?: this.allowLowLatencyByteRangeOptimization,
    )
}

/**
 * Same overlay rule: non-null fields of configuration win and nulls fall back to the receiver.
 * Every constructor field has to appear here to survive the merge.
 */
private fun JasperBrandPlayerStreamingWebPlaybackManifestConfiguration?.mergeManifestConfiguration(
    configuration: JasperBrandPlayerStreamingWebPlaybackManifestConfiguration,
): JasperBrandPlayerStreamingWebPlaybackManifestConfiguration? {
    if (this == null) {
        return configuration
    }

    return JasperBrandPlayerStreamingWebPlaybackManifestConfiguration(
        availabilityWindowOverride = configuration.availabilityWindowOverride ?: this.availabilityWindowOverride,
        disableAudio = configuration.disableAudio ?: this.disableAudio,
        disableVideo = configuration.disableVideo ?: this.disableVideo,
        disableText = configuration.disableText ?: this.disableText,
        disableThumbnails = configuration.disableThumbnails ?: this.disableThumbnails,
        defaultPresentationDelay = configuration.defaultPresentationDelay ?: this.defaultPresentationDelay,
        segmentRelativeVttTiming = configuration.segmentRelativeVttTiming ?: this.segmentRelativeVttTiming,
        raiseFatalErrorOnManifestUpdateRequestFailure = configuration.raiseFatalErrorOnManifestUpdateRequestFailure ?: this.raiseFatalErrorOnManifestUpdateRequestFailure,
        continueLoadingWhenPaused = configuration.continueLoadingWhenPaused ?: this.continueLoadingWhenPaused,
    )
}

/**
 * Same overlay rule applied to the media source settings: mediaSourceConfiguration wins wherever
 * it is non-null.
 */
private fun JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration?.mergeMediaSourceConfiguration(
    mediaSourceConfiguration: JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration,
): JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration? {
    if (this == null) {
        return mediaSourceConfiguration
    }

    return JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration(
        codecSwitchingStrategy = mediaSourceConfiguration.codecSwitchingStrategy ?: this.codecSwitchingStrategy,
        forceTransmux = mediaSourceConfiguration.forceTransmux ?: this.forceTransmux,
        insertFakeEncryptionInInit = mediaSourceConfiguration.insertFakeEncryptionInInit ?: this.insertFakeEncryptionInInit,
    )
}

/**
 * Overlays other onto this configuration, and non-null values in other win at every level.
 * Example: if this.hls sets liveSegmentsDelay to 3 and other.hls sets only sequenceMode to true,
 * the result keeps liveSegmentsDelay 3 and gains sequenceMode true.
 */
infix fun JasperBrandPlayerStreamingWebPlaybackConfiguration?.mergeWith(
    other: JasperBrandPlayerStreamingWebPlaybackConfiguration,
): JasperBrandPlayerStreamingWebPlaybackConfiguration {
    // With no base configuration, other is returned as is. Its sections are not merged over the
    // DEFAULT values in this case, unlike the path below, so null fields stay null.
    if (this == null) {
        return other
    }

    // Each section follows one rule. If other has no section, this one is kept. If only other has
    // one, it is merged over that type's DEFAULT, so fields other leaves null take the default
    // values instead of staying null. If both have one, they are merged field by field. The
    // trailing fallbacks to this section are never reached, because the merge helpers return
    // non-null whenever their receiver is non-null.
    return JasperBrandPlayerStreamingWebPlaybackConfiguration(
        manifest = other.manifest?.let {
            (this.manifest?.mergeManifestConfiguration(it)
                ?: JasperBrandPlayerStreamingWebPlaybackManifestConfiguration.DEFAULT.mergeManifestConfiguration(it))
                ?: this.manifest
        } ?: this.manifest,
        mediaSource = other.mediaSource?.let {
            (this.mediaSource?.mergeMediaSourceConfiguration(it)
                ?: JasperBrandPlayerStreamingWebPlaybackMediaSourceConfiguration.DEFAULT.mergeMediaSourceConfiguration(it))
                ?: this.mediaSource
        } ?: this.mediaSource,
        hls = other.hls?.let {
            (this.hls?.mergeHlsConfiguration(it)
                ?: JasperBrandPlayerStreamingWebPlaybackHlsConfiguration.DEFAULT.mergeHlsConfiguration(it))
                ?: this.hls
        } ?: this.hls,
        dash = other.dash?.let {
            (this.dash?.mergeDashConfiguration(it)
                ?: JasperBrandPlayerStreamingWebPlaybackDashConfiguration.DEFAULT.mergeDashConfiguration(it))
                ?: this.dash
        } ?: this.dash,
    )
}
