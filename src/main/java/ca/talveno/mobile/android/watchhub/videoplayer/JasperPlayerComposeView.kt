package ca.talveno.mobile.android.watchhub.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import ca.zenvazo.jasper.analytics.JasperHostApplicationAnalyticsInformation
import ca.zenvazo.jasper.analytics.JasperShelfTrackData
import ca.zenvazo.jasper.api.capi.models.JasperLocation
import ca.zenvazo.jasper.common.player.JasperDrmLevel
import ca.zenvazo.jasper.common.ui.JasperMobilePlayerView
import ca.zenvazo.jasper.player.JasperPlayerState
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.talveno.mobile.android.ads.prerollImaParamsAlgo
import ca.talveno.mobile.android.ads.videoAdTagSuffix
import ca.talveno.mobile.android.ads.videoAdUnit
import ca.talveno.mobile.android.common.App
import ca.talveno.mobile.android.common.utility.InAppReviewPlayerEventListener
import ca.talveno.mobile.android.common.utility.VideoPlayerHelper
import ca.talveno.mobile.android.common.utility.isPlaying
import ca.talveno.mobile.android.common.utility.setPlaybackRequest
import ca.talveno.mobile.android.players.regular.SportsPlayerErrorListener

import com.evtara.media.player.android.BaseJasperPlayerEventListener
import com.evtara.media.sdk.extensions.toNullableString
import com.evtara.media.sdk.helper.ads.VideoPlayerImaParamsFactory
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hosts the player inside a FrameLayout and follows the owner's lifecycle once setPlayerData has
 * configured it: pause on stop, resume on start if it was playing, release on destroy.
 */
class JasperPlayerComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), DefaultLifecycleObserver {

    private var initialized = false
    private var currentVideoData: VideoViewData? = null
    private var savedPlayerState: JasperPlayerState? = null

    internal var playerListener: WatchHubPlayerListener? = null
    private var playbackRequest: JasperPlaybackRequest.Streaming? = null

    var playerState = JasperPlayerState.NOT_SET
        private set

    private val analyticsFormatter = AnalyticsContextFormatter()
    internal val playerView = JasperMobilePlayerView(context)
    private val inAppReviewListener = InAppReviewPlayerEventListener()

    private val jasperPlayerEventListener =
        object : BaseJasperPlayerEventListener(context) {
            override fun onPlayerItemChanged(contentMetadata: JasperContentMetadata?) {
                contentMetadata?.let {
                    with(VideoViewData) { it.toVideoViewData() }?.let { videoData ->
                        playerListener?.onPlayerItemChanged(videoData)
                    }
                }
            }

            override fun onPlayerStateChanged(state: JasperPlayerState) {
                // Blackout means the stream is geo-restricted, so the host is asked for a location
                // before the state is stored.
                if (state == JasperPlayerState.BLACKOUT) {
                    playerListener?.onVideoLocationRequired()
                }
                // The base listener still sees every state, blackout included; playerState is
                // updated last.
                super.onPlayerStateChanged(state)
                playerState = state
            }

            override fun openMultiplex() {
                playerListener?.onMultiplexTapped()
            }
        }

    /**
     * Each callback returns false when no host listener is attached, so the error stays unhandled.
     */
    private val sportsPlayerErrorListener =
        SportsPlayerErrorListener(
            onVideoAuthenticationRequired = {
                return@SportsPlayerErrorListener playerListener?.onVideoAuthenticationRequired()
                    ?: false
            },
            onVideoAuthorizationRequired = {
                return@SportsPlayerErrorListener playerListener?.onVideoAuthorizationRequired()
                    ?: false
            },
            onVideoLocationRequired = {
                return@SportsPlayerErrorListener playerListener?.onVideoLocationRequired()
                    ?: false
            },
            logTag = "JasperPlayerComposeView"
        )

    init {
        // -1 for width and height is MATCH_PARENT, so the player fills this frame.
        addView(playerView, -1, -1)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Listeners are removed before destroy so no callback reaches this view or its host after
        // teardown.
        playerView.removePlayerEventListener(jasperPlayerEventListener)
        playerView.removePlayerEventListener(inAppReviewListener)
        playerView.removeErrorListener()
        playerView.destroy()
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        savedPlayerState?.let { state ->
            if (state.isPlaying()) {
                // Resumes on the main thread and is tied to the owner's scope, so it is dropped if
                // the owner is destroyed first.
                owner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    playerView.play()
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Captured before pausing, because pause changes playerState and onStart must know whether
        // playback was running when the view stopped.
        savedPlayerState = playerState
        playerView.pause()
        super.onStop(owner)
    }

    /**
     * Replays the last request, without ad category, for example after sign-in or granting
     * location; does nothing before the first video is set.
     */
    fun retryAndLoadVideo() {
        playbackRequest?.let {
            playerView.setPlaybackRequest(it)
        }
    }

    fun setPlayerData(
        lifecycleOwner: LifecycleOwner,
        videoData: VideoViewData?,
        userLocationRequestResult: UserLocationRequestResult,
        analyticsContext: AnalyticsContext? = null,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null,
        onSetupCompletion: (() -> Unit)? = null
    ) {

        // Same id as the last call is ignored, so recomposition with unchanged data never reloads
        // the stream. A null after a non-null still gets recorded below, so a later non-null video
        // is treated as new.
        if (videoData?.id == currentVideoData?.id) return
        currentVideoData = videoData
        if (videoData == null) return

        // Only a resolved location with coordinates is sent; a denied or failed lookup, or a null
        // location, yields a request with no location.
        val jasperLocation =
            if (userLocationRequestResult is UserLocationRequestResult.Value) {
                userLocationRequestResult.location?.let {
                    JasperLocation(it.latitude, it.longitude)
                }
            } else {
                null
            }
        val playbackRequest =
            JasperPlaybackRequest.Streaming(videoData.id.toString(), jasperLocation)
        this.playbackRequest = playbackRequest

        val imaParams = VideoPlayerImaParamsFactory.build(
            prerollImaParamsAlgo,
            videoAdUnit,
            videoAdTagSuffix,
            videoData.categories
        )

        // Once configured, a new video only needs a new request. The ad category is passed here,
        // while the first request inside the configure callback carries none because the brand
        // override already holds it.
        if (initialized) {
            playerView.setPlaybackRequest(playbackRequest, imaParams?.adCategory)
            return
        }

        try {
            val configuration = VideoPlayerHelper.instance
                .createPlayerConfiguration()

            val brandConfigurationOverride =
                VideoPlayerHelper.instance.createBrandConfigurationOverride(
                    context = playerView.context,
                    adCategories = imaParams?.adCategory,
                    liveAdsEnabled = videoData.isLive
                )

            val shelfTrackData = JasperShelfTrackData(
                verticalPosition = videoWidgetAnalyticsData?.widgetPosition.toNullableString(),
                horizontalPosition = videoAnalyticsData?.videoPosition.toNullableString(),
                shelfId = videoWidgetAnalyticsData?.fullCollectionId,
                collectionName = videoWidgetAnalyticsData?.videoCollectionTitle,
                parentPageName = analyticsContext?.parentContext?.let {
                    analyticsFormatter.buildScreenName2(
                        it
                    )
                },
                shelfPAPIId = videoWidgetAnalyticsData?.papiId,
                shelfName = videoWidgetAnalyticsData?.videoCollectionTitle
            )

            val applicationAnalyticsInformation = JasperHostApplicationAnalyticsInformation(
                shelfTrackData = shelfTrackData
            )

            playerView.configure(
                lifecycleOwner,
                configuration,
                brandConfigurationOverride,
                applicationAnalyticsInformation,
                drmLevel = JasperDrmLevel.L1
            ) {
                // Runs only after configuration completes, so the first request is never sent to
                // an unconfigured player.
                playerView.setPlaybackRequest(playbackRequest)
                onSetupCompletion?.invoke()
            }
            playerView.addPlayerEventListener(jasperPlayerEventListener)
            playerView.addPlayerEventListener(inAppReviewListener)
            playerView.setErrorListener(sportsPlayerErrorListener)
            // Removing before adding keeps this view registered once, so lifecycle callbacks never
            // run twice for the same owner.
            lifecycleOwner.lifecycle.removeObserver(this)
            lifecycleOwner.lifecycle.addObserver(this)
        } catch (e: Throwable) {
            // Initialization errors are reported only when an analytics context was given;
            // otherwise they are swallowed.
            analyticsContext?.let {
                App.instance.serviceLocator.analyticsUseCase.onJasperInitializationError(it, e)
            }
        }
        // Set even when configuration threw, so a failed setup is never retried; later calls only
        // swap the playback request on an unconfigured player.
        initialized = true
    }

    interface WatchHubPlayerListener {
        fun onMultiplexTapped()

        fun onVideoAuthenticationRequired(): Boolean

        fun onVideoAuthorizationRequired(): Boolean

        fun onVideoLocationRequired(): Boolean

        fun onPlayerItemChanged(contentMetadata: VideoViewData)
    }

    companion object
}
