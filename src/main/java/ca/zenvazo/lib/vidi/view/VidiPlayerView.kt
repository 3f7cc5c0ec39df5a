package ca.zenvazo.lib.vidi.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ca.zenvazo.lib.ui.messaging.MessagingManager
import ca.zenvazo.lib.ui.messaging.SimpleDialogMessage
import ca.zenvazo.lib.vidi.InternalPlayerEventListener
import ca.zenvazo.lib.vidi.R
import ca.zenvazo.lib.vidi.UserConnectionInspector
import ca.zenvazo.lib.vidi.VidiPlayer
import ca.zenvazo.lib.vidi.player.VideoPlayerError
import ca.zenvazo.lib.vidi.player.VideoPlayerLayerProvider
import ca.zenvazo.lib.vidi.player.VideoPlayerPreferences
import ca.zenvazo.lib.vidi.player.VidiRemoteMediaClient
import ca.zenvazo.lib.vidi.player.cast.CastConnectionListener
import ca.zenvazo.lib.vidi.player.cast.CastListener
import ca.zenvazo.lib.vidi.player.cast.CastManager
import ca.zenvazo.lib.vidi.player.control.PlayerControlVisibilityChangeListener
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerController
import ca.zenvazo.lib.vidi.player.controller.VideoPlayerControllerImpl
import ca.zenvazo.lib.vidi.player.info.Info
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.offline.OfflinePlaybackData
import ca.zenvazo.lib.vidi.player.remotemediaclient.HeadPhonesRemoteMediaClient
import ca.zenvazo.lib.vidi.player.remotemediaclient.KeyboardRemoteMediaClient
import ca.zenvazo.lib.vidi.player.remotemediaclient.PhoneCallRemoteMediaClient
import ca.zenvazo.lib.vidi.player.state.PlayerState
import ca.zenvazo.lib.vidi.player.style.VideoPlayerStyle
import ca.zenvazo.lib.vidi.player.upnext.UpNextInfo
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.player.utils.VideoStreamMessaging
import ca.zenvazo.lib.vidi.player.utils.toLocale
import ca.zenvazo.lib.vidi.util.ConnectionMonitor
import ca.zenvazo.lib.vidi.util.log.Log
import ca.zenvazo.lib.vidi.video.VidiError

import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.gms.cast.framework.CastSession

class VidiPlayerView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, styleAttr: Int = 0
) : FrameLayout(context, attr, styleAttr), InternalPlayerEventListener, VideoPlayerController.ControllerListener,
    PlayerControlVisibilityChangeListener {

    private val log = Log.getInstance(VidiPlayerView::class.java.simpleName)

    private var useController: Boolean = true
    private lateinit var player: VidiPlayer
    private var listener: EventListener? = null

    var castPosition: Long = -1

    private val videoPlayerPreferences = VideoPlayerPreferences(context)
    private var videoStreamMessaging = VideoStreamMessaging()

    private var contentLanguage = Language.EN

    private var controller: VideoPlayerControllerImpl? = null

    private val remoteMediaClients = arrayListOf<VidiRemoteMediaClient>()
    private var expiryBroadcastReceiver: ExpiryBroadcastReceiver? = null
    private var userConnectionInspector: UserConnectionInspector? = null

    private lateinit var layerProvider: VideoPlayerLayerProvider

    private val messagingManager = MessagingManager()

    private val connectionMonitor = ConnectionMonitor(context)

    private var controllerType = 0

    init {
        context.obtainStyledAttributes(
            attr, R.styleable.VidiPlayerView
        ).apply {
            useController = getBoolean(R.styleable.VidiPlayerView_useController, true)
            controllerType = getInt(R.styleable.VidiPlayerView_controllerType, 0)
        }.recycle()
    }

    private val castPositionListener = object : CastListener {
        override fun onPlayerPositionUpdated(position: Long) {
            castPosition = position
        }
    }

    private val castConnectionListener = object : CastConnectionListener {

        lateinit var videoMetadata: VideoMetadata

        override fun onCastConnected(castSession: CastSession) {

            CastManager.getInstance(context)?.let {
                // The manager can exist without an active session; loading only proceeds when a
                // cast connection is live.
                if (!it.isCastConnected) {
                    return
                }

                controller?.let { videoPlayerController ->
                    videoPlayerController.setEnabled(false)
                    it.load(videoMetadata, videoPlayerController.getVideoPosition())
                }
            }
        }

        override fun onCastDisconnected() {
            controller?.setEnabled(true)
        }
    }

    /**
     * Reads an optional class name from the application's manifest meta-data and instantiates it.
     * Any failure, such as missing meta-data, an unknown class, no public no-arg constructor or a
     * wrong type, falls back to the default style.
     */
    private fun getPlayerStyle(context: Context): VideoPlayerStyle {
        var videoPlayerStyle: VideoPlayerStyle? = null
        val packageName = context.packageName
        try {
            val applicationInfo = context.packageManager.getApplicationInfo(
                packageName, PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            val style = bundle.getString("ca.zenvazo.lib.player.STYLE")
            val theStyle = style?.let {
                Class.forName(it).newInstance() as VideoPlayerStyle
            }

            videoPlayerStyle = theStyle
        } catch (exception: Exception) {
        }

        return videoPlayerStyle ?: VideoPlayerStyle()
    }

    private fun initRemoteMediaClients() {
        // The phone call client is only used below Android 12 (API 31).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            remoteMediaClients.add(PhoneCallRemoteMediaClient(context))
        }

        remoteMediaClients.add(HeadPhonesRemoteMediaClient(context))
        remoteMediaClients.add(KeyboardRemoteMediaClient(layerProvider))

        remoteMediaClients.forEach {
            it.register()
            it.listener = controller?.remoteMediaClientListener
        }
    }

    private fun isOfflinePlayback() = expiryBroadcastReceiver != null

    @SuppressLint("MissingPermission")
    private fun setupViews(metadata: VideoMetadata, mediaSource: MediaSource? = null) {

        try {
            val hasMediaSource: Boolean = mediaSource != null

            // The first load builds the layer provider, controller and remote media clients; later
            // loads reuse them and only swap the metadata, so listeners and receivers are
            // registered once per controller.
            if (controller == null) {
                if (!hasMediaSource) {
                    userConnectionInspector = UserConnectionInspector(
                        metadata, videoPlayerPreferences, connectionMonitor, videoStreamMessaging
                    ).apply {
                        listener = connectionErrorListener
                    }
                }

                val playerStyle = getPlayerStyle(context)
                layerProvider = VideoPlayerLayerProvider(
                    context, metadata, playerStyle, controllerType, player.forceDrmLevel, mediaSource
                )

                controller = VideoPlayerControllerImpl(
                    layerProvider,
                    this,
                    videoPlayerPreferences,
                    player.forceDrmLevel,
                    player.getAdsVolumeAdjustment(),
                    useController
                )

                controller?.addControllerListener(this)
                controller?.setPlayerControlVisibilityChangeListener(this)

                // Must run after the controller exists, because each client is wired to the
                // controller's remote media client listener at registration.
                initRemoteMediaClients()
            } else {
                layerProvider.updateVideoMetadata(metadata, player.forceDrmLevel, mediaSource)
            }
        } catch (error: UnsupportedDrmException) {
            // Tears down everything set up so far, including the listener, so the error below
            // reaches the listener only if it was captured before release clears it.
            val errorListener = listener
            release()
            // Reason 1 maps to code 500.58; every other reason maps to 500.59.
            val errorCode = if (error.reason == 1) 500.58 else 500.59
            errorListener?.onPlayerError(VidiError.ERROR_UNSUPPORTED_DRM(errorCode))
            return
        }

        // Recomputed here because the earlier value is scoped to the try block.
        val hasMediaSource = mediaSource != null
        controller?.apply {
            setVideoMetadata(metadata, hasMediaSource)
            setConnectionMonitor(connectionMonitor)
            // 1 when Chromecast can be used for this content, 2 otherwise
            setCastState(
                if (PlayerUtil.isChromecastEnabled(context) && !hasMediaSource) {
                    1
                } else {
                    2
                }
            )
            playVideo()
        }
        // Runs after playback starts, so a connection problem found here pauses or shows a dialog
        // over an already started video through the connection listener.
        userConnectionInspector?.checkConnectionError()
    }

    private val connectionErrorListener = object : UserConnectionInspector.ConnectionListener {
        override fun onPlay() {
            controller?.resumeVideo()
        }

        override fun onPause() {
            controller?.pauseVideo()
        }

        override fun onErrorDialog(messageDialog: SimpleDialogMessage, language: Language) {
            messagingManager.showMessage(context, contentLanguage.toLocale(), messageDialog)
        }

        override fun onClearError() {
            messagingManager.onStop()
        }

        override fun onSettingsClicked() {
            listener?.onGoToSettingsClicked()
        }

        override fun onBackClicked() {
            listener?.onBackClicked()
        }
    }

    private fun VideoPlayerError.toVidiError(): VidiError {
        return when (code) {
            VideoPlayerError.ERROR_BEHIND_LIVE_WINDOW -> VidiError.ERROR_BEHIND_LIVE_WINDOW
            VideoPlayerError.ERROR_DRM_SESSION -> VidiError.ERROR_DRM_SESSION
            VideoPlayerError.ERROR_NETWORK -> VidiError.ERROR_NETWORK
            else -> VidiError.ERROR_PLAYER_GENERIC
        }
    }

    /**
     * Returns -1 when no controller exists.
     */
    override val playbackPosition get() = controller?.getVideoPosition() ?: -1

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes can arrive before any metadata load, when the layer provider is
        // still uninitialised.
        if (this::layerProvider.isInitialized) {
            layerProvider.onConfigurationChange()
            controller?.setUseControls(useController)
        }
    }

    override fun onEpisodeClick(id: Int) {
        player.playContentWithId(id, context as? Activity, contentLanguage)
    }

    override fun onUpNextClicked(id: Int) {
        player.playContentWithId(id, context as? Activity, contentLanguage)
    }

    override fun onPlayerStateChanged(playbackState: PlayerState) {
        listener?.onPlayerStateChanged(playbackState)
    }

    override fun onPlayerError(error: VideoPlayerError) {
        listener?.onPlayerError(error.toVidiError())
    }

    override fun onVideoPlaybackFinished(id: Int) {
        listener?.onVideoPlaybackFinish(id)
    }

    override fun onBackClicked() {
        listener?.onBackClicked()
    }

    override fun onPause() {
        controller?.pauseVideo()
    }

    override fun onResume() {
        // A null inspector (offline playback or not yet loaded) counts as no connection error, so
        // playback resumes.
        val hasNoConnectionError = !(userConnectionInspector?.checkConnectionError() ?: false)
        controller?.takeIf { hasNoConnectionError }?.let {
            when (it.playerState) {
                // A stopped player must be restarted with playVideo; resumeVideo only continues a
                // paused one.
                PlayerState.STOP -> it.playVideo(false)
                else -> it.resumeVideo()
            }
        }
    }

    override fun onVideoMetadataLoaded(offlinePlaybackData: OfflinePlaybackData) {
        // Offline playback registers an expiry receiver; its presence is what isOfflinePlayback
        // checks.
        val receiver = ExpiryBroadcastReceiver(offlinePlaybackData.videoMetadata)
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(receiver, IntentFilter("bond.offline.action.VIDEO_EXPIRED"))
        expiryBroadcastReceiver = receiver

        setupViews(offlinePlaybackData.videoMetadata, offlinePlaybackData.mediaSource)
    }

    override fun onVideoMetadataLoaded(videoMetadata: VideoMetadata) {
        // Online playback clears the field without unregistering, so any receiver still registered
        // from an earlier offline load stays registered until release.
        expiryBroadcastReceiver = null
        contentLanguage = videoMetadata.contentLanguage

        // Cast listeners are attached only for online content; the metadata is stored first so a
        // later cast connection loads the current video.
        CastManager.getInstance(context)?.let {
            castConnectionListener.videoMetadata = videoMetadata
            it.addCastConnectionListener(castConnectionListener)
            it.addCastListener(castPositionListener)
        }

        setupViews(videoMetadata)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching releases the controller and all listeners; a later attach finds no controller,
        // so only a fresh metadata load restarts playback.
        release()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        controller?.resumeVideo()
        // Clients are registered again here, but release empties the list, so after a detach this
        // loop has nothing to register.
        remoteMediaClients.forEach {
            it.register()
        }
    }

    override fun onUpnext(upnextInfo: UpNextInfo) {
        this.controller?.showUpNext(upnextInfo)
    }

    override fun onLiveContentInfo(info: Info.LiveContent) {
        this.controller?.setLiveShowData(info)
    }

    override fun onSeasonInfo(info: Info.Season) {
        this.controller?.setSeasonInfoData(info)
    }

    override fun onFullscreenButtonClicked() {
        listener?.onFullScreenClicked()
    }

    override fun onPlayerControlVisibilityChange(visible: Boolean) {
        // Visibility changes are forwarded only when controls are in use.
        if (useController) listener?.onControllerVisibilityChange(visible)
    }

    override fun onDrawBlackoutView(text: String?) {
        controller?.handleBlackout(false, text)
    }

    override fun onClearBlackoutView() {
        controller?.handleBlackout(true, "")
    }

    inner class ExpiryBroadcastReceiver(val videoMetadata: VideoMetadata) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Guards against other actions even though the receiver is registered for this one
            // only.
            if (intent.action != "bond.offline.action.VIDEO_EXPIRED") {
                return
            }
            // -1 when the extra is absent, so the id check below fails unless the id is also -1.
            val contentId = intent.getIntExtra("bond.offline.EXTRA_CONTENT_ID", -1)

            val language = videoMetadata.contentLanguage ?: Language.EN

            // Only the video currently playing is paused and reported; expiry of other content is
            // ignored.
            videoMetadata.id?.let { id ->
                if (contentId == id.toInt()) {
                    controller?.pauseVideo()
                    val errorDialog = object : SimpleDialogMessage() {
                        override val message: String get() {
                            return videoStreamMessaging.getMessage(
                                500.63, language, null
                            )
                        }

                        override val onClickListener: DialogInterface.OnClickListener get() {
                            return object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface?, which: Int) {
                                    // Dismissing the expiry dialog leaves playback through the
                                    // back callback, since the video can no longer play.
                                    listener?.onBackClicked()
                                }
                            }
                        }
                    }

                    messagingManager.showMessage(context, language.toLocale(), errorDialog)
                }
            }
        }
    }

    /**
     * Must be called before any metadata load: setupViews reads the lateinit player, which
     * otherwise throws.
     */
    fun setPlayer(player: VidiPlayer) {
        this.player = player
        setListener(player.viewEventListener)
        player.playerEventListener = this
        // Replaces the default messaging with the player's messages. An inspector created earlier
        // keeps the instance it was given.
        videoStreamMessaging = VideoStreamMessaging(player.messages)
    }

    internal fun setListener(listener: EventListener) {
        this.listener = listener
    }

    internal fun clearListener() {
        this.listener = null
    }

    fun setUseController(useController: Boolean) {
        this.useController = useController
        controller?.setUseControls(useController)
    }

    fun release() {
        // The receiver is unregistered before the field is cleared so it can still be found here.
        expiryBroadcastReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }

        CastManager.getInstance(context)?.let {
            it.removeCastConnectionListener(castConnectionListener)
            it.removeCastListener(castPositionListener)
        }

        expiryBroadcastReceiver = null
        remoteMediaClients.forEach { it.release() }
        remoteMediaClients.clear()
        controller?.recycle()
        controller = null

        clearListener()
        messagingManager.onStop()
        connectionMonitor.release()
        userConnectionInspector?.release()
        // release can run on detach before a player was ever set.
        if (this::player.isInitialized) {
            player.clearPlayerEventListener()
        }
    }

    interface EventListener {
        fun onControllerVisibilityChange(visible: Boolean)
        fun onFullScreenClicked()
        fun onBackClicked()
        fun onPlayerError(error: VidiError)
        fun onVideoPlaybackFinish(id: Int)
        fun onPlayerStateChanged(playbackState: PlayerState)
        fun onGoToSettingsClicked()
    }
}
