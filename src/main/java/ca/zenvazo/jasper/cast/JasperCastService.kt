package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Cast session state is exposed as publishers. Commands act on the connected cast device.
 */
interface JasperCastService {

    val castConnectionState: Publisher<JasperCastState>
    val playerTracks: Publisher<List<JasperPlayerTrack>>
    val currentAdBreakClipIndex: Publisher<Int>
    val currentAdBreakTotalNumberOfClips: Publisher<Int>
    val currentAdBreakClipDurationInMs: Publisher<Long>
    val currentAdBreakClipPositionInMs: Publisher<Long>
    val currentAdBreakClipRemainingTimeInMs: Publisher<Long>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val isAdSessionActive: Publisher<Boolean>
    val isMuted: Publisher<Boolean>
    val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?>
    val selectedTextTrack: Publisher<JasperPlayerTrack.Text?>
    val castPlayerState: Publisher<JasperCastPlayerState>
    val isPlaybackEnded: Publisher<Boolean>
    val closedCaptionsState: Publisher<JasperClosedCaptionsState>
    val describedVideoState: Publisher<JasperDescribedVideoState>
    val activePlayerId: Publisher<JasperOptional<String>>
    val castContentItem: Publisher<JasperCastContentItem?>
    val devicesAreAvailable: Publisher<Boolean>
    val castDeviceFriendlyName: Publisher<String?>
    val isLive: Publisher<Boolean>
    val volume: Publisher<Int?>
    val progressInMs: Publisher<Long>
    val liveDateEpoch: Publisher<Long?>
    val durationInMs: Publisher<Long>
    val upNextItem: Publisher<JasperCastUpNextItem?>
    val skipItem: Publisher<JasperCastSkipItem?>

    fun configureReceiverApplicationId(applicationId: String)
    fun castContent(castRequest: JasperCastRequest): Promise<Unit>
    @Throws(NoJasperCastService.NotConfiguredException::class)
    fun setVolume(volume: Int)
    fun seekTo(newPositionInMs: Long)
    fun setMute(isMute: Boolean)
    fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio)
    fun setTextTrack(textTrack: JasperPlayerTrack.Text)
    fun pause()
    fun play()
    fun endCurrentSession()
    fun setActivePlayerId(playerId: String)
    fun skipBreak()
    /**
     * Resolves through the returned promise rather than returning a session.
     */
    fun requestSession(): Promise<Unit>
    fun setInitialTracks(initialTracks: List<JasperPlayerTrack>)
    fun setDataPrivacy(message: String, cancellableManager: CancellableManager)
    fun playNextContent()
    fun stopNextContent()

    companion object {
        // Internal NoJasperCastService instance, reachable only inside this module.
        internal val none: JasperCastService = NoJasperCastService()
    }
}
