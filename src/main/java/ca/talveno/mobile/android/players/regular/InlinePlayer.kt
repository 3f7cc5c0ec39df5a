package ca.talveno.mobile.android.players.regular

import android.app.Activity
import android.app.RemoteAction
import android.graphics.Color
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.pip.JasperPlayerPictureInPictureHandler
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.JasperPlayerErrorListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.zenvazo.jasper.player.models.JasperPlayerErrorType
import ca.talveno.mobile.android.common.utility.InAppReviewPlayerEventListener
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.common.utility.isPlaying

import com.evtara.media.player.android.BaseJasperPlayerEventListener
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.helper.ui.runOnUiThread
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.dralanor.trikot.streams.reactive.debounce
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.processors.safeCombine

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import org.reactivestreams.Publisher

/**
 * Observes the view lifecycle from init and plays the video either on the inline player view or on
 * a cast device, based on metadata, location, cast state and PiP mode.
 */
class InlinePlayer(
    private val viewLifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val analyticsContext: AnalyticsContext,
    private val inlinePlayerViewModel: LeagueEventDetailsInlinePlayerViewModel,
    private val locationPublisher: Publisher<UserLocationRequestResult>,
    private val isPipActive: Publisher<Boolean>,
    private val analyticsUseCase: AnalyticsUseCase,
    private val getJasperPlayerView: () -> JasperMobilePlayerView?,
    private val getFullscreenRequested: () -> Boolean,
    private val getInlinePlayerListener: () -> InlinePlayerListener?,
) : JasperPlayerPictureInPictureHandler, DefaultLifecycleObserver {

    private val jasperCaster = JasperCaster.Companion.getInstance(activity)
    var previousCastState: JasperCastState? = null
    /**
     * Counts playback retries after authentication errors; retryPlayVideoOnUiThread stops retrying
     * once it reaches 3.
     */
    private var retryCount = 0

    interface InlinePlayerListener {
        fun onVideoAuthenticationRequired()
        fun onPlayerNotAuthenticatedWhileLoggedIn()
        fun onVideoLocationRequired(): Boolean
        fun onPlaybackChanged(isPlaying: Boolean)
        fun onCastingChanged(isCasting: Boolean)
        fun onMultiplexTapped()
        fun onSetup()
        fun onNavigateToSettings()
        fun onRequestFullscreen(fullscreen: Boolean)
        fun onPlayerCreated()
        fun onError(message: String?)
        fun startPictureInPicture(): Boolean
        fun onPlayerReleased()
    }

    private fun isFullscreenRequested(): Boolean {
        return getFullscreenRequested.invoke()
    }

    private var playerConfigured: Boolean = false
    private var stateBeforeStop: JasperPlayerState? = null
    private var currentPlayerState: JasperPlayerState? = null

    private fun getInlinePlayerListener(): InlinePlayerListener? {
        return getInlinePlayerListener.invoke()
    }

    private fun getJasperPlayerView(): JasperMobilePlayerView? {
        return getJasperPlayerView.invoke()
    }

    private fun notifyError(message: String?) {
        getInlinePlayerListener()?.onError(message)
    }

    /**
     * Backoff grows per attempt: the first retry waits 100 ms and the second 200 ms. The third
     * call reports the error instead of retrying.
     */
    private fun retryPlayVideoOnUiThread(message: String?) {
        runOnUiThread {
            retryCount++
            if (retryCount < 3) {
                playVideo((retryCount * 100).milliseconds)
            } else {
                notifyError(message)
            }
        }
    }

    /**
     * A null state, before any player event or after releasePlayer, is never eligible.
     */
    fun canEnterPictureInPicture(): Boolean {
        return currentPlayerState in pipEligibleStates
    }

    private val castEventListener: JasperPlayerCastEventListener =
        object : JasperPlayerCastEventListener {
            override fun onCastConnectionStateChanged(state: JasperCastState) {
                getInlinePlayerListener()?.onCastingChanged(state == JasperCastState.CONNECTED)

                // A non-null previous state skips the first report, so the initial cast state
                // neither restarts playback nor toggles fullscreen.
                if (previousCastState != null && state == JasperCastState.DISCONNECTED) {
                    playVideo()
                }

                // When a cast session connects, fullscreen is toggled and local playback is paused
                // so the video does not play in two places.
                if (previousCastState != null && state == JasperCastState.CONNECTED) {
                    getInlinePlayerListener()?.onRequestFullscreen(!isFullscreenRequested())
                    getJasperPlayerView()?.pause()
                }

                previousCastState = state
            }
        }

    /**
     * Its result is returned from handleError. It is true for authentication errors, and for
     * location errors only when the listener reports them handled. A missing listener counts as
     * not handled.
     */
    private fun showAuthRequest(error: JasperPlayerError): Boolean {
        var handled = true
        when (error.type) {
            JasperPlayerErrorType.MANIFEST_AUTHENTICATION -> {
                if (VideoPlayerHelper.instance.authParams == null) {
                    // No auth params yet: ask the listener to authenticate, then retry playback
                    getInlinePlayerListener()?.onVideoAuthenticationRequired()
                    retryPlayVideoOnUiThread(null)
                } else {
                    // Authentication failed even though auth params are present
                    getInlinePlayerListener()?.onPlayerNotAuthenticatedWhileLoggedIn()
                }
            }

            JasperPlayerErrorType.MANIFEST_BLACKOUT_CONSTRAINTS,
            JasperPlayerErrorType.MANIFEST_GEOLOCATION_CONSTRAINTS -> {
                handled = getInlinePlayerListener()?.onVideoLocationRequired() ?: false
            }

            else -> {
                handled = false
            }
        }
        return handled
    }

    /**
     * Listeners added here are removed in releasePlayer. This object also serves as the view's PiP
     * handler.
     */
    fun createInlinePlayerView(parent: ViewGroup): JasperMobilePlayerView {
        val jasperPlayerView = JasperMobilePlayerView(activity).apply {
            setBackgroundColor(Color.BLACK)
        }

        jasperPlayerView.setErrorListener(errorListener)

        jasperPlayerView.addPlayerEventListener(playerEventListener)
        jasperPlayerView.addPlayerEventListener(inAppReviewListener)
        jasperPlayerView.setPictureInPictureHandler(this)
        return jasperPlayerView
    }

    /**
     * The cast listener is added before playVideo so cast changes during the first load are not
     * missed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getInlinePlayerListener()?.onPlayerCreated()
        jasperCaster.addCastEventListener(castEventListener)
        playVideo()
    }

    /**
     * The PiP handler is cleared before the view is released so the view no longer calls back into
     * this object.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        jasperCaster.removeCastEventListener(castEventListener)
        getJasperPlayerView()?.setPictureInPictureHandler(null)
        releasePlayer()
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Playback resumes only if it was playing before onStop and PiP is known to be off. If
        // isPipActive has no value yet, playback is not resumed.
        if (stateBeforeStop?.isPlaying() == true && isPipActive.getOrNull() == false) {
            getJasperPlayerView()?.play()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Saved before pausing, because pausing changes currentPlayerState through the player
        // event listener.
        stateBeforeStop = currentPlayerState
        getJasperPlayerView()?.pause()
        super.onStop(owner)
    }

    /**
     * Acts on a single combined value. Each call loads once, so later location or cast changes
     * need another call. A positive delay waits for the sources to settle first.
     */
    fun playVideo(debounceDelay: Duration = 0.milliseconds) {
        // Combine data sources
        val combinedFlow = safeCombine(
            inlinePlayerViewModel.videoMetadata,
            locationPublisher,
            jasperCaster.castConnectionState,
            isPipActive
        )

        // Apply debounce only if delay is greater than 0
        val flow = if (debounceDelay > 0.milliseconds) {
            combinedFlow.debounce(debounceDelay)
        } else {
            combinedFlow
        }

        // Observe the first combined value
        flow.first().observe(viewLifecycleOwner) { (meta, locationResult, connectionState, isInPipMode) ->
            val playerHelper = VideoPlayerHelper.instance

            // Build player request based on current location
            val playerRequest = playerHelper.createPlayerRequest(
                metadata = meta,
                location = (locationResult as? UserLocationRequestResult.Value)?.location
            )

            // Configure player
            val playerConfiguration = playerHelper.createPlayerConfiguration()

            // If cast is connected, send cast request and early return
            if (connectionState == JasperCastState.CONNECTED || connectionState == JasperCastState.CONNECTING) {
                // Casting leaves the local player state and playerConfigured unchanged.
                jasperCaster.cast(
                    playbackRequest = playerRequest,
                    playerConfiguration = playerConfiguration,
                    startImmediately = true
                )
                return@observe
            }

            // If cast is not connected and the player already has a state, playback is already under way
            if (currentPlayerState != null) {
                return@observe
            }

            // Notify listener that the video is loading
            getInlinePlayerListener()?.onSetup()

            // Without a view nothing is configured, so a later call still runs the full setup.
            val playerView: JasperMobilePlayerView = getJasperPlayerView() ?: return@observe

            // If already configured we can just set playback request from possibly new location result
            if (playerConfigured) {
                playerView.setPlaybackRequest(playerRequest)
                return@observe
            }

            // Otherwise configure the player view and await callback before setting playback request
            try {
                playerView.configure(
                    lifecycleOwner = viewLifecycleOwner,
                    playerConfiguration = playerConfiguration,
                    brandConfigurationOverride = playerHelper.createBrandConfigurationOverride(
                        context = activity,
                        fullscreenEnabled = !isInPipMode,
                        autoPlayEnabled = false,
                        liveAdsEnabled = meta.isLive
                    )
                ) { playerView.setPlaybackRequest(playerRequest) }
                // Set only when configure returned, so a later call configures again after a failure.
                playerConfigured = true
            } catch (throwable: Throwable) {
                // A configuration failure is only reported to analytics and is not rethrown.
                analyticsUseCase.onJasperInitializationError(analyticsContext, throwable)
            }
        }
    }


    /**
     * Resets state so that the next playVideo passes the currentPlayerState check and configures
     * the view again.
     */
    fun releasePlayer() {
        getJasperPlayerView()?.let {
            it.removeErrorListener()
            it.removePlayerEventListener(playerEventListener)
            it.destroy()
            it.removePlayerEventListener(inAppReviewListener)
        }
        // Clearing these stops onStart from resuming playback and makes canEnterPictureInPicture
        // false.
        currentPlayerState = null
        stateBeforeStop = null
        // Reset relevant states and notify listener
        getInlinePlayerListener()?.onPlayerReleased()

        playerConfigured = false
    }

    private val errorListener = object : JasperPlayerErrorListener {
        override fun handleError(error: JasperPlayerError): Boolean {
            return showAuthRequest(error)
        }
    }

    private val inAppReviewListener = InAppReviewPlayerEventListener()

    private val playerEventListener = object : BaseJasperPlayerEventListener(activity) {
        override fun toggleFullscreen() {
            getInlinePlayerListener()?.onRequestFullscreen(!isFullscreenRequested())
        }

        override fun handleNavigationToWifiOnlySetting() {
            getInlinePlayerListener()?.onNavigateToSettings()
        }

        // The player is released before the view model marks it dismissed.
        override fun navigateBack() {
            releasePlayer()
            // Mark the inline player as dismissed
            inlinePlayerViewModel.isDismissed.value = true
        }

        override fun openMultiplex() {
            getInlinePlayerListener()?.onMultiplexTapped()
        }

        override fun onPlayerStateChanged(state: JasperPlayerState) {
            // The listener's result is ignored here; the BLACKOUT state is still recorded below.
            if (state == JasperPlayerState.BLACKOUT) {
                getInlinePlayerListener()?.onVideoLocationRequired()
            }

            super.onPlayerStateChanged(state)
            // Set after the base class handles the state, so canEnterPictureInPicture and onStop
            // see the latest state.
            currentPlayerState = state
            getInlinePlayerListener()?.onPlaybackChanged(state.isPlaying())
        }
    }

    /**
     * Runs after every listener property is initialized. addObserver can deliver onCreate and
     * onStart right away if the owner is already past those states.
     */
    init {
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    override fun setPictureInPictureActions(remoteActions: List<RemoteAction>) {
        PictureInPictureHelper.setPictureInPictureActions(activity, remoteActions)
    }

    /**
     * Fullscreen is turned off before entering PiP. Without a listener, PiP is not started and
     * false is returned.
     */
    override fun startPictureInPicture(): Boolean {
        getInlinePlayerListener()?.onRequestFullscreen(false)
        return getInlinePlayerListener()?.startPictureInPicture() ?: false
    }

    companion object {
        /**
         * PiP is allowed while loading, buffering, playing or paused, including ads. Error and
         * idle states are left out.
         */
        private val pipEligibleStates: Set<JasperPlayerState> = setOf(
            JasperPlayerState.LOADING_PLAYBACK_REQUEST,
            JasperPlayerState.BUFFERING,
            JasperPlayerState.PAUSED,
            JasperPlayerState.PAUSED_AD,
            JasperPlayerState.PLAYING,
            JasperPlayerState.PLAYING_AD
        )
    }
}
