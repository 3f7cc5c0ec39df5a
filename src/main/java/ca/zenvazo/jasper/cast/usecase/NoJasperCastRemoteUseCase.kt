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
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class NoJasperCastRemoteUseCase : JasperCastRemoteUseCase {
    /**
     * never() emits nothing, not even a loading or error state, so observers of the playback
     * context stay at whatever they held before subscribing.
     */
    override val playbackContext: Publisher<DataState<JasperPlaybackContext, Throwable>> = Publishers.never()
    override val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>> = Publishers.never()
    override val upNextItem: Publisher<JasperCastUpNextItem> = just(JasperCastUpNextItem.inactive)
    override val skipItem: Publisher<JasperCastSkipItem> = just(JasperCastSkipItem.inactive)
    /**
     * A getter, so each read builds a new publisher, unlike the other properties, which are
     * created once per instance.
     */
    override val adBreaks: Publisher<List<JasperAdBreak>> get() = just(listOf())
    override val castReceiverContentItem: Publisher<JasperCastContentItem> = just(JasperCastContentItem.none)
    /**
     * The only subject here. setActivePlayerId ignores its argument, so this keeps emitting the
     * empty optional.
     */
    override val activePlayerId: Publisher<JasperOptional<String>> = Publishers.behaviorSubject(JasperOptional(null))
    override val isLive: Publisher<Boolean> = just(false)
    override val isCastSessionLoading: Publisher<Boolean> = just(false)
    /**
     * The empty name goes with the DISCONNECTED state below; callers should not show it as a
     * device.
     */
    override val castDeviceFriendlyName: Publisher<String> = just("")
    override val adBreakClipIndex: Publisher<Int> = just(0)
    override val adBreakClipRemainingTimeInMs: Publisher<Long> = just(0L)
    override val adBreakTotalNumberOfClips: Publisher<Int> = just(0)
    override val progressInMs: Publisher<Long> = just(0L)
    override val durationInMs: Publisher<Long> = just(0L)
    override val castPlayerState: Publisher<JasperCastPlayerState> = just(JasperCastPlayerState.IDLE)
    override val castConnectionState: Publisher<JasperCastState> = just(JasperCastState.DISCONNECTED)
    override val isMuted: Publisher<Boolean> = just(false)
    override val closedCaptionsState: Publisher<JasperClosedCaptionsState> = just(JasperClosedCaptionsState.INACTIVE)
    override val describedVideoState: Publisher<JasperDescribedVideoState> = just(JasperDescribedVideoState.INACTIVE)
    override val initialClosedCaptionsActive: Boolean = false
    override val initialDescribedVideoActive: Boolean = false
    override val audioTracks: Publisher<List<JasperPlayerTrack.Audio>> = just(listOf())
    override val textTracks: Publisher<List<JasperPlayerTrack.Text>> = just(listOf())
    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?> = just(JasperPlayerTrack.Audio.none)
    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?> = just(JasperPlayerTrack.Text.none)
    override val isDeviceDisconnected: Publisher<Boolean> = just(false)
    override val isUpNextActive: Publisher<Boolean> = just(false)
    override val isSkipActive: Publisher<Boolean> = just(false)
    override val isAdSessionActive: Publisher<Boolean> = just(false)
    override val shouldShowShimmer: Publisher<Boolean> = just(false)

    /**
     * Resolves at once without casting anything, so callers that chain on it carry on as if the
     * request succeeded.
     */
    override fun castContent(castRequest: JasperCastRequest, cancellableManager: CancellableManager): Promise<Unit> = Promise.resolve(Unit)

    override fun setActivePlayerId(playerId: String) {}
    override fun playNextContent() {}
    override fun stopNextContent() {}
    override fun skipBreak() {}
    override fun skipBackward() {}
    override fun skipForward() {}
    override fun replayContent() {}
    override fun playPauseButtonInteraction() {}
    /**
     * The completion callback is never invoked; a caller waiting on it to finish a seek will wait
     * forever.
     */
    override fun seekTo(timestampInMilliseconds: Long, completion: () -> Unit) {}
    override fun toggleMute() {}
    override fun toggleClosedCaptions() {}
    override fun toggleDescribedVideo() {}
    override fun endSession() {}
    /**
     * Resolves at once, so no device selector is ever shown.
     */
    override fun showCastReceiverSelector() = Promise.resolve(Unit)
    override fun setActiveTrack(track: JasperPlayerTrack) {}
}
