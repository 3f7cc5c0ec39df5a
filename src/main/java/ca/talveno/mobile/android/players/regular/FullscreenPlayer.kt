package ca.talveno.mobile.android.players.regular

import android.app.Activity
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.cast.JasperCastState
import ca.zenvazo.jasper.common.cast.JasperCaster
import ca.zenvazo.jasper.common.pip.JasperPlayerPictureInPictureHandler
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerCastEventListener
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.models.JasperPlayerError
import ca.talveno.mobile.android.common.utility.InAppReviewPlayerEventListener
import ca.talveno.mobile.android.common.utility.isPlaying
import ca.talveno.mobile.android.common.utility.setPlaybackRequest
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import com.evtara.media.player.android.BaseJasperPlayerEventListener
import com.evtara.media.sdk.extensions.observeFirst
import com.evtara.media.sdk.extensions.toNullableString
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sports.jasper.databinding.ActivityJasperPlayerBinding
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

class FullscreenPlayer(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: Activity,
    private val analyticsContext: Publisher<AnalyticsContext>,
    private val locationPublisher: Publisher<UserLocationRequestResult>,
    private val requiresLocationPublisher: Publisher<Boolean>,
    private val analyticsUseCase: AnalyticsUseCase,
    private val askForLocation: () -> Unit
) : JasperPlayerPictureInPictureHandler, DefaultLifecycleObserver {

    private val analyticsContextFormatter = AnalyticsContextFormatter()
    /**
     * The lazy binding is inflated on first access, from a LayoutInflater built on the activity.
     */
    val binding by lazy { inflateBinding(activity) }
    private val jasperCaster = JasperCaster.getInstance(activity)
    /**
     * NOT_SET until the first state callback, so an onStop before playback stores NOT_SET.
     */
    private var playerState: JasperPlayerState = JasperPlayerState.NOT_SET
    private var playerInitialized = false
    var playerRequest: FullscreenPlayerRequest? = null
        private set

    var fullscreenPlayerListener: FullscreenPlayerListener? = null

    companion object {
        private fun inflateBinding(activity: Activity): ActivityJasperPlayerBinding =
            ActivityJasperPlayerBinding.inflate(LayoutInflater.from(activity))
    }

    fun setPlayerRequest(
        playerRequest: FullscreenPlayerRequest,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null
    ) {
        this.playerRequest = playerRequest
        // Each call adds new one-shot observers tied to lifecycleOwner. Nothing cancels the ones
        // from earlier calls.
        observeRequest(lifecycleOwner, videoWidgetAnalyticsData, videoAnalyticsData)
    }

    fun onUserLeaveHint() {
        // This only asks the player, and it goes through startPictureInPicture when
        // picture-in-picture is available.
        binding.jasperPlayer.startPictureInPictureIfAvailable()
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        binding.jasperPlayer.setPictureInPictureActive(isInPictureInPictureMode)
        if (isInPictureInPictureMode) {
            val pipBroadcastReceiver = object: BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    when (intent?.action) {
                        "ca.zenvazo.jasperdemo.JasperPiPMediaControl" -> {
                            binding.jasperPlayer.onPictureInPictureMediaAction(intent)
                        }
                        "destroyPictureInPictureActivity" -> {
                            // This broadcast closes the whole activity, not just the
                            // picture-in-picture window.
                            activity.finish()
                        }
                    }
                }
            }
            val intentFilter = IntentFilter().apply {
                addAction("ca.zenvazo.jasperdemo.JasperPiPMediaControl")
                addAction("destroyPictureInPictureActivity")
            }
            // The receiver is kept in pipBroadcast so that leaving picture-in-picture or onDestroy
            // can unregister it. Each entry into picture-in-picture registers a new one.
            PictureInPictureHelper.registerPipBroadcastReceiver(activity, pipBroadcastReceiver, intentFilter)
            pipBroadcast = pipBroadcastReceiver
        } else {
            // Unregistering only when a receiver is held avoids unregistering one that was never
            // registered.
            pipBroadcast?.let {
                activity.unregisterReceiver(it)
                pipBroadcast = null
            }
        }
    }

    fun setLoading(loading: Boolean) {
        // Posting to the view queue lets this be called off the main thread. The change is applied
        // later, in call order.
        binding.progressBarContainer.post { binding.progressBarContainer.isVisible = loading }
    }

    private fun releasePlayer() {
        binding.jasperPlayer.let {
            // Disable pip
            it.setPictureInPictureHandler(null)
            // Listeners are detached before destroy so the view cannot call back into this object
            // while tearing down. The in-app review listener is removed only after destroy.
            it.removePlayerEventListener(playerEventListener)
            it.removeErrorListener()
            it.destroy()
            it.removePlayerEventListener(inAppReviewListener)
            // Destroy the player's resources and reset its properties
        }
        // Resetting the flag makes the next observed request call configure again instead of
        // setPlaybackRequest on a destroyed view.
        playerInitialized = false
    }

    private fun attachPlayer() {
        binding.jasperPlayer.let {
            it.addPlayerEventListener(playerEventListener)
            it.addPlayerEventListener(inAppReviewListener)
            it.setErrorListener(errorListener)
            it.setPictureInPictureHandler(this)
        }
    }

    private fun observeRequest(
        owner: LifecycleOwner,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        // Only the first emission counts, and askForLocation runs only when it is true. Request
        // building below does not wait for it.
        requiresLocationPublisher.observeFirst(owner) {
            if (it) {
                askForLocation()
            }
        }

        // Both the location result and the analytics context must emit before a request is built.
        // observeFirst takes one pair per call, so each setPlayerRequest configures or updates the
        // player once.
        locationPublisher.safeCombine(analyticsContext)
            .observeFirst(owner) { (locationResult, analyticsContext) ->
                playerRequest
                    ?.let { playerRequest ->
                        val playerRequestConfig = VideoPlayerHelper.instance.createPlayerRequest(
                            playerRequest,
                            (locationResult as? UserLocationRequestResult.Value)?.location
                        )

                        binding.jasperPlayer.let { player ->
                            if (playerInitialized) {
                                player.setPlaybackRequest(playerRequestConfig,
                                    playerRequest.imaParams?.adCategory)
                            } else {
                                runCatching {
                                    player.configure(
                                        lifecycleOwner = lifecycleOwner,
                                        playerConfiguration = VideoPlayerHelper.instance.createPlayerConfiguration(),
                                        brandConfigurationOverride = VideoPlayerHelper.instance.createBrandConfigurationOverride(
                                            activity,
                                            true,
                                            playerRequest.imaParams?.adCategory,
                                            backArrowEnabled = true,
                                            liveAdsEnabled = playerRequest.isLive
                                        ),
                                        analyticsInformation = JasperHostApplicationAnalyticsInformation(
                                            shelfTrackData = JasperShelfTrackData(
                                                verticalPosition = videoWidgetAnalyticsData?.widgetPosition.toNullableString(),
                                                horizontalPosition = videoAnalyticsData?.videoPosition.toNullableString(),
                                                shelfId = videoWidgetAnalyticsData?.fullCollectionId,
                                                collectionName = videoWidgetAnalyticsData?.videoCollectionTitle,
                                                parentPageName = analyticsContext.parentContext?.let {
                                                    analyticsContextFormatter.buildScreenName2(it)
                                                },
                                                shelfPAPIId = videoWidgetAnalyticsData?.papiId,
                                                shelfName = videoWidgetAnalyticsData?.videoCollectionTitle
                                            ),
                                        ),
                                        completion = {
                                            startStreaming(player, playerRequestConfig)
                                        },
                                    )
                                }.onFailure {
                                    analyticsUseCase.onJasperInitializationError(analyticsContext, it)
                                }
                                // The flag is set even when configure throws, so a failed first
                                // configuration is never retried. Later requests go through
                                // setPlaybackRequest on the already configured view.
                                playerInitialized = true
                            }
                        }
                    }
            }
    }

    private fun startStreaming(
        player: JasperMobilePlayerView,
        streaming: JasperPlaybackRequest.Streaming,
    ) {
        player.setPlaybackRequest(streaming)
        // Fullscreen mode is set right after the first playback request. Later requests from
        // observeRequest do not repeat it.
        player.setIsFullscreen(true)
    }

    private val castEventListener = object : JasperPlayerCastEventListener {
        override fun onCastConnectionStateChanged(state: JasperCastState) {
            // Once a cast session connects, this fullscreen activity closes.
            if (state == JasperCastState.CONNECTED) {
                activity.finish()
            }
        }
    }

    private val inAppReviewListener = InAppReviewPlayerEventListener()

    private val playerEventListener = object : BaseJasperPlayerEventListener(activity) {

        override fun handleNavigationToWifiOnlySetting() {
            fullscreenPlayerListener?.onNavigateToWifiOnlySetting()
        }

        override fun navigateBack() {
            fullscreenPlayerListener?.navigateBack()
        }

        override fun openMultiplex() {
            fullscreenPlayerListener?.onMultiplexTapped()
        }

        override fun onPlayerStateChanged(state: JasperPlayerState) {
            // BLACKOUT asks the listener for location before the base handling. Its Boolean result
            // is ignored here.
            if (state == JasperPlayerState.BLACKOUT) {
                fullscreenPlayerListener?.onVideoLocationRequired()
            }
            super.onPlayerStateChanged(state)
            // This is cached for onStop, which copies it into lastPlayerState.
            playerState = state

            // The spinner hides and the start is reported on every playing transition, not just
            // the first.
            if (state.isPlaying()) {
                setLoading(false)
                fullscreenPlayerListener?.onPlaybackStarted()
            }
        }
    }

    private val errorListener = object : SportsPlayerErrorListener(
        onVideoAuthenticationRequired = {
            fullscreenPlayerListener?.onVideoAuthenticationRequired() ?: false
        },
        onVideoAuthorizationRequired = {
            fullscreenPlayerListener?.onVideoAuthorizationRequired() ?: false
        },
        onVideoLocationRequired = {
            fullscreenPlayerListener?.onVideoLocationRequired() ?: false
        },
        onPlayerNotAuthenticatedWhileLoggedIn = { fullscreenPlayerListener?.onPlayerNotAuthenticatedWhileLoggedIn() },
        logTag = "FullscreenPlayer",
    ) {
        override fun handleError(error: JasperPlayerError): Boolean {
            // Loading is cleared before the error is handled, so the spinner never stays up over
            // an error.
            setLoading(false)
            return super.handleError(error)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        jasperCaster.addCastEventListener(castEventListener)
        attachPlayer()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The receiver is unregistered here as well, in case the activity is destroyed while still
        // in picture-in-picture and the exit branch never ran.
        pipBroadcast?.let {
            activity.unregisterReceiver(it)
            pipBroadcast = null
        }
        jasperCaster.removeCastEventListener(castEventListener)
        releasePlayer()
    }

    override fun onStart(owner: LifecycleOwner) {
        // lastPlayerState is null until the first onStop, so the first onStart never calls play.
        if (lastPlayerState?.isPlaying() == true) {
            binding.jasperPlayer.play()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The state is saved before pausing so that onStart resumes only a player that was playing
        // when the activity stopped. A player that was paused stays paused.
        lastPlayerState = playerState
        binding.jasperPlayer.pause()
    }

    // #region JasperPlayerPictureInPictureHandler
    private var lastPlayerState: JasperPlayerState? = null

    private var pipBroadcast: BroadcastReceiver? = null

    override fun setPictureInPictureActions(remoteActions: List<RemoteAction>) {
        PictureInPictureHelper.setPictureInPictureActions(this.activity, remoteActions)
    }

    override fun startPictureInPicture(): Boolean {
        // videoRect is passed so the picture-in-picture window can be fitted to the video area.
        return PictureInPictureHelper.startPictureInPicture(activity, binding.jasperPlayer.videoRect)
    }

    // #endregion JasperPlayerPictureInPictureHandler

    // Registered last so that every listener is initialized before lifecycle callbacks can run
    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this
        // registration comes after castEventListener, playerEventListener, errorListener,
        // lastPlayerState and pipBroadcast exist. If the owner is already past CREATED,
        // addObserver dispatches onCreate at once, and a listener still null at that point would
        // be attached as null.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    interface FullscreenPlayerListener {
        fun onVideoLocationRequired(): Boolean
        fun onVideoAuthenticationRequired(): Boolean
        fun onVideoAuthorizationRequired(): Boolean
        fun onPlayerNotAuthenticatedWhileLoggedIn()
        fun onError(message: String?)
        fun onPlaybackStarted()
        fun onNavigateToWifiOnlySetting()
        fun navigateBack()
        fun onMultiplexTapped()
        fun onControllerHidden()
    }
}
