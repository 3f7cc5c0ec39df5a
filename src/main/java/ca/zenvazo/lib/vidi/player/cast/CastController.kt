package ca.zenvazo.lib.vidi.player.cast

import android.content.Context
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.util.log.Log
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.Locale
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaSeekOptions

@Suppress("ProtectedInFinal")
class CastController(context: Context, configPath: String) {

    private val log = Log.getInstance(CastController::class.java.simpleName)

    private lateinit var configPath: String
    private val context: WeakReference<Context>

    private val customChannelCallback: CustomChannelCallback
    private val remoteMediaClientCallBack: RemoteMediaListener
    private val castConnectionListener: SimpleCastListener
    private var castProgressListener: RemoteMediaClient.ProgressListener? = null

    private var remoteMediaClient: RemoteMediaClient? = null
    var authToken: AuthToken? = null
    private val videoPlayerPreferences: VideoPlayerPreferences

    private var castListener: CastListener? = null
    var castPlayerState = 0
    var castIdleReason = 0
    val castProgress = -1L
    private var isMute = false

    // Notify the listener when the content language changes
    var contentLanguage: Language = Language.EN
        set(value) {
            // Only a real change is stored and reported, so repeated status updates carrying the
            // same language fire no callback.
            if(value != field) {
                field = value
                castListener?.onContentLanguageChanged(value)
            }
        }

    /**
     * @return - get Ad cue points
     */
    val adCuePoints: List<Long>?
        get() = remoteMediaClient?.mediaInfo?.adBreaks?.map {  it.playbackPositionInMs * 1000 }

    /**
     * @return - get remote media client info
     */
    val mediaInfo: MediaInfo?
        get() = remoteMediaClient?.mediaInfo

    /**
     * @return - get remote media client status
     */
    val mediaStatus: MediaStatus?
        get() = remoteMediaClient?.mediaStatus

    /**
     * build cast metadata
     * @param videoMetadata - info of video to play
     * @return -  cast metadata built from video metadata
     */
    private fun buildMediaInfo(videoMetadata: VideoMetadata): MediaInfo? {
        return try {
            val castContext = context.get()
            castContext?.let { CastConfig.getCastConfig(it, configPath, videoMetadata, videoPlayerPreferences).asJson()
                .let { castConfig ->
                    MediaInfo.Builder(videoMetadata.id)
                        .setStreamType(if (videoMetadata.isLive) MediaInfo.STREAM_TYPE_LIVE else MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("video/mp4")
                        .setCustomData(castConfig)
                        .setStreamDuration(videoMetadata.duration)
                        .build()
                }
            }
        } catch (e: Exception) {
            castListener?.onPlayerError("Load config failed")
            null
        }
    }

    /**
     * build cast load options
     * @param videoMetadata - info of video to play
     * @param startPosition - start position in seconds, last position of the video when not positive
     * @return -  cast load options with autoplay and start position
     */
    private fun buildMediaLoadOptions(videoMetadata: VideoMetadata, startPosition: Int): MediaLoadOptions {
        return MediaLoadOptions.Builder()
            .setAutoplay(true)
            .setPlayPosition(if (startPosition <= 0) videoMetadata.lastPosition.toInt().toLong() * 1000 else startPosition.toLong() * 1000)
            .build()
    }

    /**
     * connect cast with remote media client
     * @param mCastSession - CastSession
     */
    private fun connect(mCastSession: CastSession?) {
        // A null session leaves any earlier remote media client and its callbacks in place.
        if (mCastSession == null) return
        remoteMediaClient = mCastSession.remoteMediaClient
        remoteMediaClient?.registerCallback(remoteMediaClientCallBack)
        // The progress listener is assigned in init before the first connect from the constructor.
        castProgressListener?.let { remoteMediaClient?.addProgressListener(it, 1000) }

        // Channel registration and the initial messages share one try, so a failure on an earlier
        // namespace skips every later step, including sending the auth token.
        try {
            mCastSession.setMessageReceivedCallbacks(IMA_NAMESPACE, customChannelCallback)
            mCastSession.setMessageReceivedCallbacks(UPNEXT_NAMESPACE, customChannelCallback)
            mCastSession.setMessageReceivedCallbacks(SKIP_BREAK_NAMESPACE, customChannelCallback)
            mCastSession.sendMessage(IMA_NAMESPACE, PLAYBACK_STATUS_REQUEST)
            // The token is serialized as JSON; a null authToken is sent as Gson's JSON null.
            mCastSession.sendMessage(JWT_NAMESPACE, Gson().toJson(authToken))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val uiLanguage: Language?
        get() {
            // Any missing key or a value that is not a Language constant yields null, and the
            // current contentLanguage is kept.
            return try {
                remoteMediaClient?.mediaStatus?.customData
                    ?.getJSONObject("media")
                    ?.getJSONObject("customData")
                    ?.getJSONObject("language")
                    ?.getString("ui")?.uppercase(Locale.getDefault())?.let { Language.valueOf(it) }
            } catch (ignore: Exception) {
                null
            }
        }

    /**
     * connect to the current cast session
     * @param context - Context
     * @param configPath - config path
     */
    init {
        // The configPath argument shadows the property, so the explicit this is needed.
        this.configPath = configPath
        this.context = WeakReference(context)
        customChannelCallback = CustomChannelCallback()
        remoteMediaClientCallBack = RemoteMediaListener()
        castConnectionListener = SimpleCastListener()

        castProgressListener = RemoteMediaClient.ProgressListener { progessMs,_ ->
            castListener?.onPlayerPositionUpdated(progessMs)
        }

        // Connecting here attaches to an already active session; the added listener handles
        // sessions that start or end later.
        CastManager.getInstance(context)?.let {
            connect(it.castSession)
            it.addCastConnectionListener(castConnectionListener)
        }

        // Preferences are set after connect, which does not use them.
        videoPlayerPreferences = VideoPlayerPreferences(context)
    }

    /**
     * Release remote media client and release cast media; unless a disconnect releases it, the
     * controller also stops listening for later connects and disconnects.
     */
    fun release(onDisconnect: Boolean = false) {
        if (!onDisconnect) context.get()?.let { CastManager.getInstance(it) }?.removeCastConnectionListener(castConnectionListener)
        remoteMediaClient?.unregisterCallback(remoteMediaClientCallBack)
        castProgressListener?.let { remoteMediaClient?.removeProgressListener(it) }
        // Listeners are notified of finish on release even when no client is attached.
        castListener?.onPlayerFinish()
    }

    /**
     * listener
     */
    private inner class RemoteMediaListener : RemoteMediaClient.Callback() {

        /**
         * when there is new information about media that is loaded to the cast device
         */
        public override fun onStatusUpdated() {
            super.onStatusUpdated()
            // Without a listener, state fields are not refreshed either, so castPlayerState and
            // castIdleReason keep their old values.
            if (remoteMediaClient == null || castListener == null) return
            castPlayerState = remoteMediaClient?.playerState!!
            castIdleReason = remoteMediaClient?.idleReason!!

            (remoteMediaClient?.mediaStatus?.isMute ?: false).let {
                // Mute is reported only on change; a missing status counts as unmuted.
                if(it != isMute) {
                    isMute = it
                    castListener?.onMute(isMute)
                }
            }

            val newLanguage = uiLanguage
            if(newLanguage != null) {
                contentLanguage = newLanguage
            }

            when (castPlayerState) {
                // An idle player is a finish only when the idle reason is FINISHED; every other
                // reason is reported as idle.
                MediaStatus.PLAYER_STATE_IDLE -> if (castIdleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    castListener?.onPlayerFinish()
                } else {
                    castListener?.onPlayerIdle()
                }
                MediaStatus.PLAYER_STATE_PAUSED -> castListener?.onPlayerPause()
                MediaStatus.PLAYER_STATE_BUFFERING -> castListener?.onPlayerBuffering()
                MediaStatus.PLAYER_STATE_PLAYING -> castListener?.onPlayerPlay()
                MediaStatus.PLAYER_STATE_LOADING -> castListener?.onPlayerLoading()
                else -> castListener?.onPlayerError("State default: $castPlayerState")
            }
        }

        /**
         * when the media metadata is updated
         */
        public override fun onMetadataUpdated() {
            super.onSendingRemoteMediaRequest()
        }

    }

    /**
     * custom channel listener
     */
    private inner class CustomChannelCallback : Cast.MessageReceivedCallback {
        /**
         * determine the instance when the message is received
         * @param castDevice - all the necessary information about each CastDevice responds to various service discovery protocols.
         * @param namespace - cast namespace
         * @param message - custom message sent from receiver app
         */
        override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
            log.d("onMessageReceived: $namespace - $message")
            when(namespace) {
                IMA_NAMESPACE -> {
                    /*
                     * listener to track if ads are playing
                     */
                    when {
                        // Matching uses substring search, and a message containing both markers is
                        // reported only as an ad start.
                        message.contains(AD_START) -> {
                            castListener?.onAdStart()
                        }
                        message.contains(AD_COMPLETE) -> {
                            castListener?.onAdComplete()
                        }
                    }
                }

                UPNEXT_NAMESPACE -> {
                    /*
                     * listener to track if upnext is clicked
                     */
                    try {
                        castListener?.onUpNext(Gson().fromJson(message, CastUpNextInfo::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                SKIP_BREAK_NAMESPACE -> {
                    try {
                        castListener?.onSkipBreak(Gson().fromJson(message, CastBreakInfo::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Set listener for cast player events
     */
    fun setCastListener(castListener: CastListener?) {
        this.castListener = castListener
    }

    /**
     * Play video from cast device
     */
    fun play() {
        remoteMediaClient?.play()
    }

    /**
     * pause video  from cast device
     */
    fun pause() {
        remoteMediaClient?.pause()
    }

    /**
     * Load video in cast device
     * @param videoMetadata - info of video to play
     * @param startPosition - start position in seconds
     */
    fun load(videoMetadata: VideoMetadata, startPosition: Int) {
        // When the config cannot be built, nothing is loaded and the content language is left
        // unchanged.
        buildMediaInfo(videoMetadata)?.let {
            contentLanguage = videoMetadata.contentLanguage
            remoteMediaClient?.load(
                it,
                buildMediaLoadOptions(videoMetadata, startPosition)
            )
        }
    }

    /**
     * Request status media  from cast device
     */
    fun statusRequest() {
        remoteMediaClient?.requestStatus()
    }

    /**
     * Stop video  from cast device
     */
    fun stop() {
        remoteMediaClient?.stop()
    }

    /**
     * seeking position from cast device
     * @param seconds - position to seek to
     */
    fun seek(seconds: Int) {
        // Seconds are passed unconverted, unlike load, which converts start positions to
        // milliseconds.
        remoteMediaClient?.seek(MediaSeekOptions.Builder().setPosition(seconds.toLong()).setResumeState(0).build())
    }

    /**
     * Set volume for cast device
     * @param volume - in  100 as percentage to set for device
     */
    fun setVolume(volume: Int) {
        // Converts a 0 to 100 percentage to a 0.0 to 1.0 fraction, so 50 becomes 0.5.
        remoteMediaClient?.setStreamVolume((volume / 100.0))
    }

    /**
     * Set mute for cast device
     * @param mute - in true for mute device, otherwise when is false
     */
    fun setMute(mute: Boolean) {
        remoteMediaClient?.setStreamMute(mute)
    }

    /**
     * CC player
     *
     * @param trackId - id of language selected
     */
    fun setCC(trackId: Long?) {
        // A non-null id is sent as the single active track; a null id clears all tracks through
        // the else branch.
        if(trackId != null && remoteMediaClient?.setActiveMediaTracks(longArrayOf(trackId)) != null) {

        } else {
            remoteMediaClient?.setActiveMediaTracks(longArrayOf())
        }
    }

    /**
     * simple cast listener
     */
    private inner class SimpleCastListener : CastConnectionListener {
        /**
         * on connection listener
         * @param session - connected cast session
         */
        override fun onCastConnected(session: CastSession) {
            connect(session)
        }

        /**
         * on disconnect listener
         */
        override fun onCastDisconnected() {
            // A disconnect releases callbacks but keeps the old remoteMediaClient reference, and
            // keeps listening so a later connect attaches again.
            release(onDisconnect = true)
        }
    }

    /**
     * remote method for update video config object
     * @param configPath - to get a new video player configuration
     */
    fun updateConfigPath(configPath: String) {
        // Takes effect on the next load, since the path is read only when media info is built.
        this.configPath = configPath
    }

    /**
     * clear listener
     */
    fun removeCastListener() {
        castListener = null
    }

    companion object {
        const val JWT_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.jwt"
        private const val IMA_NAMESPACE = "urn:x-cast:com.google.ads.ima.cast"
        const val UPNEXT_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.upnext"
        const val SKIP_BREAK_NAMESPACE = "urn:x-cast:ca.zenvazo.vidi.cast.skip"
        private const val AD_START = "onContentPauseRequested"
        private const val AD_COMPLETE = "onContentResumeRequested"
        private const val PLAYBACK_STATUS_REQUEST = "adPlaybackStatusRequest"

        const val STOP_NEXT_CONTENT = "{\"upnext_button\": \"stop\"}"
        const val PLAY_NEXT_CONTENT = "{\"upnext_button\": \"play\"}"
        const val BREAK_NAME_PLACEHOLDER = "break_placeholder"
        /**
         * Callers replace BREAK_NAME_PLACEHOLDER with the break name before sending this JSON.
         */
        const val SKIP_BREAK = "{\"skip_button\": \"$BREAK_NAME_PLACEHOLDER\"}"
    }
}
