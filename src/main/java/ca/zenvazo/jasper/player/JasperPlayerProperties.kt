package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.player.models.JasperPlatformPlayerError
import ca.zenvazo.jasper.player.models.JasperQualityLevel
import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdContent
import ca.zenvazo.jasper.player.models.ad.JasperAdEvent
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.telemetry.models.JasperTelemetryEvent
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.reactive.just
import kotlinx.datetime.Instant
import org.reactivestreams.Publisher

/**
 * Properties with a getter here are optional for a platform, and the rest must be supplied.
 */
interface JasperPlayerProperties {
    val nativePlayer: Publisher<Any>

    /**
     * The defaults stand for a platform that cannot report these values: 0% buffered, volume 100
     * and not muted.
     */
    val bufferPercent: Publisher<Int>
        get() = just(0)
    val volume: Publisher<Int>
        get() = just(100)
    val isMuted: Publisher<Boolean>
        get() = just(false)
    val isPlaybackObscuredDueToInsufficientExternalProtection: Publisher<Boolean>
    val isAutoPlayAllowed: Publisher<Boolean>
    val isPlayerAllowedToStartPlaying: Publisher<Boolean>
    val playbackSpeedFactor: Publisher<Float>
    val isCasting: Publisher<Boolean>
    val isCastingAvailable: Publisher<Boolean>
    val isAirplayAvailable: Publisher<Boolean>
    val isAirplayStreaming: Publisher<Boolean>
    val isPictureInPictureActive: Publisher<Boolean>
    val isPictureInPictureAvailable: Publisher<Boolean>
    val isFullscreen: Publisher<Boolean>
    val manuallySelectedClosedCaptionsActiveState: Publisher<Boolean>
    val manuallySelectedDescribedVideoActiveState: Publisher<Boolean>
    val chromecastCurrentTime: Publisher<Long>
    val currentTime: Publisher<Long>
    /**
     * Wrapped in JasperOptional because a publisher cannot emit null and the duration may be
     * unknown.
     */
    val duration: Publisher<JasperOptional<Long>>
    val selectedQualityLevel: Publisher<JasperQualityLevel?>
    val qualityLevels: Publisher<MutableList<JasperQualityLevel>>
    val liveDate: Publisher<Instant?>
    val effectiveManifestType: Publisher<JasperManifestType>
    /**
     * Defaults to an empty string, not null, when casting is not supported.
     */
    val castDeviceFriendlyName: Publisher<String?>
        get() = just("")
    /**
     * Emits an empty optional when there is no error.
     */
    val playerError: Publisher<JasperOptional<JasperPlatformPlayerError>>
    val playerId: String
    val airplayExternalDisplay: Publisher<String?>
    val playerTracks: Publisher<List<JasperPlayerTrack>>
    val selectedTextTrack : Publisher<JasperPlayerTrack.Text?>
    val selectedAudioTrack : Publisher<JasperPlayerTrack.Audio?>
    val droppedFrameCount: Publisher<Int?>
    val selectedVideoTrackAnalyticsInformation: Publisher<JasperPlayerTrack.Video?>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val adEvent: Publisher<JasperAdEvent?>
    val currentAdContent: Publisher<JasperAdContent?>
    /**
     * The ad break defaults report zero time, position and count, plus an empty click-through URL,
     * for platforms without ad break details.
     */
    val adBreakCurrentTime: Publisher<Long>
        get() = just(0L)
    val adBreakDuration: Publisher<Long>
        get() = just(0L)
    val adBreakAdPosition: Publisher<Int>
        get() = just(0)
    val adBreakTotalAds: Publisher<Int>
        get() = just(0)
    val adBreakClickThroughUrl: Publisher<String>
        get() = just("")
    val defaultStreamingControlConfiguration: JasperStreamingControlConfiguration
    val analyticsTelemetryEvent: Publisher<JasperTelemetryEvent?>
    val supportedHDRFormat: JasperSupportedHDRFormat

}
