package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.model.JasperBreak
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The banner is dismissed after 8 seconds by default.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getDismissAfterInSecondsOrDefault(): Int =
    this?.dismissAfterInSeconds ?: 8

/**
 * The banner waits for 10 seconds of seen playback by default before it is shown.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getDisplayAfterPlaybackSeenInSecondsOrDefault(): Int =
    this?.displayAfterPlaybackSeenInSeconds ?: 10

fun JasperBrandAdvertisingBannerAdConfiguration?.getHeightOrDefault(): Int =
    this?.height ?: 90

/**
 * The default threshold is 825, which is wider than the default 728 banner width.
 */
fun JasperBrandAdvertisingBannerAdConfiguration?.getMinimumWidthThresholdOrDefault(): Int =
    this?.minimumWidthThreshold ?: 825

fun JasperBrandAdvertisingBannerAdConfiguration?.getWidthOrDefault(): Int =
    this?.width ?: 728

fun JasperBrandAdvertisingBannerAdConfiguration?.isEnabledForLive(): Boolean = this?.enabledForLive ?: false
fun JasperBrandAdvertisingBannerAdConfiguration?.isEnabledForVOD(): Boolean = this?.enabledForVOD ?: false
/**
 * Blackout checking is on by default, so a brand with no blackout block still gets it. Most other
 * feature flags here default to false.
 */
fun JasperBrandPlayerBlackoutConfiguration?.isEnabled(): Boolean = this?.enabled ?: true
/**
 * Pulses every 20 seconds by default. The concurrency pulse below defaults to 30, so the two are
 * not shared.
 */
fun JasperBrandPlayerBlackoutConfiguration?.getPulseIntervalInSecondsOrDefault(): Int = this?.pulseIntervalInSeconds ?: 20

/**
 * Casting is off unless the brand's configuration turns it on.
 */
fun JasperBrandChromecastConfiguration?.isCastingEnabled(): Boolean = this?.enabled ?: false
fun JasperBrandChromecastConfiguration?.isCastingButtonVisibleDuringAds(): Boolean = this?.buttonVisibleDuringAds ?: false
fun JasperBrandChromecastConfiguration?.isCastingSurroundSoundEnabled(): Boolean = this?.surroundSoundEnabled ?: false

fun JasperBrandAdvertisingPauseAdConfiguration?.isEnabledForLive(): Boolean = this?.enabledForLive ?: false
fun JasperBrandAdvertisingPauseAdConfiguration?.isEnabledForVOD(): Boolean = this?.enabledForVOD ?: false

/**
 * Getter for the pause ad width, defaults to 400
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getWidthOrDefault(): Int =
    this?.width ?: 400

/**
 * Getter for the pause ad height, defaults to 315
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getHeightOrDefault(): Int =
    this?.height ?: 315

/**
 * Getter for minimumWidthThreshold, defaults to 960
 */
fun JasperBrandAdvertisingPauseAdConfiguration?.getMinimumWidthThresholdOrDefault(): Int =
    this?.minimumWidthThreshold ?: 960

fun JasperBrandAdvertisingVideoAdConfiguration?.isEnabledForLive(): Boolean = this?.enabledForLive ?: false
fun JasperBrandAdvertisingVideoAdConfiguration?.isEnabledForVOD(): Boolean = this?.enabledForVOD ?: false

fun JasperCapiBrandApiConfiguration?.getMultiLanguageEnabledOrDefault() : Boolean =
    this?.multiLanguageEnabled ?: false
fun JasperCapiBrandApiConfiguration?.getShouldUsePlaybackEndpoint() : Boolean =
    this?.usePlaybackEndpoint ?: false

fun JasperMParticleAnalyticsPulseConfiguration?.isEnabled(): Boolean = this?.enabled ?: false

/**
 * Getter for pulse frequency during ads, in seconds; defaults to 5
 */
fun JasperMParticleAnalyticsPulseConfiguration?.getFrequencyDuringAdsInSecondsOrDefault(): Int =
    this?.frequencyDuringAdsInSeconds ?: 5

/**
 * Getter for pulse frequency during playback, in seconds; defaults to 30
 */
fun JasperMParticleAnalyticsPulseConfiguration?.getFrequencyDuringPlaybackInSecondsOrDefault(): Int =
    this?.frequencyDuringPlaybackInSeconds ?: 30

/**
 * Returns the CAPI configuration, or one built from the legacy CAPI fields when it is not set
 */
fun JasperBrandApiConfiguration?.getCapiConfigurationOrLegacy() =
    this?.capiBrandApiConfiguration ?: JasperCapiBrandApiConfiguration(
        this?.capiBaseUrl,
        this?.multiLanguageEnabled,
        this?.usePlaybackEndpoint
    )

fun JasperBrandPlayerConcurrencyConfiguration?.isEnabled(): Boolean = this?.enabled ?: false
/**
 * The concurrency pulse interval defaults to 30 seconds.
 */
fun JasperBrandPlayerConcurrencyConfiguration?.getPulseIntervalInSecondsOrDefault(): Int =
    this?.pulseIntervalInSeconds ?: 30

/**
 * RTE Api base URL, or "unconfiguredBaseUrl" when it is not configured.
 */
fun JasperRteBrandApiConfiguration?.getRteBaseUrlOrDefault(): String =
    this?.baseUrl ?: "unconfiguredBaseUrl"

/**
 * VHS Api base URL, or "unconfiguredBaseUrl" when it is not configured.
 */
fun JasperVhsBrandApiConfiguration?.getVhsBaseUrlOrDefault(): String =
    this?.baseUrl ?: "unconfiguredBaseUrl"

/**
 * Reco Api base URL, or "unconfiguredBaseUrl" when it is not configured.
 */
fun JasperBrandApiConfiguration?.getRecoBaseUrlOrDefault(): String =
    this?.recoBaseUrl ?: "unconfiguredBaseUrl"

/**
 * Reco Api bookmark interval URL, or "unconfiguredBookmarkIntervalUrl" when it is not configured.
 */
fun JasperBrandApiConfiguration?.getRecoBookmarkIntervalUrlOrDefault(): String =
    this?.recoBookmarkIntervalUrl ?: "unconfiguredBookmarkIntervalUrl"

/**
 * PAPI Api base URL, or "unconfiguredBaseUrl" when it is not configured.
 */
fun JasperBrandApiConfiguration?.getPapiBaseUrlOrDefault(): String =
    this?.papiBaseUrl ?: "unconfiguredBaseUrl"

/**
 * CAPI Api base URL, or "unconfiguredBaseUrl" when it is not configured.
 */
fun JasperCapiBrandApiConfiguration?.getBaseUrlOrDefault(): String =
    this?.baseUrl ?: "unconfiguredBaseUrl"


fun JasperAdZoneConfiguration?.isAdZoneEnabled(): Boolean = this?.enabled ?: false

/**
 * Fullscreen is on unless the brand turns it off.
 */
fun JasperBrandPlayerConfiguration?.isFullscreenEnabled(): Boolean =
    this?.fullscreenEnabled ?: true

fun JasperBrandPlayerConfiguration?.isEpisodeSelectorEnabled(): Boolean =
    this?.episodeSelectorEnabled ?: false

fun JasperBrandPlayerConfiguration?.isCustomBrandOverlayZoneEnabled(): Boolean =
    this?.customBrandOverlayZoneEnabled ?: false

/**
 * The back arrow is on unless the brand turns it off.
 */
fun JasperBrandPlayerConfiguration?.isBackArrowEnabled(): Boolean =
    this?.backArrowEnabled ?: true

fun JasperBrandPlayerConfiguration?.isDescribedVideoEnabled(): Boolean =
    this?.describedVideoEnabled ?: false

fun JasperBrandPlayerConfiguration?.isMultiplexButtonEnabled(): Boolean =
    this?.multiplexButtonEnabled ?: false

fun JasperBrandPlayerConfiguration?.isWatchNextEnabledOrDefault(): Boolean =
    this?.watchNextEnabled ?: false

fun JasperBrandPlayerConfiguration?.isInvalidSeasonTrimEnabled(): Boolean =
    this?.invalidSeasonTrimEnabled ?: false

fun JasperBrandPlayerConfiguration?.isInfoOverlayEnabled(): Boolean =
    this?.infoOverlayEnabled ?: false

fun JasperBrandPlayerConfiguration?.isPictureInPictureEnabled(): Boolean =
    this?.pictureInPictureEnabled ?: false

fun JasperBrandPlayerConfiguration?.getShowTitleOnPreviewOrDefault(): Boolean =
    this?.showTitleOnPreview ?: true

/**
 * Loading times out after 15 seconds unless the brand sets another limit.
 */
fun JasperBrandPlayerConfiguration?.getLoadingTimeoutLimitInSecondsOrDefault(): Int =
    this?.loadingTimeoutLimitInSeconds ?: 15

/**
 * Zero means the loading indicator is shown with no delay when nothing is configured.
 */
fun JasperBrandPlayerConfiguration?.getLoadingIndicatorDisplayDelayInMillisecondsOrDefault(): Int =
    this?.loadingIndicatorDisplayDelayInMilliseconds ?: 0

/**
 * The seekbar and both seek directions default to enabled, unlike most other player flags.
 */
fun JasperBrandPlayerConfiguration?.isSeekbarEnabled(): Boolean =
    this?.seekbarEnabled ?: true

fun JasperBrandPlayerConfiguration?.isSeekForwardEnabled(): Boolean =
    this?.seekForwardEnabled ?: true

fun JasperBrandPlayerConfiguration?.isSeekBackwardEnabled(): Boolean =
    this?.seekBackwardEnabled ?: true

/**
 * The default of 10000 ms gives a 10-second seek step. Backward seeking has its own, equal
 * default.
 */
fun JasperBrandPlayerConfiguration?.getSeekForwardDurationInMillisecondsOrDefault(): Int =
    this?.seekForwardDurationInMilliseconds ?: 10000

fun JasperBrandPlayerConfiguration?.getSeekBackwardDurationInMillisecondsOrDefault(): Int =
    this?.seekBackwardDurationInMilliseconds ?: 10000

fun JasperBrandPlayerConfiguration?.isZoomEnabled(): Boolean =
    this?.zoomEnabled ?: false

fun JasperBrandPlayerConfiguration?.isShareEnabled(): Boolean =
    this?.shareEnabled ?: false

fun JasperBrandPlayerConfiguration?.isSignInOnAuthenticationErrorEnabled(): Boolean =
    this?.signInOnAuthenticationErrorEnabled ?: false

fun JasperBrandPlayerConfiguration?.isJailbreakAndRootDetectionEnabled(): Boolean =
    this?.jailbreakAndRootDetectionEnabled ?: false

fun JasperBrandPlayerConfiguration?.getUseTimeOfDayAsLiveTimestampOrDefault(): Boolean =
    this?.useTimeOfDayAsLiveTimestamp ?: false

fun JasperBrandErrorConfiguration?.isAllowUserRetry(): Boolean = this?.allowUserRetry ?: false

fun JasperBrandPlayerConfiguration?.isRelatedContentEnabledOrDefault(): Boolean =
    this?.relatedContentEnabled ?: false

fun JasperBrandPlayerShareSocialMediaConfiguration?.isFacebookEnabled(): Boolean =
    this?.facebookEnabled ?: false

fun JasperBrandPlayerShareSocialMediaConfiguration?.isTwitterEnabled(): Boolean =
    this?.twitterEnabled ?: false

fun JasperBrandPlayerShareSocialMediaConfiguration?.isLinkedInEnabled(): Boolean =
    this?.linkedInEnabled ?: false

fun JasperBrandPlayerUHDConfiguration?.getEnabledOrDefault(): Boolean =
    this?.enabled ?: false

/**
 * A missing list falls back to the shared default array on the UHD type, and callers receive that
 * same instance.
 */
fun JasperBrandPlayerUHDConfiguration?.getExcludedDevicesOrDefault(): Array<String> =
    this?.excludedDevices ?: JasperBrandPlayerUHDConfiguration.EXCLUDED_DEVICES_DEFAULT

/**
 * This always returns a non-null UHD configuration, so callers can chain the UHD getters without a
 * null check.
 */
fun JasperBrandPlayerConfiguration?.getUhdConfigurationOrDefault(): JasperBrandPlayerUHDConfiguration =
    this?.uhdConfiguration ?: JasperBrandPlayerUHDConfiguration.DEFAULT

fun JasperBrandPlayerUpNextConfiguration?.isSignInEnabled(): Boolean =
    this?.signInEnabled ?: false

fun JasperBrandPlayerUpNextConfiguration?.isRelatedVideosAsNextContent(): Boolean =
    this?.relatedVideosAsNextContent ?: false

fun JasperBrandPlayerClosedCaptionsConfiguration?.isDraggable(): Boolean =
    this?.draggable ?: false

fun JasperBrandPlayerClosedCaptionsConfiguration?.isStylable(): Boolean = this?.stylable ?: false

/**
 * Closed captions default to enabled, while dragging and styling default to off.
 */
fun JasperBrandPlayerClosedCaptionsConfiguration?.isEnabled(): Boolean = this?.enabled ?: true

/**
 * Zero is the fallback when no buffer timeout before seeking to the live edge is configured.
 */
fun JasperBrandPlayerConfiguration?.getBufferTimeoutBeforeSeekingToLiveEdgeInMillisecondsOrDefault(): Int =
    this?.bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds ?: 0

/**
 * Both the player configuration and its playback speed block may be null, and either being absent
 * disables the feature.
 */
fun JasperBrandPlayerConfiguration?.isPlaybackSpeedEnabled(): Boolean =
    this?.playbackSpeed?.enabled ?: false

/**
 * Trick play follows the same rule as playback speed, where a missing parent or child block means
 * disabled.
 */
fun JasperBrandPlayerConfiguration?.isTrickPlayEnabled(): Boolean =
    this?.trickPlay?.enabled ?: false

fun JasperBrandPlayerLiveBufferConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: false

/**
 * The default of 600000 ms is 10 minutes of live buffer.
 */
fun JasperBrandPlayerLiveBufferConfiguration?.getMinimumDurationInMillisecondsOrDefault(): Int =
    this?.minimumDurationInMilliseconds ?: 600000

/**
 * The default of 20000 ms is a 20-second live edge threshold.
 */
fun JasperBrandPlayerLiveBufferConfiguration?.getLiveEdgeThresholdInMillisecondsOrDefault(): Int =
    this?.liveEdgeThresholdInMilliseconds ?: 20000

fun JasperBrandPlayerLiveChannelSwitcherConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: false

fun JasperBrandPlayerLiveChannelSwitcherConfiguration?.getShouldDisplayUnsubscribedChannels(): Boolean =
    this?.displayUnsubscribedChannels ?: false

fun JasperBrandWelredorAnalyticsConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: false

fun JasperBrandPlayerBookmarkConfiguration?.isEnabled(): Boolean =
    this?.enabled ?: false

fun JasperBrandAnalyticsConfiguration?.getVersionEnforcementEnabledOrDefault(): Boolean =
    this?.versionEnforcementEnabled ?: false

/**
 * WebVTT is used for VOD captions unless the brand turns it off.
 */
fun JasperBrandPlayerClosedCaptionsConfiguration?.getUseWebVTTForVODOrDefault(): Boolean =
    this?.useWebVTTForVOD ?: true

fun JasperBrandPlayerClosedCaptionsConfiguration?.getUseSegmentedTextTracksOrDefault(): Boolean =
    this?.useSegmentedTextTracks ?: false

fun JasperBrandPlayerLiveScheduleConfiguration?.isUseMetadata(): Boolean = this?.useMetadata ?: false

fun JasperBrandPerformanceRestrictionsBitrate?.getEnabledOrDefault() : Boolean =
    this?.enabled ?: false

/**
 * The maximum bitrate is in kilobits per second and defaults to 3596 when it is not configured.
 */
fun JasperBrandPerformanceRestrictionsBitrate?.getMaximumBitrateInKbpsOrDefault() : Int =
    this?.maximumInKbps ?: 3596


/**
 * When no device list is configured, the shared default list on the bitrate type is used, just as
 * for the UHD excluded devices.
 */
fun JasperBrandPerformanceRestrictionsBitrate?.getDevicesOrDefault(): Array<String> =
    this?.devices ?: JasperBrandPerformanceRestrictionsBitrate.DEVICES_DEFAULT

/**
 * The DRM licence URL falls back to the same "unconfiguredBaseUrl" placeholder as the API base
 * URLs, so callers never get null.
 */
fun JasperBrandApiConfiguration?.getDrmLicenceServerUrlOrDefault(): String =
    this?.drmLicenceServerUrl ?: "unconfiguredBaseUrl"

/**
 * The beaconing URL also falls back to the shared "unconfiguredBaseUrl" placeholder when it is not
 * set.
 */
fun JasperBrandApiConfiguration?.getDlarBeaconingUrlOrDefault(): String =
    this?.dlarBeaconingUrl ?: "unconfiguredBaseUrl"

/**
 * The default tolerance is 50 percent.
 */
fun JasperBrandPlayerOutOfSightBehaviorConfiguration?.getTolerancePercentageOrDefault(): Int =
    this?.tolerancePercentage ?: 50

/**
 * A missing player configuration or missing playback speed block gives an empty array rather than
 * null. Only sanitizedPlaybackSpeeds is read here, never the raw list.
 */
fun JasperBrandPlayerConfiguration?.getPlaybackSpeedsOrDefault(): Array<Float> =
    this?.playbackSpeed?.sanitizedPlaybackSpeeds ?: arrayOf()


/**
 * AirPlay is enabled for both live and VOD unless configured otherwise, whereas Chromecast
 * defaults to disabled.
 */
fun JasperBrandPlayerAirplayConfiguration?.isEnabledForLive(): Boolean = this?.enabledForLive ?: true
fun JasperBrandPlayerAirplayConfiguration?.isEnabledForVOD(): Boolean = this?.enabledForVOD ?: true

/**
 * The null case is handed on to fromConfigValue, so the default for advanced settings is decided
 * there rather than in this file.
 */
fun JasperBrandPlayerConfiguration?.getAdvancedSettingsAvailabilityOrDefault(): JasperAdvancedSettingsAvailability =
    JasperAdvancedSettingsAvailability.fromConfigValue(this?.advancedSettingsAvailability)
fun JasperBrandSkipBreaksConfiguration?.isSkipIntroEnabled(): Boolean = this?.skipIntroEnabled ?: false
fun JasperBrandSkipBreaksConfiguration?.isSkipRecapEnabled(): Boolean = this?.skipRecapEnabled ?: false

/**
 * A missing configuration or a missing field gives 10 seconds. The value is converted with no
 * check, so zero or a negative count passes through as it stands.
 */
fun JasperBrandSkipBreaksConfiguration?.getDismissAfterDuration(): Duration =
    (this?.dismissAfterInSeconds ?: 10).toDuration(DurationUnit.SECONDS)

/**
 * Returns INTRO before RECAP whenever both are on, and an empty list when the receiver is null,
 * because each flag then falls back to false.
 */
fun JasperBrandSkipBreaksConfiguration?.getEnabledSkipBreaks() = listOfNotNull(
    JasperBreak.Type.INTRO.takeIf { isSkipIntroEnabled() },
    JasperBreak.Type.RECAP.takeIf { isSkipRecapEnabled() }
)
