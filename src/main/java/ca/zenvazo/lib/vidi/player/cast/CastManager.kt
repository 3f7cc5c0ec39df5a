package ca.zenvazo.lib.vidi.player.cast

import android.content.Context
import android.view.Menu
import android.view.MenuItem

import androidx.mediarouter.app.MediaRouteButton

import ca.zenvazo.lib.vidi.player.R
import ca.zenvazo.lib.vidi.player.metadata.CastBreakInfo
import ca.zenvazo.lib.vidi.player.metadata.VideoMetadata
import ca.zenvazo.lib.vidi.player.upnext.CastUpNextInfo
import ca.zenvazo.lib.vidi.player.utils.AuthToken
import ca.zenvazo.lib.vidi.player.utils.Language
import ca.zenvazo.lib.vidi.player.utils.PlayerUtil
import ca.zenvazo.lib.vidi.util.log.Log

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Process-wide singleton for casting; it holds only the application context so no activity is
 * retained.
 */
@Instrumented
class CastManager private constructor(context: Context) {
    private val log = Log.getInstance(CastManager::class.java.simpleName)
    val context: Context = context.applicationContext
    private val sessionManagerListener = CastSessionListener()
    private val castListeners: MutableList<CastListener> = ArrayList()
    private val connectionListeners: MutableList<CastConnectionListener> = ArrayList()
    private var session: CastSession? = null
    private var castController: CastController? = null
    private var videoMetadata: VideoMetadata? = null
    private var lastPlayerState = CastPlayState.IDLE

    init {
        // Both lists start empty, so these clears cannot remove anything.
        castListeners.clear()
        connectionListeners.clear()

        // Without Play Services the manager is still built, but no session listener is registered
        // and session stays null.
        if(PlayerUtil.isPlayServicesConnected(this.context)) {
            val castContext = CastContext.getSharedInstance(this.context)
            castContext.sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)

            this.session = castContext.sessionManager.currentCastSession
        }
    }

    private inner class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionStarting(session: CastSession) { log.d("onSessionStarting") }
        override fun onSessionStarted(session: CastSession, sessionId: String) { log.d("onSessionStarted"); this@CastManager.onConnected(session) }
        override fun onSessionStartFailed(session: CastSession, code: Int) { log.d("onSessionStartFailed") }
        override fun onSessionEnding(session: CastSession) { log.d("onSessionEnding") }
        override fun onSessionEnded(session: CastSession, code: Int) { log.d("onSessionEnded"); this@CastManager.onDisconnected() }
        override fun onSessionResuming(session: CastSession, sessionId: String) { log.d("onSessionResuming") }
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) { log.d("onSessionResumed"); this@CastManager.onConnected(session) }
        override fun onSessionResumeFailed(session: CastSession, code: Int) { log.d("onSessionResumeFailed"); this@CastManager.onDisconnected() }
        override fun onSessionSuspended(session: CastSession, code: Int) { log.d("onSessionSuspended") }
    }

    /**
     * Relays controller events to every registered listener, recording the play state first so
     * playbackState is already current while listeners run.
     */
    private inner class CastListenerImpl : CastListener {
        override fun onMute(muted: Boolean) {
            for (c in castListeners) { c.onMute(muted) }
        }

        override fun onPlayerBuffering() {
            lastPlayerState = CastPlayState.BUFFERING
            for (c in castListeners) { c.onPlayerBuffering() }
        }

        override fun onPlayerError(message: String?) {
            lastPlayerState = CastPlayState.ERROR
            for (c in castListeners) { c.onPlayerError(message) }
        }

        override fun onPlayerFinish() {
            lastPlayerState = CastPlayState.FINISHED_PLAYING
            for (c in castListeners) { c.onPlayerFinish() }
        }

        override fun onPlayerIdle() {
            lastPlayerState = CastPlayState.IDLE
            for (c in castListeners) { c.onPlayerIdle() }
        }

        override fun onPlayerLoading() {
            lastPlayerState = CastPlayState.LOADING
            for (c in castListeners) { c.onPlayerLoading() }
        }

        override fun onPlayerPause() {
            lastPlayerState = CastPlayState.PAUSED
            for (c in castListeners) { c.onPlayerPause() }
        }

        override fun onPlayerPlay() {
            lastPlayerState = CastPlayState.PLAYING_CONTENT
            for (c in castListeners) { c.onPlayerPlay() }
        }

        /**
         * Position updates leave lastPlayerState unchanged.
         */
        override fun onPlayerPositionUpdated(position: Long) {
            for (c in castListeners) { c.onPlayerPositionUpdated(position) }
        }

        override fun onAdStart() {
            lastPlayerState = CastPlayState.PLAYING_AD
            for (c in castListeners) { c.onAdStart() }
        }

        override fun onAdComplete() {
            // When an ad finishes the state returns to content playback, not to whatever state was
            // held before the ad.
            lastPlayerState = CastPlayState.PLAYING_CONTENT
            for (c in castListeners) { c.onAdComplete() }
        }

        override fun onSkipBreak(skipBreakInfo: CastBreakInfo) {
            for (c in castListeners) { c.onSkipBreak(skipBreakInfo) }
        }

        override fun onContentLanguageChanged(language: Language) {
            for (c in castListeners) { c.onContentLanguageChanged(language) }
        }

        override fun onUpNext(upNextInfo: CastUpNextInfo) {
            for (c in castListeners) { c.onUpNext(upNextInfo) }
        }
    }

    /**
     * Syncs with the session the framework currently holds, firing onConnected or onDisconnected
     * only when it differs from the tracked one; a call with no change notifies nobody.
     */
    private fun handleCurrentCastSession() {
        val session = CastContext.getSharedInstance(context).sessionManager.currentCastSession

        if (session != null && session != this.session) {
            onConnected(session)
        } else if (session == null && this.session != null) {
            onDisconnected()
        }
    }

    private fun onConnected(session: CastSession) {
        this.session = session
        for (l in connectionListeners) { l.onCastConnected(session) }
    }

    private fun onDisconnected() {
        this.session = null
        for (l in connectionListeners) { l.onCastDisconnected() }
    }

    fun addCastConnectionListener(listener: CastConnectionListener) {
        // Duplicate registrations are ignored, so each listener is notified once per event.
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener)
        }
    }

    fun addCastListener(castListener: CastListener) {
        if (!castListeners.contains(castListener)) {
            castListeners.add(castListener)
        }
    }

    /**
     * Registers the session listener again and picks up a session that may have started while this
     * manager was not listening.
     */
    fun connect(token: AuthToken?) {
        if (!PlayerUtil.isPlayServicesConnected(context)) {
            return
        }

        try {
            val castContext = CastContext.getSharedInstance(context)
            castContext.sessionManager.addSessionManagerListener(sessionManagerListener, CastSession::class.java)
            handleCurrentCastSession()
            if (token != null) {
                // The token is sent to the receiver over the session and also handed to the
                // controller; with a null token neither happens.
                sendJwt(token)
                castController?.authToken = token
            }
        } catch (e: Exception) {
            // Any failure leaves the manager with no controller and no session, so later calls
            // through castController become no-ops.
            castController = null
            session = null
        }
    }

    fun disconnect() {
        try {
            if (PlayerUtil.isPlayServicesConnected(context)) {
                val castContext = CastContext.getSharedInstance(context)
                castContext.sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession::class.java)
            }
            // The controller is released and dropped, so a later setCastConfig creates a new one
            // and attaches the relay again.
            castController?.removeCastListener()
            castController?.release()
            castController = null
        } catch (e: Exception) {
            castController = null
            session = null
        }
    }

    val adCuePoints: List<Long>?
        get() = castController?.adCuePoints

    fun getCastDeviceName(): String? {
        return session?.castDevice?.friendlyName
    }

    val castSession: CastSession?
        get() = session

    val contentLanguage: Language
        get() = castController?.contentLanguage ?: Language.EN

    fun getMediaInfo(): MediaInfo? {
        return castController?.mediaInfo
    }

    fun getMediaStatus(): MediaStatus? {
        return castController?.mediaStatus
    }

    val playbackState: CastPlayState
        get() = lastPlayerState

    fun getVolume(): Double? {
        return session?.volume
    }

    val isCastConnected: Boolean
        get() = session != null && session!!.isConnected

    val loadedMetadata: VideoMetadata?
        get() = videoMetadata

    /**
     * The metadata is stored before the controller check, so loadedMetadata reports it even when
     * this call throws.
     */
    fun load(videoMetadata: VideoMetadata, position: Int) {
        this.videoMetadata = videoMetadata

        if (castController != null) {
            castController!!.load(videoMetadata, position)
        } else {
            // setCastConfig must run first, since it is the only place the controller is created.
            throw RuntimeException("initialize cast controller first")
        }
    }

    fun pause() {
        castController?.pause()
    }

    fun play() {
        castController?.play()
    }

    fun playNextContent() {
        // Sent on the up-next namespace; nothing is sent without a session.
        session?.sendMessage("urn:x-cast:ca.zenvazo.vidi.cast.upnext", "{\"upnext_button\": \"play\"}")
    }

    /**
     * Request a status refresh on the controller
     */
    fun refresh() {
        castController?.statusRequest()
    }

    fun removeCastConnectionListener(listener: CastConnectionListener) {
        connectionListeners.remove(listener)
    }

    fun removeCastListener(castListener: CastListener) {
        castListeners.remove(castListener)
    }

    fun seek(position: Int) {
        castController?.seek(position)
    }

    fun sendJwt(authToken: AuthToken) {
        // The token is serialized to JSON through the New Relic Gson wrapper before it is sent.
        session?.sendMessage("urn:x-cast:ca.zenvazo.vidi.cast.jwt", GsonInstrumentation.toJson(Gson(), authToken))
    }

    fun setCC(trackId: Long?) {
        castController?.setCC(trackId)
    }

    /**
     * The first call creates the controller and attaches the relay; later calls only change the
     * config path.
     */
    fun setCastConfig(configPath: String) {
        if (castController != null) {
            castController!!.updateConfigPath(configPath)
        } else {
            castController = CastController(context, configPath)
            castController!!.setCastListener(CastListenerImpl())
        }
    }

    fun setMute(muted: Boolean) {
        castController?.setMute(muted)
    }

    fun setVolume(volume: Int) {
        castController?.setVolume(volume)
    }

    fun setupMediaRouteButton(button: MediaRouteButton) {
        if(PlayerUtil.isPlayServicesConnected(context)) {
            CastButtonFactory.setUpMediaRouteButton(context, button)
        }
    }

    fun setupMediaRouteButton(menu: Menu): MenuItem? {
        context.apply {
            if (PlayerUtil.isPlayServicesConnected(this)) {
                // The returned item is null when Play Services are unavailable.
                return CastButtonFactory.setUpMediaRouteButton(this, menu, R.id.cast_media_route_menu_item)
            }
        }
        return null
    }

    fun skipBreak(breakName: String) {
        // the receiver expects the break name in place of the placeholder
        session?.sendMessage("urn:x-cast:ca.zenvazo.vidi.cast.skip",
                "{\"skip_button\": \"break_placeholder\"}".replace("break_placeholder", breakName))
    }

    fun stop() {
        castController?.stop()
    }

    fun stopNextContent() {
        session?.sendMessage("urn:x-cast:ca.zenvazo.vidi.cast.upnext", "{\"upnext_button\": \"stop\"}")
    }

    companion object {
        /**
         * Stays null if Chromecast is disabled or construction throws, so every caller must handle
         * a null result.
         */
        private var instance: CastManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CastManager? {
            // A failed attempt is retried on the next call because instance remains null.
            if (instance == null && PlayerUtil.isChromecastEnabled(context)) {
                try {
                    instance = CastManager(context)
                } catch (e: Exception) {
                    // fail to initialize CastManager
                }
            }
            return instance
        }
    }
}
