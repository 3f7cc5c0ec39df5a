package ca.zenvazo.jasper.player.models

import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlBaseConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingPlaybackConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.JasperBrandPlayerStreamingControlConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingAndroidPlaybackConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidBufferingConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.android.JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingControlWebBaseConfiguration
import ca.zenvazo.jasper.api.config.models.streamingControlsConfiguration.web.JasperBrandPlayerStreamingWebPlaybackConfiguration
import ca.zenvazo.jasper.player.JasperPlaybackSessionContextComingFrom

/**
 * Every part is nullable and defaults to null, so callers must handle any section being absent.
 */
data class JasperStreamingControlConfiguration(
    val errorStrategyConfiguration: JasperBrandPlayerStreamingControlErrorStrategyConfiguration? = null,
    val bufferingConfiguration: JasperBrandPlayerStreamingControlBufferingConfiguration? = null,
    val playbackConfiguration: JasperBrandPlayerStreamingPlaybackConfiguration? = null,
    val baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration? = null
)

/**
 * Maps the brand streaming controls to the live or VOD variant, depending on isLive. For each
 * section, a null brand section stays null and is not replaced by the platform default. A present
 * section with a null enabled flag becomes disabled.
 */
@Suppress("ComplexCondition")
fun JasperBrandPlayerStreamingControlConfiguration.toStreamingControlConfiguration(
    isLive: Boolean,
    isSurroundSoundEnabled: Boolean,
    playbackSessionContextComingFrom: JasperPlaybackSessionContextComingFrom,
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperStreamingControlConfiguration {
    // The live and VOD branches apply identical rules; only the source fields differ. A change to
    // one branch usually needs the same change in the other.
    return if (isLive) {
        // The playback android and web parts are replaced as a whole by the platform default when
        // absent; they are not merged field by field like buffering and error strategy.
        JasperStreamingControlConfiguration(
            errorStrategyConfiguration = liveErrorStrategyConfiguration?.copy(
                enabled = liveErrorStrategyConfiguration.enabled ?: false,
                android = liveErrorStrategyConfiguration.android?.applyErrorStrategyDefaults(
                    defaultPlatformConfiguration
                )
            ),
            bufferingConfiguration = liveBufferingConfiguration?.copy(
                enabled = liveBufferingConfiguration.enabled ?: false,
                android = liveBufferingConfiguration.android?.applyBufferingDefaults(
                    defaultPlatformConfiguration
                )
            ),
            playbackConfiguration = livePlaybackConfiguration?.copy(
                enabled = livePlaybackConfiguration.enabled ?: false,
                android = livePlaybackConfiguration.android
                    ?: defaultPlatformConfiguration.playbackConfiguration?.android,
                web = livePlaybackConfiguration.web
                    ?: defaultPlatformConfiguration.playbackConfiguration?.web
            ),
            baseConfiguration = applyAudioChannelDefaults(
                baseConfiguration,
                isSurroundSoundEnabled,
                playbackSessionContextComingFrom
            )
        )
    } else {
        JasperStreamingControlConfiguration(
            errorStrategyConfiguration = vodErrorStrategyConfiguration?.copy(
                enabled = vodErrorStrategyConfiguration.enabled ?: false,
                android = vodErrorStrategyConfiguration.android?.applyErrorStrategyDefaults(
                    defaultPlatformConfiguration
                )
            ),
            bufferingConfiguration = vodBufferingConfiguration?.copy(
                enabled = vodBufferingConfiguration.enabled ?: false,
                android = vodBufferingConfiguration.android?.applyBufferingDefaults(
                    defaultPlatformConfiguration
                )
            ),
            playbackConfiguration = vodPlaybackConfiguration?.copy(
                enabled = vodPlaybackConfiguration.enabled ?: false,
                android = vodPlaybackConfiguration.android
                    ?: defaultPlatformConfiguration.playbackConfiguration?.android,
                web = vodPlaybackConfiguration.web
                    ?: defaultPlatformConfiguration.playbackConfiguration?.web
            ),
            baseConfiguration = applyAudioChannelDefaults(
                baseConfiguration,
                isSurroundSoundEnabled,
                playbackSessionContextComingFrom
            )
        )
    }
}

private fun applyAudioChannelDefaults(
    baseConfiguration: JasperBrandPlayerStreamingControlBaseConfiguration?,
    isSurroundSoundEnabled: Boolean,
    playbackSessionContextComingFrom: JasperPlaybackSessionContextComingFrom?
): JasperBrandPlayerStreamingControlBaseConfiguration? {
    // The audio-codec-switch context is checked first, so it overrides isSurroundSoundEnabled. A
    // stereo switch forces 2 channels even when surround is enabled.
    val (preferredAudioChannelCount, webBaseConfiguration) = if (
        playbackSessionContextComingFrom == JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_STEREO
    ) {
        2 to JasperBrandPlayerStreamingControlWebBaseConfiguration.STEREO_DEFAULT
    } else if (
        playbackSessionContextComingFrom == JasperPlaybackSessionContextComingFrom.SWITCHING_AUDIO_CODEC_FOR_SURROUND
    ) {
        6 to JasperBrandPlayerStreamingControlWebBaseConfiguration.SURROUND_SOUND_DEFAULT
    } else if (isSurroundSoundEnabled) {
        6 to JasperBrandPlayerStreamingControlWebBaseConfiguration.SURROUND_SOUND_DEFAULT
    } else {
        // With no channel preference, the brand base configuration is returned unchanged.
        null to null
    }

    return if (preferredAudioChannelCount != null) {
        // When a base configuration exists, only its existing web part receives the count. If the
        // base has no web part, it stays without one. The preset web default is used only when
        // there is no base configuration at all.
        baseConfiguration?.copy(
            web = baseConfiguration.web?.copy(
                preferredAudioChannelCount
            )
        ) ?: JasperBrandPlayerStreamingControlBaseConfiguration(webBaseConfiguration)
    } else {
        baseConfiguration
    }
}

/**
 * Validates each brand buffering value. Any value that is missing or out of range takes the
 * platform default for that field alone, so a result can mix brand and default values.
 */
private fun JasperBrandPlayerStreamingControlAndroidBufferingConfiguration.applyBufferingDefaults(
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperBrandPlayerStreamingControlAndroidBufferingConfiguration {
    val defaultConfig = defaultPlatformConfiguration.bufferingConfiguration?.android
    // This must not exceed the minimum buffer duration. If that duration is 15000, then 2500 is
    // kept but 20000 falls back to the default. The bound is the raw brand minimum, or the default
    // one when the brand gives none.
    val bufferForInitialPlaybackInMillisecondsSafe =
        bufferForInitialPlaybackInMilliseconds
            ?.intAtLeast(0)
            ?.intAtMost(
                minimumBufferDurationInMilliseconds
                    ?: defaultConfig?.minimumBufferDurationInMilliseconds
            )
            ?: defaultConfig?.bufferForInitialPlaybackInMilliseconds
    // This follows the same rule as the initial-playback buffer: 0 up to the minimum duration,
    // otherwise the default.
    val bufferForPlaybackAfterRebufferingInMillisecondsSafe =
        bufferForPlaybackAfterRebufferingInMilliseconds
            ?.intAtLeast(0)
            ?.intAtMost(
                minimumBufferDurationInMilliseconds
                    ?: defaultConfig?.minimumBufferDurationInMilliseconds
            )
            ?: defaultConfig?.bufferForPlaybackAfterRebufferingInMilliseconds
    // This is computed after both buffer-for values because it has to be at least each of them. If
    // either of those resolved to null, this check returns null and the default minimum is used
    // instead.
    val minimumBufferDurationInMillisecondsSafe =
        minimumBufferDurationInMilliseconds
            ?.intAtLeast(0)
            ?.intAtLeast(bufferForInitialPlaybackInMillisecondsSafe)
            ?.intAtLeast(bufferForPlaybackAfterRebufferingInMillisecondsSafe)
            ?: defaultConfig?.minimumBufferDurationInMilliseconds
    // This must be at least the resolved minimum. A maximum of 10000 with a minimum of 15000 gets
    // replaced by the default maximum.
    val maximumBufferDurationInMillisecondsSafe =
        maximumBufferDurationInMilliseconds
            ?.intAtLeast(0)
            ?.intAtLeast(
                minimumBufferDurationInMillisecondsSafe
                    ?: defaultConfig?.minimumBufferDurationInMilliseconds
            )
            ?: defaultConfig?.maximumBufferDurationInMilliseconds
    // A fraction that is outside 0..1 is replaced by the default, not clamped.
    val bufferingFractionToLiveEdgeSafe =
        bufferingFractionToLiveEdge
            ?.floatAtLeast(0.0f)
            ?.floatAtMost(1.0f)
            ?: defaultConfig?.bufferingFractionToLiveEdge

    return JasperBrandPlayerStreamingControlAndroidBufferingConfiguration(
        bufferingFractionToLiveEdge = bufferingFractionToLiveEdgeSafe,
        minimumBufferDurationInMilliseconds = minimumBufferDurationInMillisecondsSafe,
        maximumBufferDurationInMilliseconds = maximumBufferDurationInMillisecondsSafe,
        bufferForInitialPlaybackInMilliseconds = bufferForInitialPlaybackInMillisecondsSafe,
        bufferForPlaybackAfterRebufferingInMilliseconds = bufferForPlaybackAfterRebufferingInMillisecondsSafe
    )
}

/**
 * Each retry or timeout value must be non-negative. A missing or negative value falls back to the
 * platform default for that field alone.
 */
private fun JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration.applyErrorStrategyDefaults(
    defaultPlatformConfiguration: JasperStreamingControlConfiguration
): JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration {
    val defaultConfig = defaultPlatformConfiguration.errorStrategyConfiguration?.android
    val minimumNumberOfRetriesSafe = minimumNumberOfRetries
        ?.intAtLeast(0)
        ?: defaultConfig?.minimumNumberOfRetries
    val minimumDelayBetweenRetriesInMillisecondsSafe = minimumDelayBetweenRetriesInMilliseconds
        ?.intAtLeast(0)
        ?: defaultConfig?.minimumDelayBetweenRetriesInMilliseconds
    val connectionTimeoutInMillisecondsSafe = connectionTimeoutInMilliseconds
        ?.intAtLeast(0)
        ?: defaultConfig?.connectionTimeoutInMilliseconds
    val readTimeoutInMillisecondsSafe = readTimeoutInMilliseconds
        ?.intAtLeast(0)
        ?: defaultConfig?.readTimeoutInMilliseconds

    return JasperBrandPlayerStreamingControlAndroidErrorStrategyConfiguration(
        minimumNumberOfRetries = minimumNumberOfRetriesSafe,
        minimumDelayBetweenRetriesInMilliseconds = minimumDelayBetweenRetriesInMillisecondsSafe,
        connectionTimeoutInMilliseconds = connectionTimeoutInMillisecondsSafe,
        readTimeoutInMilliseconds = readTimeoutInMillisecondsSafe
    )
}

/**
 * Acts as a filter, not a clamp: returns the receiver only when it is at least the bound,
 * otherwise null so that the caller's elvis takes the platform default. A null bound also yields
 * null. For example, -5.intAtLeast(0) is null, while 300.intAtLeast(0) is 300.
 */
private fun Int.intAtLeast(valueToCheck: Int?): Int? {
    return if (valueToCheck != null && this >= valueToCheck) this else null
}

/**
 * Same filter semantics as intAtLeast: values above the bound, or any value with a null bound,
 * become null rather than being capped.
 */
private fun Int.intAtMost(valueToCheck: Int?): Int? {
    return if (valueToCheck != null && this <= valueToCheck) this else null
}

/**
 * Float version of intAtLeast; a failing check or a null bound gives null, never the bound itself.
 */
private fun Float.floatAtLeast(valueToCheck: Float?): Float? {
    return if (valueToCheck != null && this >= valueToCheck) this else null
}

/**
 * Float version of intAtMost; a failing check or a null bound gives null, never the bound itself.
 */
private fun Float.floatAtMost(valueToCheck: Float?): Float? {
    return if (valueToCheck != null && this <= valueToCheck) this else null
}
