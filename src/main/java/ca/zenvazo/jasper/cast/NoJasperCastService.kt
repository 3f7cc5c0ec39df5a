package ca.zenvazo.jasper.cast

import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class NoJasperCastService : JasperCastService {
    override fun configureReceiverApplicationId(applicationId: String) {
        throw NotConfiguredException()
    }

    /**
     * Emits DISCONNECTED once, so any UI gated on connection state never enters a cast session.
     */
    override val castConnectionState: Publisher<JasperCastState> = just(JasperCastState.DISCONNECTED)

    /**
     * Empty name, since there is no device to describe.
     */
    override val castDeviceFriendlyName: Publisher<String?> = just("")

    override val devicesAreAvailable: Publisher<Boolean> = just(false)

    override val castContentItem: Publisher<JasperCastContentItem?> = just(JasperCastContentItem.none)

    override val castPlayerState: Publisher<JasperCastPlayerState> = just(JasperCastPlayerState.UNKNOWN)

    override val adBreaks: Publisher<List<JasperAdBreak>> = just(emptyList())

    override val isAdSessionActive: Publisher<Boolean> = just(false)

    /**
     * Ad clip counters all report zero, matching the empty adBreaks list and the inactive ad
     * session.
     */
    override val currentAdBreakClipIndex: Publisher<Int> = just(0)

    override val currentAdBreakTotalNumberOfClips: Publisher<Int> = just(0)

    override val currentAdBreakClipRemainingTimeInMs: Publisher<Long> = just(0L)

    override val currentAdBreakClipDurationInMs: Publisher<Long> = just(0L)

    override val currentAdBreakClipPositionInMs: Publisher<Long> = just(0L)

    override val upNextItem: Publisher<JasperCastUpNextItem?> = just(JasperCastUpNextItem.inactive)

    override val skipItem: Publisher<JasperCastSkipItem?> = just(JasperCastSkipItem.inactive)

    override val volume: Publisher<Int?> = just(0)

    override val isMuted: Publisher<Boolean> = just(false)

    override val isLive: Publisher<Boolean> = just(false)

    override val isPlaybackEnded: Publisher<Boolean> = just(false)

    override val liveDateEpoch: Publisher<Long?> = just(0L)

    /**
     * Throws synchronously instead of returning a rejected Promise, so callers must catch around
     * the call itself, not only handle promise failure.
     */
    override fun requestSession(): Promise<Unit> {
        throw NotConfiguredException()
    }

    override fun endCurrentSession() {
        throw NotConfiguredException()
    }

    override fun castContent(castRequest: JasperCastRequest): Promise<Unit> {
        throw NotConfiguredException()
    }

    override fun setMute(isMute: Boolean) {
        throw NotConfiguredException()
    }

    @Throws(NotConfiguredException::class)
    override fun setVolume(volume: Int) {
        throw NotConfiguredException()
    }

    override fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio) {
        throw NotConfiguredException()
    }

    override fun setTextTrack(textTrack: JasperPlayerTrack.Text) {
        throw NotConfiguredException()
    }

    override val progressInMs: Publisher<Long> = just(0L)

    override val durationInMs: Publisher<Long> = just(0L)

    override fun pause() {
        throw NotConfiguredException()
    }

    override fun play() {
        throw NotConfiguredException()
    }

    override val closedCaptionsState: Publisher<JasperClosedCaptionsState> = just(JasperClosedCaptionsState.UNAVAILABLE)

    override val describedVideoState: Publisher<JasperDescribedVideoState> = just(JasperDescribedVideoState.UNAVAILABLE)

    override val playerTracks: Publisher<List<JasperPlayerTrack>> = just(emptyList())

    override val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?> = just(JasperPlayerTrack.Audio.none)

    override val selectedTextTrack: Publisher<JasperPlayerTrack.Text?> = just(JasperPlayerTrack.Text.none)

    override fun setInitialTracks(initialTracks: List<JasperPlayerTrack>) {
        throw NotConfiguredException()
    }

    override fun seekTo(newPositionInMs: Long) {
        throw NotConfiguredException()
    }

    override fun skipBreak() {
        throw NotConfiguredException()
    }

    override fun playNextContent() {
        throw NotConfiguredException()
    }

    override fun stopNextContent() {
        throw NotConfiguredException()
    }

    override fun setDataPrivacy(message: String, cancellableManager: CancellableManager) {
        throw NotConfiguredException()
    }

    override fun setActivePlayerId(playerId: String) {
        throw NotConfiguredException()
    }

    /**
     * Unlike the other state, this is a mutable subject starting at an empty optional, so
     * subscribers get an empty value at once. setActivePlayerId still throws rather than updating
     * it.
     */
    override val activePlayerId: BehaviorSubject<JasperOptional<String>> = Publishers.behaviorSubject(JasperOptional<String>(null))

    /**
     * Single error type for every unsupported call, so callers can catch one class.
     */
    class NotConfiguredException : Exception("Cast service is not configured.")
}
