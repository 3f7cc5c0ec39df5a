package ca.zenvazo.jasper.cast.usecase

import ca.zenvazo.jasper.api.model.JasperPlaybackContext
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

/**
 * Contract the cast remote screen uses: commands sent to the receiver, plus streams of receiver
 * state to render.
 */
interface JasperCastRemoteUseCase {
    fun showCastReceiverSelector(): Promise<Unit>
    /**
     * The default creates a fresh CancellableManager per call when the caller gives none, so that
     * work is not tied to any caller lifecycle.
     */
    fun castContent(
        castRequest: JasperCastRequest,
        cancellableManager: CancellableManager = CancellableManager()
    ): Promise<Unit>
    fun endSession()
    fun toggleMute()
    fun replayContent()
    fun skipBackward()
    fun skipForward()
    fun toggleClosedCaptions()
    fun toggleDescribedVideo()
    /**
     * completion lets the caller act once the seek has been issued, for example to clear a
     * scrubbing state.
     */
    fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit)
    fun skipBreak()
    fun playNextContent()
    fun stopNextContent()
    fun playPauseButtonInteraction()
    fun setActiveTrack(track: JasperPlayerTrack)
    fun setActivePlayerId(playerId: String)

    val playbackContext: Publisher<DataState<JasperPlaybackContext, Throwable>>
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    val activePlayerId: Publisher<JasperOptional<String>>
    val castConnectionState: Publisher<JasperCastState>
    val castDeviceFriendlyName: Publisher<String>
    val castReceiverContentItem: Publisher<JasperCastContentItem>
    val castPlayerState: Publisher<JasperCastPlayerState>
    val adBreaks: Publisher<List<JasperAdBreak>>
    val isAdSessionActive: Publisher<Boolean>
    val adBreakClipIndex: Publisher<Int>
    val adBreakTotalNumberOfClips: Publisher<Int>
    val adBreakClipRemainingTimeInMs: Publisher<Long>
    val upNextItem: Publisher<JasperCastUpNextItem>
    val skipItem: Publisher<JasperCastSkipItem>
    val isMuted: Publisher<Boolean>
    val isLive: Publisher<Boolean>
    val isCastSessionLoading: Publisher<Boolean>
    val shouldShowShimmer: Publisher<Boolean>
    val closedCaptionsState: Publisher<JasperClosedCaptionsState>
    val describedVideoState: Publisher<JasperDescribedVideoState>
    val progressInMs: Publisher<Long>
    val durationInMs: Publisher<Long>
    val textTracks: Publisher<List<JasperPlayerTrack.Text>>
    val audioTracks: Publisher<List<JasperPlayerTrack.Audio>>
    /**
     * Nullable, unlike the service's selected-track publishers, so null can stand for no
     * selection.
     */
    val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?>
    val selectedTextTrack: Publisher<JasperPlayerTrack.Text?>
    val isDeviceDisconnected: Publisher<Boolean>
    val isSkipActive: Publisher<Boolean>
    val isUpNextActive: Publisher<Boolean>

    /**
     * Plain values rather than publishers: read once for the starting toggle state, not observed.
     */
    val initialClosedCaptionsActive: Boolean
    val initialDescribedVideoActive: Boolean

    /**
     * none always returns the same shared no-op instance, so comparing against none by reference
     * works.
     */
    companion object {
        private val noneInstance = NoJasperCastRemoteUseCase()

        val none: JasperCastRemoteUseCase
            get() = noneInstance
    }
}
