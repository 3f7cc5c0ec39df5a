package ca.zenvazo.jasper.api.config.models

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.mergeWith
import kotlinx.serialization.Serializable

/**
 * Merges two configurations field by field, with `other` taking precedence: each field takes
 * `other`'s value when it is non-null and otherwise keeps the receiver's. A null in `other`
 * therefore means "not specified" and can never clear a value already set on the receiver. For
 * example, if the receiver has seekForwardDurationInMilliseconds = 10000 and `other` has null, the
 * result keeps 10000; if `other` has 30000, the result has 30000.
 */
fun JasperBrandPlayerConfiguration?.mergeWith(other: JasperBrandPlayerConfiguration): JasperBrandPlayerConfiguration {
    return when (this) {
        // With no receiver, `other` is returned as is, without being merged onto any DEFAULT. Its
        // nested sections and unset fields stay null, unlike the else branch, which fills absent
        // nested sections from DEFAULT.
        null -> other
        else -> JasperBrandPlayerConfiguration(
            maxStreamingQuality = other.maxStreamingQuality ?: maxStreamingQuality,
            uhdConfiguration = other.uhdConfiguration?.let {
                // Nested sections are merged recursively rather than replaced, so `other` only
                // needs to carry the sub-fields it overrides. When the receiver lacks the section,
                // `other`'s section is laid over the section's DEFAULT, so unset sub-fields take
                // default values instead of staying null. When `other` lacks the section, the
                // receiver's section is kept unchanged. Every nested section below follows this
                // same three-way pattern.
                uhdConfiguration?.mergeWith(it) ?: JasperBrandPlayerUHDConfiguration.DEFAULT.mergeWith(it)
            } ?: uhdConfiguration,
            autoPlayStrategy = other.autoPlayStrategy ?: autoPlayStrategy,
            infoOverlayEnabled = other.infoOverlayEnabled ?: infoOverlayEnabled,
            pictureInPictureEnabled = other.pictureInPictureEnabled ?: pictureInPictureEnabled,
            shareEnabled = other.shareEnabled ?: shareEnabled,
            zoomEnabled = other.zoomEnabled ?: zoomEnabled,
            backArrowEnabled = other.backArrowEnabled ?: backArrowEnabled,
            seekForwardEnabled = other.seekForwardEnabled ?: seekForwardEnabled,
            seekBackwardEnabled = other.seekBackwardEnabled ?: seekBackwardEnabled,
            seekForwardDurationInMilliseconds = other.seekForwardDurationInMilliseconds
                ?: seekForwardDurationInMilliseconds,
            seekBackwardDurationInMilliseconds = other.seekBackwardDurationInMilliseconds
                ?: seekBackwardDurationInMilliseconds,
            fullscreenEnabled = other.fullscreenEnabled ?: fullscreenEnabled,
            episodeSelectorEnabled = other.episodeSelectorEnabled ?: episodeSelectorEnabled,
            seekbarEnabled = other.seekbarEnabled ?: seekbarEnabled,
            describedVideoEnabled = other.describedVideoEnabled ?: describedVideoEnabled,
            loadingTimeoutLimitInSeconds = other.loadingTimeoutLimitInSeconds ?: loadingTimeoutLimitInSeconds,
            bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds = other.bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds
                ?: bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds,
            overlayVisibilityDurationInMilliseconds = other.overlayVisibilityDurationInMilliseconds
                ?: overlayVisibilityDurationInMilliseconds,
            customBrandOverlayZoneEnabled = other.customBrandOverlayZoneEnabled ?: customBrandOverlayZoneEnabled,
            outOfSightBehavior = other.outOfSightBehavior
                ?.let { outOfSightBehavior?.mergeWith(it) ?: JasperBrandPlayerOutOfSightBehaviorConfiguration.DEFAULT.mergeWith(it) }
                ?: outOfSightBehavior,
            upNext = other.upNext
                ?.let { upNext?.mergeWith(it) ?: JasperBrandPlayerUpNextConfiguration.DEFAULT.mergeWith(it) }
                ?: upNext,
            relatedContentEnabled = other.relatedContentEnabled ?: relatedContentEnabled,
            watchNextEnabled = other.watchNextEnabled ?: watchNextEnabled,
            liveBuffer = other.liveBuffer
                ?.let { liveBuffer?.mergeWith(it) ?: JasperBrandPlayerLiveBufferConfiguration.DEFAULT.mergeWith(it) }
                ?: liveBuffer,
            liveChannelSwitcher = other.liveChannelSwitcher
                ?.let { liveChannelSwitcher?.mergeWith(it) ?: JasperBrandPlayerLiveChannelSwitcherConfiguration.DEFAULT.mergeWith(it) }
                ?: liveChannelSwitcher,
            liveSchedule = other.liveSchedule
                ?.let { liveSchedule?.mergeWith(it) ?: JasperBrandPlayerLiveScheduleConfiguration.DEFAULT.mergeWith(it) }
                ?: liveSchedule,
            performanceRestrictions = other.performanceRestrictions
                ?.let { performanceRestrictions?.mergeWith(it) ?: JasperBrandPlayerPerformanceRestrictionsConfiguration.DEFAULT.mergeWith(it) }
                ?: performanceRestrictions,
            shareSocialMedia = other.shareSocialMedia
                ?.let { shareSocialMedia?.mergeWith(it) ?: JasperBrandPlayerShareSocialMediaConfiguration.DEFAULT.mergeWith(it) }
                ?: shareSocialMedia,
            playbackSpeed = other.playbackSpeed
                ?.let { playbackSpeed?.mergeWith(it) ?: JasperBrandPlayerPlaybackSpeedConfiguration.DEFAULT.mergeWith(it) }
                ?: playbackSpeed,
            bookmark = other.bookmark
                ?.let { bookmark?.mergeWith(it) ?: JasperBrandPlayerBookmarkConfiguration.DEFAULT.mergeWith(it) }
                ?: bookmark,
            concurrency = other.concurrency
                ?.let { concurrency?.mergeWith(it) ?: JasperBrandPlayerConcurrencyConfiguration.getDEFAULT().mergeWith(it) }
                ?: concurrency,
            blackout = other.blackout
                ?.let { blackout?.mergeWith(it) ?: JasperBrandPlayerBlackoutConfiguration.DEFAULT.mergeWith(it) }
                ?: blackout,
            closedCaptions = other.closedCaptions
                ?.let { closedCaptions?.mergeWith(it) ?: JasperBrandPlayerClosedCaptionsConfiguration.DEFAULT.mergeWith(it) }
                ?: closedCaptions,
            airplay = other.airplay
                ?.let { airplay?.mergeWith(it) ?: JasperBrandPlayerAirplayConfiguration.DEFAULT.mergeWith(it) }
                ?: airplay,
            skipBreaks = other.skipBreaks
                ?.let { skipBreaks?.mergeWith(it) ?: JasperBrandSkipBreaksConfiguration.DEFAULT.mergeWith(it) }
                ?: skipBreaks,
            jailbreakAndRootDetectionEnabled = other.jailbreakAndRootDetectionEnabled ?: jailbreakAndRootDetectionEnabled,
            trickPlay = other.trickPlay
                ?.let { trickPlay?.mergeWith(it) ?: JasperBrandPlayerTrickPlayConfiguration.DEFAULT.mergeWith(it) }
                ?: trickPlay,
            signInOnAuthenticationErrorEnabled = other.signInOnAuthenticationErrorEnabled ?: signInOnAuthenticationErrorEnabled,
            advancedSettingsAvailability = other.advancedSettingsAvailability
                ?: advancedSettingsAvailability,
            invalidSeasonTrimEnabled = other.invalidSeasonTrimEnabled ?: invalidSeasonTrimEnabled,
            streamingControl = other.streamingControl
                ?.let { streamingControl?.mergeWith(it) ?: JasperBrandPlayerStreamingControlConfiguration.DEFAULT.mergeWith(it) }
                ?: streamingControl,
            httpBackoffPolicy = other.httpBackoffPolicy
                ?.let { httpBackoffPolicy?.mergeWith(it) ?: JasperBrandPlayerHttpBackoffPolicyConfiguration.DEFAULT.mergeWith(it) }
                ?: httpBackoffPolicy,
            showTitleOnPreview = other.showTitleOnPreview ?: showTitleOnPreview,
            multiplexButtonEnabled = other.multiplexButtonEnabled ?: multiplexButtonEnabled,
            useTimeOfDayAsLiveTimestamp = other.useTimeOfDayAsLiveTimestamp ?: useTimeOfDayAsLiveTimestamp,
            loadingIndicatorDisplayDelayInMilliseconds = other.loadingIndicatorDisplayDelayInMilliseconds
                ?: loadingIndicatorDisplayDelayInMilliseconds,
        )
    }
}

@Serializable
data class JasperBrandPlayerConfiguration(
    val maxStreamingQuality: String? = null,
    val uhdConfiguration: JasperBrandPlayerUHDConfiguration? = null,
    val autoPlayStrategy: String? = null,
    val infoOverlayEnabled: Boolean? = null,
    val pictureInPictureEnabled: Boolean? = null,
    val shareEnabled: Boolean? = null,
    val zoomEnabled: Boolean? = null,
    val backArrowEnabled: Boolean? = null,
    val seekForwardEnabled: Boolean? = null,
    val seekBackwardEnabled: Boolean? = null,
    val seekForwardDurationInMilliseconds: Int? = null,
    val seekBackwardDurationInMilliseconds: Int? = null,
    val fullscreenEnabled: Boolean? = null,
    val episodeSelectorEnabled: Boolean? = null,
    val seekbarEnabled: Boolean? = null,
    val describedVideoEnabled: Boolean? = null,
    val loadingTimeoutLimitInSeconds: Int? = null,
    val bufferTimeoutBeforeSeekingToLiveEdgeInMilliseconds: Int? = null,
    val overlayVisibilityDurationInMilliseconds: Int? = null,
    val customBrandOverlayZoneEnabled: Boolean? = null,
    val outOfSightBehavior: JasperBrandPlayerOutOfSightBehaviorConfiguration? = null,
    val upNext: JasperBrandPlayerUpNextConfiguration? = null,
    val relatedContentEnabled: Boolean? = null,
    val watchNextEnabled: Boolean? = null,
    val liveBuffer: JasperBrandPlayerLiveBufferConfiguration? = null,
    val liveChannelSwitcher: JasperBrandPlayerLiveChannelSwitcherConfiguration? = null,
    val liveSchedule: JasperBrandPlayerLiveScheduleConfiguration? = null,
    val performanceRestrictions: JasperBrandPlayerPerformanceRestrictionsConfiguration? = null,
    val shareSocialMedia: JasperBrandPlayerShareSocialMediaConfiguration? = null,
    val playbackSpeed: JasperBrandPlayerPlaybackSpeedConfiguration? = null,
    val bookmark: JasperBrandPlayerBookmarkConfiguration? = null,
    val concurrency: JasperBrandPlayerConcurrencyConfiguration? = null,
    val blackout: JasperBrandPlayerBlackoutConfiguration? = null,
    val closedCaptions: JasperBrandPlayerClosedCaptionsConfiguration? = null,
    val airplay: JasperBrandPlayerAirplayConfiguration? = null,
    val skipBreaks: JasperBrandSkipBreaksConfiguration? = null,
    val jailbreakAndRootDetectionEnabled: Boolean? = null,
    val trickPlay: JasperBrandPlayerTrickPlayConfiguration? = null,
    val signInOnAuthenticationErrorEnabled: Boolean? = null,
    val advancedSettingsAvailability: String? = null,
    val invalidSeasonTrimEnabled: Boolean? = null,
    val streamingControl: JasperBrandPlayerStreamingControlConfiguration? = null,
    val httpBackoffPolicy: JasperBrandPlayerHttpBackoffPolicyConfiguration? = null,
    val showTitleOnPreview: Boolean? = null,
    val multiplexButtonEnabled: Boolean? = null,
    val useTimeOfDayAsLiveTimestamp: Boolean? = null,
    val loadingIndicatorDisplayDelayInMilliseconds: Int? = null,
)
