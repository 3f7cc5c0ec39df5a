package ca.zenvazo.jasper.common.cast

import android.content.Context

import ca.zenvazo.jasper.cast.CastContentItemSerializer
import ca.zenvazo.jasper.cast.JasperCastContentItem
import ca.zenvazo.jasper.cast.JasperCastPlayerState
import ca.zenvazo.jasper.cast.JasperCastService
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.cast.JasperClosedCaptionsState
import ca.zenvazo.jasper.cast.JasperDescribedVideoState
import ca.zenvazo.jasper.cast.NoJasperCastService
import ca.zenvazo.jasper.player.models.JasperCastRequest
import ca.zenvazo.jasper.player.models.JasperCastSkipItem
import ca.zenvazo.jasper.player.models.JasperCastUpNextItem
import ca.zenvazo.jasper.player.models.ad.JasperAdBreak
import ca.zenvazo.jasper.player.models.ad.JasperAdBreakType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerSubtitleType
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.utils.JasperOptional

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient

import kotlinx.serialization.json.Json

import org.json.JSONObject
import org.reactivestreams.Publisher

/**
 * Cast service on the Google Cast framework. Without Play services (or a cast options provider)
 * the framework does not start: no device is ever found and every command is a no-op.
 */
class AndroidCastService(context: Context) : JasperCastService {

    /**
     * getSharedInstance throws when Play services or a cast options provider is missing. The null
     * that results turns every command into a no-op.
     */
    private val castContext: CastContext? = runCatching { CastContext.getSharedInstance(context.applicationContext) }.getOrNull()
    /**
     * Used both to encode the request sent as custom data and to decode the receiver's custom
     * data. Unknown keys are ignored on decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    /**
     * Held until the receiver reports tracks, then applied once and cleared.
     */
    private var pendingInitialTracks: List<JasperPlayerTrack> = emptyList()

    val isCastApiAvailable: Boolean get() = castContext != null

    override val castConnectionState: BehaviorSubject<JasperCastState> = Publishers.behaviorSubject(JasperCastState.DISCONNECTED)
    override val playerTracks: BehaviorSubject<List<JasperPlayerTrack>> = Publishers.behaviorSubject(emptyList())
    override val currentAdBreakClipIndex: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    override val currentAdBreakTotalNumberOfClips: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
    override val currentAdBreakClipDurationInMs: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)
    override val currentAdBreakClipPositionInMs: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)
    /**
     * Clamped at zero. For example, a duration of 30000 and a position of 31000 gives 0, not
     * -1000.
     */
    override val currentAdBreakClipRemainingTimeInMs: Publisher<Long> =
        currentAdBreakClipDurationInMs.safeCombine(currentAdBreakClipPositionInMs).map { (duration, position) -> (duration - position).coerceAtLeast(0L) }
    override val adBreaks: BehaviorSubject<List<JasperAdBreak>> = Publishers.behaviorSubject(emptyList())
    override val isAdSessionActive: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val isMuted: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val selectedAudioTrack: BehaviorSubject<JasperPlayerTrack.Audio?> = Publishers.behaviorSubject(JasperPlayerTrack.Audio.none)
    override val selectedTextTrack: BehaviorSubject<JasperPlayerTrack.Text?> = Publishers.behaviorSubject(JasperPlayerTrack.Text.none)
    override val castPlayerState: BehaviorSubject<JasperCastPlayerState> = Publishers.behaviorSubject(JasperCastPlayerState.UNKNOWN)
    override val isPlaybackEnded: Publisher<Boolean> = castPlayerState.map { it == JasperCastPlayerState.ENDED }
    override val closedCaptionsState: BehaviorSubject<JasperClosedCaptionsState> = Publishers.behaviorSubject(JasperClosedCaptionsState.UNAVAILABLE)
    override val describedVideoState: BehaviorSubject<JasperDescribedVideoState> = Publishers.behaviorSubject(JasperDescribedVideoState.UNAVAILABLE)
    override val activePlayerId: BehaviorSubject<JasperOptional<String>> = Publishers.behaviorSubject(JasperOptional<String>(null))
    override val castContentItem: BehaviorSubject<JasperCastContentItem?> = Publishers.behaviorSubject(JasperCastContentItem.none)
    override val devicesAreAvailable: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    /**
     * Empty while disconnected. It is null only when a connected session reports no device.
     */
    override val castDeviceFriendlyName: BehaviorSubject<String?> = Publishers.behaviorSubject("")
    override val isLive: BehaviorSubject<Boolean> = Publishers.behaviorSubject(false)
    override val volume: BehaviorSubject<Int?> = Publishers.behaviorSubject(0)
    override val progressInMs: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)
    /**
     * No initial value. It stays null for non-live content or an unknown start time.
     */
    override val liveDateEpoch: BehaviorSubject<Long?> = Publishers.behaviorSubject()
    override val durationInMs: BehaviorSubject<Long> = Publishers.behaviorSubject(0L)

    /**
     * The receiver's up-next and skip prompts are not read by this sender: both stay inactive.
     */
    override val upNextItem: Publisher<JasperCastUpNextItem?> = Publishers.behaviorSubject(JasperCastUpNextItem.inactive)
    override val skipItem: Publisher<JasperCastSkipItem?> = Publishers.behaviorSubject(JasperCastSkipItem.inactive)

    /**
     * Read on each access, so commands always target the current session, or do nothing when there
     * is none.
     */
    private val session: CastSession? get() = castContext?.sessionManager?.currentCastSession
    private val client: RemoteMediaClient? get() = session?.remoteMediaClient

    private val mediaCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() = updateStatus()
        override fun onMetadataUpdated() = updateStatus()
        override fun onAdBreakStatusUpdated() = updateStatus()
    }

    /**
     * Progress and duration come from the listener. The ad clip position is updated only while the
     * status carries an ad break.
     */
    private val progressListener = RemoteMediaClient.ProgressListener { progress, duration ->
        progressInMs.value = progress
        durationInMs.value = duration
        client?.mediaStatus?.adBreakStatus?.let {
            currentAdBreakClipPositionInMs.value = it.currentBreakClipTimeInMs
        }
    }

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) { castConnectionState.value = JasperCastState.CONNECTING }
        override fun onSessionStarted(session: CastSession, sessionId: String) = onConnected(session)
        override fun onSessionResuming(session: CastSession, sessionId: String) { castConnectionState.value = JasperCastState.CONNECTING }
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = onConnected(session)
        override fun onSessionEnding(session: CastSession) { castConnectionState.value = JasperCastState.DISCONNECTING }
        override fun onSessionEnded(session: CastSession, error: Int) = onDisconnected(session)
        override fun onSessionStartFailed(session: CastSession, error: Int) = onDisconnected(session)
        override fun onSessionResumeFailed(session: CastSession, error: Int) = onDisconnected(session)
        // Suspension changes only the state. Unlike onDisconnected, the media listeners stay
        // registered and the device name is kept.
        override fun onSessionSuspended(session: CastSession, reason: Int) { castConnectionState.value = JasperCastState.DISCONNECTED }
    }

    init {
        castContext?.let { cast ->
            devicesAreAvailable.value = cast.castState != CastState.NO_DEVICES_AVAILABLE
            cast.addCastStateListener { devicesAreAvailable.value = it != CastState.NO_DEVICES_AVAILABLE }
            cast.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
            // A session connected before this service existed produces no start event, so it is
            // attached here.
            cast.sessionManager.currentCastSession?.takeIf { it.isConnected }?.let { onConnected(it) }
        }
    }

    override fun configureReceiverApplicationId(applicationId: String) {
        castContext?.setReceiverApplicationId(applicationId)
    }

    override fun castContent(castRequest: JasperCastRequest): Promise<Unit> {
        // Without a session the load is rejected, not queued.
        val client = client ?: return Promise.reject(NoJasperCastService.NotConfiguredException())
        // The whole request travels as custom data on both the media info and the load request.
        val customData = JSONObject(json.encodeToString(JasperCastRequest.serializer(), castRequest))
        val mediaInfo = MediaInfo.Builder(castRequest.contentId)
            .setContentType(castRequest.contentType)
            .setStreamType(if (castRequest.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
            .setCustomData(customData)
            .build()
        val loadRequest = MediaLoadRequestData.Builder()
            .setMediaInfo(mediaInfo)
            .setAutoplay(castRequest.autoPlay)
            .setCurrentTime(castRequest.startTimeInMs)
            .setCustomData(customData)
            .build()
        return Promise.create { resolve, reject ->
            client.load(loadRequest).setResultCallback { result ->
                if (result.status.isSuccess) resolve(Unit) else reject(IllegalStateException("Cast load failed: ${result.status}"))
            }
        }
    }

    override fun setVolume(volume: Int) {
        // Maps 0–100 to the framework's 0.0–1.0, so 50 becomes 0.5. The published value changes
        // even when there is no session.
        session?.volume = volume / 100.0
        this.volume.value = volume
    }

    override fun seekTo(newPositionInMs: Long) {
        client?.seek(MediaSeekOptions.Builder().setPosition(newPositionInMs).build())
    }

    override fun setMute(isMute: Boolean) {
        client?.setStreamMute(isMute)
    }

    override fun setAudioTrack(audioTrack: JasperPlayerTrack.Audio) = setActiveTrack(MediaTrack.TYPE_AUDIO, audioTrack.trackId)

    override fun setTextTrack(textTrack: JasperPlayerTrack.Text) = setActiveTrack(MediaTrack.TYPE_TEXT, textTrack.trackId)

    override fun pause() {
        client?.pause()
    }

    override fun play() {
        client?.play()
    }

    override fun endCurrentSession() {
        castContext?.sessionManager?.endCurrentSession(true)
    }

    override fun setActivePlayerId(playerId: String) {
        activePlayerId.value = JasperOptional(playerId)
    }

    override fun skipBreak() {
        client?.skipAd()
    }

    /**
     * A session is chosen by the user from the cast button; this resolves only when one is
     * already connected.
     */
    override fun requestSession(): Promise<Unit> =
        if (session?.isConnected == true) Promise.resolve(Unit) else Promise.reject(NoJasperCastService.NotConfiguredException())

    /**
     * The tracks are matched by kind and language once the receiver reports its tracks.
     */
    override fun setInitialTracks(initialTracks: List<JasperPlayerTrack>) {
        pendingInitialTracks = initialTracks
        updateStatus()
    }

    override fun setDataPrivacy(message: String, cancellableManager: CancellableManager) {
        sendMessage(message)
    }

    override fun playNextContent() {
        sendMessage(JSONObject().put("type", "playNextContent").toString())
    }

    override fun stopNextContent() {
        sendMessage(JSONObject().put("type", "stopNextContent").toString())
    }

    private fun sendMessage(message: String) {
        // Messages are dropped unless a session is connected.
        session?.takeIf { it.isConnected }?.sendMessage(MESSAGE_NAMESPACE, message)
    }

    private fun onConnected(session: CastSession) {
        castDeviceFriendlyName.value = session.castDevice?.friendlyName
        session.remoteMediaClient?.let {
            it.registerCallback(mediaCallback)
            it.addProgressListener(progressListener, PROGRESS_INTERVAL_IN_MS)
        }
        castConnectionState.value = JasperCastState.CONNECTED
        updateStatus()
    }

    private fun onDisconnected(session: CastSession) {
        session.remoteMediaClient?.let {
            it.unregisterCallback(mediaCallback)
            it.removeProgressListener(progressListener)
        }
        // Resets what status updates would otherwise leave stale. Track and ad values keep their
        // last state.
        castConnectionState.value = JasperCastState.DISCONNECTED
        castPlayerState.value = JasperCastPlayerState.UNKNOWN
        castDeviceFriendlyName.value = ""
    }

    private fun setActiveTrack(type: Int, trackId: String?) {
        val client = client ?: return
        val tracks = client.mediaInfo?.mediaTracks.orEmpty()
        // Keeps active ids that are not tracks of this kind. For example, with active ids [1
        // audio, 5 text], choosing text 6 sends [1, 6]. A null or non-numeric trackId clears this
        // kind.
        val otherKinds = client.mediaStatus?.activeTrackIds?.filter { id -> tracks.none { it.id == id && it.type == type } }.orEmpty()
        client.setActiveMediaTracks((otherKinds + listOfNotNull(trackId?.toLongOrNull())).toLongArray())
    }

    private fun updateStatus() {
        val client = client ?: return
        // No status means nothing is published, not even the track list.
        val status = client.mediaStatus ?: return
        val mediaInfo = client.mediaInfo
        val tracks = mediaInfo?.mediaTracks.orEmpty()
        val activeIds = status.activeTrackIds?.toSet().orEmpty()
        val audioTracks = tracks.filter { it.type == MediaTrack.TYPE_AUDIO }.map { it.toAudio() }
        val textTracks = tracks.filter { it.type == MediaTrack.TYPE_TEXT }.map { it.toText() }
        playerTracks.value = audioTracks + textTracks
        // Track ids are the Cast ids as strings, so they are parsed back to match the active ids.
        val audio = audioTracks.firstOrNull { it.trackId?.toLongOrNull() in activeIds }
        val text = textTracks.firstOrNull { it.trackId?.toLongOrNull() in activeIds }
        selectedAudioTrack.value = audio ?: JasperPlayerTrack.Audio.none
        selectedTextTrack.value = text ?: JasperPlayerTrack.Text.none
        closedCaptionsState.value = when {
            textTracks.isEmpty() -> JasperClosedCaptionsState.UNAVAILABLE
            text != null -> JasperClosedCaptionsState.ACTIVE
            else -> JasperClosedCaptionsState.INACTIVE
        }
        describedVideoState.value = when {
            audioTracks.none { it.isDescribedVideo } -> JasperDescribedVideoState.UNAVAILABLE
            audio?.isDescribedVideo == true -> JasperDescribedVideoState.ACTIVE
            else -> JasperDescribedVideoState.INACTIVE
        }
        isMuted.value = status.isMute
        // Prefers the session volume over the stream volume. For example, 0.75 publishes 75.
        volume.value = ((session?.volume ?: status.streamVolume) * 100).toInt()
        isAdSessionActive.value = status.isPlayingAd
        castPlayerState.value = status.toCastPlayerState()
        status.adBreakStatus?.let { adStatus ->
            val clips = mediaInfo?.adBreaks?.firstOrNull { it.id == adStatus.breakId }?.breakClipIds.orEmpty()
            currentAdBreakTotalNumberOfClips.value = clips.size
            // A clip missing from its break reports index 0, not -1.
            currentAdBreakClipIndex.value = clips.indexOf(adStatus.breakClipId).coerceAtLeast(0)
            currentAdBreakClipDurationInMs.value = mediaInfo?.adBreakClips?.firstOrNull { it.id == adStatus.breakClipId }?.durationInMs ?: 0L
        }
        if (mediaInfo != null) {
            isLive.value = mediaInfo.streamType == MediaInfo.STREAM_TYPE_LIVE
            durationInMs.value = mediaInfo.streamDuration.coerceAtLeast(0L)
            // startAbsoluteTime is multiplied by 1000 and then the stream position in ms is added.
            // For example, 100 and 5000 give 105000. A negative start means unknown and gives
            // null, and the check reads the isLive value set just above.
            liveDateEpoch.value = mediaInfo.startAbsoluteTime.takeIf { it >= 0 && isLive.value == true }
                ?.let { it * 1000 + client.approximateStreamPosition }
            adBreaks.value = mediaInfo.adBreaks.orEmpty().map { adBreak ->
                JasperAdBreak(
                    adBreak.playbackPositionInMs,
                    when {
                        // A position of 0 is a pre-roll, a negative position a post-roll, and
                        // anything else a mid-roll.
                        adBreak.playbackPositionInMs == 0L -> JasperAdBreakType.PRE_ROLL
                        adBreak.playbackPositionInMs < 0L -> JasperAdBreakType.POST_ROLL
                        else -> JasperAdBreakType.MID_ROLL
                    }
                )
            }
            // Custom data that fails to decode publishes none rather than throwing.
            castContentItem.value = mediaInfo.customData
                ?.let { runCatching { json.decodeFromString(CastContentItemSerializer, it.toString()) }.getOrNull() }
                ?: JasperCastContentItem.none
        }
        // Runs after every value is published, so the pending tracks apply only once the receiver
        // has tracks.
        applyInitialTracks(tracks)
    }

    private fun applyInitialTracks(tracks: List<MediaTrack>) {
        // Both must be present. Pending tracks survive status updates that arrive without tracks.
        if (pendingInitialTracks.isEmpty() || tracks.isEmpty()) return
        val ids = pendingInitialTracks.mapNotNull { initial ->
            val type = if (initial is JasperPlayerTrack.Audio) MediaTrack.TYPE_AUDIO else MediaTrack.TYPE_TEXT
            // Any non-audio request is matched as text. The first track of that kind with the same
            // language wins, and requests with no match are dropped.
            tracks.firstOrNull { it.type == type && it.language == initial.language }?.id
        }
        // Cleared before sending, so a failed selection is never retried.
        pendingInitialTracks = emptyList()
        // Replaces all active tracks with only the matched ones.
        client?.setActiveMediaTracks(ids.toLongArray())
    }

    private fun MediaStatus.toCastPlayerState(): JasperCastPlayerState = when (playerState) {
        MediaStatus.PLAYER_STATE_PLAYING -> if (isPlayingAd) JasperCastPlayerState.PLAYING_AD else JasperCastPlayerState.PLAYING
        MediaStatus.PLAYER_STATE_PAUSED -> if (isPlayingAd) JasperCastPlayerState.PAUSED_AD else JasperCastPlayerState.PAUSED
        MediaStatus.PLAYER_STATE_BUFFERING -> JasperCastPlayerState.BUFFERING
        MediaStatus.PLAYER_STATE_LOADING -> JasperCastPlayerState.LOADING
        // Idle is split by reason: finished maps to ENDED, error to ERROR, and anything else to
        // IDLE.
        MediaStatus.PLAYER_STATE_IDLE -> when (idleReason) {
            MediaStatus.IDLE_REASON_FINISHED -> JasperCastPlayerState.ENDED
            MediaStatus.IDLE_REASON_ERROR -> JasperCastPlayerState.ERROR
            else -> JasperCastPlayerState.IDLE
        }
        else -> JasperCastPlayerState.UNKNOWN
    }

    private fun MediaTrack.toAudio() = JasperPlayerTrack.Audio(
        language = language ?: JasperPlayerTrack.LANGUAGE_UNDEFINED,
        role = roles?.firstOrNull(),
        label = name,
        isDescribedVideo = roles?.contains(MediaTrack.ROLE_DESCRIPTION) == true,
        isSurroundSound = false,
        trackId = id.toString(),
    )

    private fun MediaTrack.toText() = JasperPlayerTrack.Text(
        language = language ?: JasperPlayerTrack.LANGUAGE_UNDEFINED,
        trackId = id.toString(),
        type = subtype.toString(),
        mimeType = contentType,
        subtitleType = if (roles?.contains(MediaTrack.ROLE_FORCED_SUBTITLE) == true) JasperPlayerSubtitleType.FORCED_NARRATIVES else JasperPlayerSubtitleType.REGULAR_TEXT_TRACK,
    )

    private companion object {
        const val MESSAGE_NAMESPACE = "urn:x-cast:ca.zenvazo.jasper"
        const val PROGRESS_INTERVAL_IN_MS = 1000L
    }
}
