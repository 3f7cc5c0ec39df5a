package ca.talveno.mobile.android.players.common

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.nexstreaming.nexplayerengine.NexABRController
import com.nexstreaming.nexplayerengine.NexALFactory
import com.nexstreaming.nexplayerengine.NexCaptionPainter
import com.nexstreaming.nexplayerengine.NexClosedCaption
import com.nexstreaming.nexplayerengine.NexContentInformation
import com.nexstreaming.nexplayerengine.NexEventReceiver
import com.nexstreaming.nexplayerengine.NexLogsToFile
import com.nexstreaming.nexplayerengine.NexPlayer
import com.nexstreaming.nexplayerengine.NexPlayer.NexErrorCode
import com.nexstreaming.nexplayerengine.NexVideoRenderer
import com.nexstreaming.nexplayerengine.NexVideoViewFactory
import com.nexstreaming.nexplayerengine.NexWVDRM
import ca.talveno.mobile.android.R
import cd.PlayerData
import d7.QosData
import d7.QosFactory
import com.evtara.media.sdk.viewmodel.common.Orientation
import p3.ConnectivityMonitor
import p3.ErrorLogger
import q3.Waiter
import w5.NexPlayerLogConfig
import w5.OrientationAware
import x8.Analytics
import y5.PlayerUtils
import ca.talveno.mobile.android.common.utils.dimenPx
import a3.PlayerControls
import a3.PlayerInfo
import java.util.UUID
import kotlin.math.min

class MultiviewNexVideoPlayer(
    private val context: Context,
    private val videoView: NexVideoViewFactory.INexVideoView,
    private val captionPainter: NexCaptionPainter?,
    private val logConfig: NexPlayerLogConfig,
    private val secureSurface: Boolean,
    private val nexDrmOnly: Boolean,
    private val alwaysOverlay: Boolean
) : Analytics.Source, PlayerControls, PlayerInfo, OrientationAware {
    private val activity: FragmentActivity
        get() = context as FragmentActivity

    private val logTag = ErrorLogger.makeLogTag(this)
    private val nativeLibName = "libnexplayerengine.so"
    private val drmCertPath = context.filesDir.absolutePath + "/wvcert"

    private val baseElevation = context.dimenPx(R.dimen.player_camera_elevation)
    private var overlayElevation = 0

    val player = NexPlayer()
    private val abrController = NexABRController(player)
    private val alFactory = NexALFactory()

    private val handler = Handler(Looper.getMainLooper())
    private var drmManager: NexWVDRM? = null
    private var lifecycleObserver: LifecycleObserver? = null
    private var lastPosition: Long = 0
    var trackId: Int? = null
    private var dataSource: String? = null
    private var currentTimeMs: Int = 0

    private var errorListeners = emptySet<ErrorListener>()
    private var retryListeners = emptySet<RetryListener>()
    private var positionListeners = emptySet<PositionListener>()
    private var stateListeners = emptySet<StateListener>()
    private var timeListeners = emptySet<TimeListener>()
    private var contentInfoListeners = emptySet<ContentInfoListener>()
    private var readyListeners = emptySet<ReadyListener>()
    private var bufferingListeners = emptySet<BufferingListener>()
    private var logListeners = emptySet<LogListener>()

    private var pendingAction = PendingAction.NONE
    private var playerState = PlayerState.NONE

    private var volume = 1f
    private var errored = false
    private var asyncBusy = false

    private var pausedByLifecycle = false

    private var playerData: PlayerData? = null
    private var maxBandwidth = 0

    private var retryCount = 0

    // Multiview
    private var orientation: Orientation? = null
    private var lowLatency = false
    private var mediaOverlay = false

    private val connectivityListener = object : ConnectivityMonitor.Listener {
        override fun onConnectionLost() {
            pauseFromLifecycle()
        }

        override fun onConnectionChanged() {
            pauseFromLifecycle()
        }
    }

    private val connectivityMonitor = ConnectivityMonitor(context, connectivityListener)

    val hasError: Boolean
        get() = errored
    val isMediaOverlay: Boolean
        get() = mediaOverlay
    val isLowLatency: Boolean
        get() = lowLatency
    val isPlayingState: Boolean
        get() = player.state == 3 || player.state == 5
    val isAsyncBusy: Boolean
        get() = asyncBusy
    val isIdleOrStopped: Boolean
        get() = player.state <= 2 || PlayerUtils.isStopped(player.state)
    /**
     * The surface counts as hidden unless the player is overlaid and a retry is in progress.
     */
    val isSurfaceHidden: Boolean
        get() = !isMediaOverlay || retryCount == 0

    private class RendererListener : NexVideoRenderer.IListener {
        override fun onFirstVideoRenderCreate() {
            // Unused
        }

        override fun onVideoSizeChanged() {
            // Unused
        }

        override fun onSizeChanged() {
            // Unused
        }

        override fun onDisplayedRectChanged() {
            // Unused
        }
    }

    private fun attachRendererListener() {
        videoView.setListener(RendererListener())
    }

    // region Events
    private inner class NexEventListener : NexEventReceiver() {
        override fun onAsyncCmdComplete(nexPlayer: NexPlayer, cmd: Int, result: Int, param1: Int, param2: Int) {
            logInfo("async command $cmd result = $result")
            handler.post {
                // The callback arrives from the player engine and is re-posted to the main looper,
                // so pendingAction, retryCount and the listener sets are only touched on the main
                // thread here.
                when (cmd) {
                    2 -> {
                        pendingAction = PendingAction.NONE
                        // A positive result is treated as an error code. Zero or below counts as
                        // success and clears the retry counter and the error flag.
                        if (result > 0) {
                            val errorCode = NexErrorCode.fromIntegerValue(result)
                            postError(errorCode)
                        } else {
                            retryCount = 0
                            setErrored(false)
                        }

                        // Ready listeners fire once per busy cycle. asyncBusy stays true until
                        // postError clears it, so a later successful completion of command 2 does
                        // not notify again unless an error happened in between.
                        if (!isAsyncBusy) {
                            setAsyncBusy(true)
                            readyListeners.forEach { it.onReady() }
                        }
                    }
                    6 -> {
                        pendingAction = PendingAction.NONE
                        notifyInvalidAction("${hashCode()} - start")
                        // After completion of command 6, a positive result re-issues start()
                        // unless the lifecycle paused playback meanwhile. In that case pause() is
                        // sent instead so the player does not keep running in the background.
                        if (!pausedByLifecycle && result > 0) {
                            start()
                        } else if (pausedByLifecycle) {
                            pause()
                        }
                    }
                    8 -> {
                        pendingAction = PendingAction.NONE
                        notifyInvalidAction("${hashCode()} - stop")
                    }
                    9 -> {
                        pendingAction = PendingAction.NONE
                        notifyInvalidAction("${hashCode()} - pause")
                    }
                    10 -> {
                        pendingAction = PendingAction.NONE
                        // A lifecycle pause takes priority over a positive result: the player is
                        // paused again rather than resumed.
                        if (pausedByLifecycle) {
                            pause()
                        } else if (result > 0) {
                            resume()
                        }
                        notifyInvalidAction("${hashCode()} - resume")
                    }
                    11 -> {
                        pendingAction = PendingAction.NONE
                        notifyInvalidAction("${hashCode()} - seek")
                    }
                    else -> Unit
                }
            }
        }

        override fun onStatusReport(nexPlayer: NexPlayer, status: Int, param: Int) {
            if (status == 9) {
                val contentInfo = nexPlayer.contentInfo
                contentInfoListeners.forEach { it.onContentInfo(nexPlayer, contentInfo) }

                captionPainter?.setCaptionType(contentInfo.mCaptionType)
                trackId?.let { id ->
                    val duration = duration
                    // Position listeners are told only when the computed span changes, so repeated
                    // status 9 reports with the same span produce no callback.
                    if (duration != lastPosition) {
                        lastPosition = duration
                        positionListeners.forEach { it.onPosition(nexPlayer, lastPosition, id) }
                    }
                }
            }
        }

        override fun onStateChanged(nexPlayer: NexPlayer, oldState: Int, newState: Int) {
            logInfo("onStateChanged $newState")
            stateListeners.forEach { it.onStateChanged(nexPlayer, oldState, newState) }
        }

        override fun onTextRenderRender(nexPlayer: NexPlayer, textType: Int, closedCaption: NexClosedCaption) {
            captionPainter?.setDataSource(closedCaption)
        }

        override fun onError(nexPlayer: NexPlayer, error: NexErrorCode) {
            logInfo("onError $error")
            postError(error)
        }

        override fun onVideoRenderPrepared(nexPlayer: NexPlayer) {
            // Resume is posted rather than called directly so that it runs on the main thread, in
            // order with the other posted work.
            handler.post { resume() }
        }

        override fun onTime(nexPlayer: NexPlayer, time: Int) {
            currentTimeMs = time
            timeListeners.forEach { it.onTime2(nexPlayer, time) }
        }

        override fun onBufferingBegin(nexPlayer: NexPlayer) {
            bufferingListeners.forEach { it.onBuffering(true) }
        }

        override fun onBufferingEnd(nexPlayer: NexPlayer) {
            bufferingListeners.forEach { it.onBuffering(false) }
        }
    }
    // endregion

    private fun attachEventReceiver() {
        player.setListener(NexEventListener())
    }

    private fun initPlayer() {
        // If factory setup fails, the state stays NONE and init is retried after one second. The
        // listeners and lifecycle observer are not attached until this step succeeds.
        if (!alFactory.init(context, Build.MODEL, "Auto", logConfig.licenseKey(), 1)) {
            playerState = PlayerState.NONE
            logError("ALFactory initialization failed")
            postError(NexErrorCode.PLAYER_ERROR_INIT)
            scheduleInit()
            return
        }

        player.setNexALFactory(alFactory)
        attachEventReceiver()
        attachRendererListener()

        // The observer is registered before player.init, so a failed init that is later retried by
        // scheduleInit adds another observer each time.
        registerLifecycleObserver()
        val error = player.init(context, logConfig.licenseKey())
        player.setDebugLogs(logConfig.debugEnabled(), logConfig.verboseEnabled(), logConfig.consoleEnabled())
        if (logConfig.logsToFile()) {
            player.setProperty(
                NexPlayer.NexProperty.SET_LOGS_TO_FILE,
                NexLogsToFile.NexFileLogPreset.FULL_LOGS.integerCode
            )
        }

        // The view is bound and the connectivity monitor registered only on a successful init.
        // Only then does the state become INITIALIZED, which every control method checks first.
        if (error === NexErrorCode.NONE) {
            videoView.init(player)
            videoView.setSupportMultiView(true)
            videoView.setSecureSurfaceFlag(secureSurface)
            videoView.setSurfaceSecure(secureSurface)
            videoView.setVisibility(View.VISIBLE)

            connectivityMonitor.register()
            playerState = PlayerState.INITIALIZED
        } else {
            playerState = PlayerState.NONE
            logError("NexPlayer initialization failed: ${error.desc}")
            postError(NexErrorCode.PLAYER_ERROR_INIT)
            scheduleInit()
        }
    }

    private fun configureDrm(serverUrl: String) {
        val drmPlayerType: Int
        // If the device's MediaDrm supports the scheme and nexDrmOnly is off, the platform path is
        // used (type 1). Otherwise the NexWVDRM manager is used (type 2), or type 0 if its init
        // returns non-zero, after posting DRM_INIT_FAILED.
        if (!nexDrmOnly && MediaDrm.isCryptoSchemeSupported(DRM_SCHEME_UUID)) {
            player.setNexMediaDrmKeyServerUri(serverUrl)
            drmPlayerType = 1
        } else {
            val drm = NexWVDRM(player)
            val error = drm.initDRMManager(nativeLibName, drmCertPath, serverUrl, 0)
            drmPlayerType = if (error == 0) {
                2
            } else {
                postError(NexErrorCode.DRM_INIT_FAILED)
                0
            }
            // The manager is kept even when its init failed, so release() still calls
            // releaseDRMManager on it.
            drmManager = drm
        }

        player.setProperties(215, drmPlayerType)
    }

    private fun applyZOrder() {
        if (alwaysOverlay) {
            videoView.setZOrderMediaOverlay(true)
        } else {
            val orientation = orientation
            // A null orientation behaves like landscape. In landscape the overlay flag is inverted
            // relative to mediaOverlay, while in other orientations it follows mediaOverlay
            // directly.
            if (orientation == null || orientation == Orientation.LANDSCAPE) {
                videoView.setZOrderMediaOverlay(!mediaOverlay)
            } else {
                videoView.setZOrderMediaOverlay(mediaOverlay)
            }
        }
    }

    private fun applyElevation() {
        applyZOrder()
        // Overlaid views use overlayElevation, which starts at 0, while non-overlay and
        // always-overlay views use the base dimension.
        videoView.view.elevation = (if (alwaysOverlay || !mediaOverlay) baseElevation else overlayElevation).toFloat()
    }

    private fun logInfo(message: String) {
        ErrorLogger.info(logTag, "${hashCode()} - $message")
    }

    private fun logError(message: String) {
        ErrorLogger.error(logTag, "${hashCode()} - $message")
    }

    /**
     * Loops through all registered errorListeners and notifies them.
     * In addition, also loops through all registered retryListeners.
     *
     * @param errorCode reference to an error code in the [NexErrorCode] enum.
     */
    private fun postError(errorCode: NexErrorCode) {
        // The flags are set synchronously so that hasError and isAsyncBusy are correct right away,
        // while the listeners are notified later on the main looper.
        errored = true
        asyncBusy = false

        handler.post {
            errorListeners.forEach { it.onError(player, errorCode) }
            // Retry listeners are notified only when a trackId is set, and the id is passed
            // through to them.
            trackId?.let { retryListeners.forEach { listener -> listener.onRetry(player, errorCode, it) } }
        }
    }

    private fun notifyInvalidAction(invalidAction: String) {
        logListeners.forEach { it.onLog(invalidAction) }
    }

    private fun pauseFromLifecycle() {
        // This guard makes repeated lifecycle or connectivity events issue a single pause and a
        // single videoView.onPause.
        if (pausedByLifecycle) {
            return
        }

        pausedByLifecycle = true
        pause()
        videoView.onPause()
    }

    private fun registerLifecycleObserver() {
        val observer = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                logInfo("onDestroy")
                connectivityMonitor.unregister()
                // Drops all pending retries, scheduled inits and posted callbacks so that none of
                // them run after the activity is gone.
                handler.removeCallbacksAndMessages(null)
                lifecycleObserver?.let { activity.lifecycle.removeObserver(it) }
                lifecycleObserver = null
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                pauseFromLifecycle()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Playback is restarted only when this instance paused it and no async command is
                // still pending. The flag is cleared in either case.
                if (pausedByLifecycle && pendingAction == PendingAction.NONE) {
                    // In state 4 the player is resumed and then moved to the live position. Any
                    // other state goes through start(), which itself acts only in state 2.
                    if (player.state == 4) {
                        resume()
                        a()
                    } else {
                        start()
                    }
                    videoView.onResume()
                }

                pausedByLifecycle = false
            }
        }

        activity.lifecycle.addObserver(observer)
        this.lifecycleObserver = observer
    }

    override fun a() {
        if (playerState == PlayerState.INITIALIZED &&
            (player.state == 3 || player.state == 5 || player.state == 4)
        ) {
            logInfo("goToLive called")
            pendingAction = PendingAction.SEEK_PENDING
            player.gotoCurrentLivePosition()
        } else {
            notifyInvalidAction("goToLive")
        }
    }

    override fun U0(): Int {
        val contentInfo = player.contentInfo
        return contentInfo?.mVideoHeight ?: 0
    }

    override fun J0(): String? {
        return null
    }

    override fun k0(): Double {
        return player.getContentInfoInt(1000).toDouble()
    }

    private fun openPendingData() {
        playerData?.let { openData(it) }
    }

    private fun closeAndScheduleRetry() {
        // A player that is not initialized is not retried, and the counter is left unchanged.
        if (playerState != PlayerState.INITIALIZED) {
            notifyInvalidAction("open")
            return
        }

        // Stop is called before close, each guarded by the engine state, so a player that is
        // already closed or idle is not torn down twice.
        if (player.state > 2) {
            logInfo("stop called")
            player.stop()
        }

        if (player.state > 1) {
            logInfo("close called")
            player.close()
        }

        retryCount++
        handler.postDelayed({ openPendingData() }, min(10000L, retryCount * 2000L))
    }

    private fun scheduleInit() {
        // After a successful re-init, the last data passed to openData is reopened automatically.
        handler.postDelayed({
            initPlayer()

            if (playerState == PlayerState.INITIALIZED) {
                openPendingData()
            }
        }, 1000L)
    }

    override fun E0(): Long {
        return player.currentPosition.toLong()
    }

    override fun pause() {
        // Pause is allowed only in engine states 3 and 5. Any other state is reported to log
        // listeners instead of being sent to the player.
        if (playerState == PlayerState.INITIALIZED &&
            (player.state == 3 || player.state == 5)
        ) {
            logInfo("pause called")
            pendingAction = PendingAction.PAUSE_PENDING
            player.pause()
        } else {
            notifyInvalidAction("pause")
        }
    }

    override fun q0(): Long {
        return player.getContentInfoInt(1010).toLong()
    }

    override fun s0(): Double? {
        return null
    }

    override fun r0(): Int {
        val contentInfo = player.contentInfo
        return contentInfo?.mVideoWidth ?: 0
    }

    override fun resume() {
        if (playerState == PlayerState.INITIALIZED && player.state == 4) {
            logInfo("resume called")
            pendingAction = PendingAction.RESUME_PENDING
            player.resume()
        } else {
            notifyInvalidAction("resume")
        }
    }

    // Multiview
    override fun s(orientation: Orientation) {
        this.orientation = orientation
        applyZOrder()
    }

    override fun start() {
        if (playerState == PlayerState.INITIALIZED && player.state == 2) {
            logInfo("start called")
            pendingAction = PendingAction.START_PENDING
            player.start(0)
        } else {
            notifyInvalidAction("start")
        }
    }

    override fun stop() {
        // Stop is sent only while the player is neither idle nor stopped, per isIdleOrStopped.
        if (playerState == PlayerState.INITIALIZED && !isIdleOrStopped) {
            logInfo("stop called")
            pendingAction = PendingAction.STOP_PENDING
            player.stop()
        } else {
            notifyInvalidAction("stop")
        }
    }

    fun setVolume(value: Float) {
        volume = value
        player.setVolume(value)
    }

    private val duration: Long
        get() {
            // The span is content info 1005 minus 1003, in the engine's units. For example, 90000
            // and 30000 give 60000.
            val maxTime = player.getContentInfoInt(1005)
            val minTime = player.getContentInfoInt(1003)
            return (maxTime - minTime).toLong()
        }

    override fun k(): String? {
        return dataSource
    }

    override fun getCurrentPlaybackTime(): Double {
        return E0().toDouble()
    }

    override fun getQoSObject(): QosData {
        return QosFactory.create(
            q0(),
            E0().toDouble(),
            k0(),
            duration
        )
    }

    fun setDataSource(dataSource: String?) {
        this.dataSource = dataSource
    }

    fun setErrored(errored: Boolean) {
        this.errored = errored
    }

    fun setMediaOverlay(mediaOverlay: Boolean) {
        this.mediaOverlay = mediaOverlay
        applyElevation()
    }

    fun setLowLatency(lowLatency: Boolean) {
        this.lowLatency = lowLatency
    }

    fun setAsyncBusy(asyncBusy: Boolean) {
        this.asyncBusy = asyncBusy
    }

    fun stopWhenIdle() {
        // The block is polled every 100 ms for up to 4000 ms, calling stop() while the player is
        // active. release() runs afterwards regardless of the outcome.
        Waiter.waitFor(
            100,
            4000,
        ) {
            if (!isIdleOrStopped) {
                this.stop()
                true
            } else {
                false
            }
        }

        this.release()
    }

    fun addRetryListener(listener: RetryListener) {
        retryListeners += listener
    }

    fun addBufferingListener(listener: BufferingListener) {
        bufferingListeners += listener
    }

    fun addLogListener(listener: LogListener) {
        logListeners += listener
    }

    fun addPositionListener(listener: PositionListener) {
        positionListeners += listener
    }

    fun addErrorListener(listener: ErrorListener) {
        errorListeners += listener
    }

    fun addContentInfoListener(listener: ContentInfoListener) {
        contentInfoListeners += listener
    }

    fun addStateListener(listener: StateListener) {
        stateListeners += listener
    }

    fun addTimeListener(listener: TimeListener) {
        timeListeners += listener
    }

    fun addReadyListener(listener: ReadyListener) {
        readyListeners += listener
    }

    fun openData(playerData: PlayerData) {
        this.playerData = playerData
        // The first open lazily initializes the player. The data is stored beforehand so that a
        // failed init can reopen it later.
        if (playerState == PlayerState.NONE) {
            initPlayer()
        }

        // The data is bound even when the open is rejected below, so that a later retry or re-init
        // uses it.
        PlayerUtils.bindData(player, playerData)
        // Open is issued only from engine state 1. The ABR and bandwidth settings and the DRM are
        // configured before player.open, and the volume is reapplied afterwards.
        if (playerState == PlayerState.INITIALIZED && player.state == 1) {
            logInfo("open called")
            abrController.setABREnabled(true)
            setMaxBandwidth(maxBandwidth)
            pendingAction = PendingAction.OPEN_PENDING
            configureDrm(playerData.drmServerUrl)
            player.open(playerData.sourceUri, null, null, 1, 0)
            player.setVolume(volume)
        } else {
            notifyInvalidAction("open")
        }
    }

    fun release() {
        // Release runs only once: after a successful release the state becomes RELEASED, and
        // further calls return here.
        if (playerState != PlayerState.INITIALIZED) {
            return
        }

        try {
            if (player.state > 1 && !PlayerUtils.isStopped(player.state)) {
                logInfo("close called")
                player.close()
            }

            logInfo("release called")
            // The listener is detached before player.release so that no engine callbacks reach
            // this object during teardown.
            player.setListener(null)
            player.release()

            alFactory.release()
            drmManager?.releaseDRMManager()
            videoView.release()
            // The retry, position and log listener sets are not cleared here, and all handler
            // callbacks are removed.
            errorListeners = emptySet()
            contentInfoListeners = emptySet()
            stateListeners = emptySet()
            timeListeners = emptySet()
            readyListeners = emptySet()
            bufferingListeners = emptySet()

            handler.removeCallbacksAndMessages(null)
            playerState = PlayerState.RELEASED
        } catch (e: Throwable) {
            ErrorLogger.error(logTag, "Error on video release", e)
        }
    }

    fun setMaxBandwidth(maxBandwidth: Int) {
        // The cap is stored so that openData can apply it again on every open, and it is set both
        // as a player property and on the ABR controller, targeting at or below the cap.
        this.maxBandwidth = maxBandwidth
        player.setProperty(NexPlayer.NexProperty.MAX_BW, maxBandwidth)
        abrController.changeMaxBandWidth(maxBandwidth)
        abrController.setTargetBandWidth(
            maxBandwidth,
            NexABRController.SegmentOption.QUICKMIX,
            NexABRController.TargetOption.BELOW
        )
    }

    private enum class PendingAction {
        NONE, OPEN_PENDING, START_PENDING, RESUME_PENDING, PAUSE_PENDING, STOP_PENDING, SEEK_PENDING
    }

    private enum class PlayerState {
        NONE, INITIALIZED, RELEASED
    }

    interface ErrorListener {
        fun onError(mp: NexPlayer, errorCode: NexErrorCode)
    }

    interface RetryListener {
        fun onRetry(mp: NexPlayer, errorCode: NexErrorCode, id: Int)
    }

    interface PositionListener {
        fun onPosition(mp: NexPlayer, duration: Long, id: Int)
    }

    interface StateListener {
        fun onStateChanged(nexPlayer: NexPlayer, oldState: Int, newState: Int)
    }

    interface TimeListener {
        fun onTime2(nexPlayer: NexPlayer, time: Int)
    }

    interface ContentInfoListener {
        fun onContentInfo(nexPlayer: NexPlayer, contentInfo: NexContentInformation)
    }

    interface ReadyListener {
        fun onReady()
    }

    interface LogListener {
        fun onLog(invalidAction: String)
    }

    interface BufferingListener {
        fun onBuffering(isBuffering: Boolean)
    }

    companion object {
        @Deprecated("")
        private val DRM_SCHEME_UUID = UUID.fromString("EDEF8BA9-79D6-4ACE-A3C8-27DCD51D21ED")
    }
}
