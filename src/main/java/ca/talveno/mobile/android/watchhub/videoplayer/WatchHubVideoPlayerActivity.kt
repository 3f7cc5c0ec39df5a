package ca.talveno.mobile.android.watchhub.videoplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utility.AppSettings
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.common.utils.orientation
import ca.talveno.mobile.android.extensions.hideSystemUi
import ca.talveno.mobile.android.extensions.requestFullscreenOrientation
import ca.talveno.mobile.android.location.AndroidLocationService
import ca.talveno.mobile.android.watchhub.videolist.poster.VideoPosterListActivity
import ca.talveno.mobile.android.watchhub.videolist.thumbnail.VideoThumbnailListActivity
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow

/** Landscape shows the player edge to edge, without the system bars. */
internal fun handleLandscapeOrientation(activity: Activity) = activity.hideSystemUi(true)

/**
 * Portrait brings the system bars back.
 */
internal fun handlePortraitOrientation(activity: Activity) = activity.hideSystemUi(false)

/**
 * The video player page: the player above the watch hub's rails; rotating (or the player's fullscreen toggle)
 * switches to the player alone.
 */
class WatchHubVideoPlayerActivity :
    BaseComposeActivity<VideoPlayerPageViewModelController, VideoPlayerPageViewModel, VideoPlayerPageNavigationDelegate>(),
    VideoPlayerPageNavigationDelegate {

    companion object {
        /**
         * Asks for the user's current location first when the permission is already granted, so the player
         * has it for its geo checks when it starts.
         */
        suspend fun launch(
            activity: Activity,
            androidLocationService: AndroidLocationService,
            videoPlayerPageNavigationData: VideoPlayerPageNavigationData,
            analyticsContext: AnalyticsContext?,
        ) {
            // Never asks for the permission here. The location lookup is awaited before the page
            // starts, so launching waits for it, and its result is not used here.
            if (androidLocationService.isForegroundUserLocationPermissionGranted()) {
                androidLocationService.getUserCurrentLocationResult()
            }
            activity.startActivity(intent(activity, videoPlayerPageNavigationData, analyticsContext))
        }

        /**
         * The key is a literal string, so the reader of the parent analytics context must use the
         * same one.
         */
        private fun intent(context: Context, navigationData: VideoPlayerPageNavigationData, analyticsContext: AnalyticsContext?) =
            Intent(context, WatchHubVideoPlayerActivity::class.java)
                .extraSerializedData(JsonParserFactory.navigation.encodeToString(VideoPlayerPageNavigationData.serializer(), navigationData))
                .putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
    }

    // Built on first use from the serialized navigation data in the intent extra.
    override val viewModelController: VideoPlayerPageViewModelController by lazy {
        getViewModelController(VideoPlayerPageViewModelController::class, extraSerializedData)
    }

    // Portrait until onResume reads the actual orientation.
    private val orientationFlow = MutableStateFlow(Orientation.PORTRAIT)
    private val requiresLocationFlow = MutableStateFlow(false)

    internal var jasperPlayerComposeView: JasperPlayerComposeView? = null

    /** Set by the page; on phones fullscreen turns the screen to landscape and back. */
    var isFullscreen: Boolean = false
        set(value) {
            field = value
            // Runs on every set, even with an unchanged value, so the orientation request is
            // repeated. Tablets keep whatever orientation they are in.
            if (!AppSettings.isTablet(this)) requestFullscreenOrientation(value)
        }

    internal val watchHubPlayerListener = object : JasperPlayerComposeView.WatchHubPlayerListener {
        override fun onMultiplexTapped() = viewModelController.onMultiplexTapped()

        // Authentication and authorization are not handled here. Only the location requirement
        // returns true, after the page is told to show it.
        override fun onVideoAuthenticationRequired(): Boolean = false

        override fun onVideoAuthorizationRequired(): Boolean = false

        override fun onVideoLocationRequired(): Boolean {
            // Raised before returning, so the page can react to the location request.
            requiresLocationFlow.value = true
            return true
        }

        override fun onPlayerItemChanged(contentMetadata: VideoViewData) = viewModelController.onPlayerItemChanged(contentMetadata)
    }

    @Composable
    override fun Content(viewModel: VideoPlayerPageViewModel) =
        WatchHubVideoPlayerView(viewModel, orientationFlow, requiresLocationFlow, parentAnalyticsContext)

    // Tablets rotate freely. Phones follow the sensor only in portrait; landscape comes only from
    // a fullscreen request.
    override fun getLayoutOrientation(): Int =
        if (AppSettings.isTablet(this)) ActivityInfo.SCREEN_ORIENTATION_FULL_USER else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override fun onResume() {
        super.onResume()
        // The orientation may have changed while paused. A StateFlow ignores an equal value, so no
        // extra update is emitted.
        orientationFlow.value = orientation
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only called when the activity handles the change itself instead of being recreated.
        orientationFlow.value = orientation
    }

    fun handleBackNavigation() = finish()

    override fun navigateToVideoThumbnailList(navigationData: VideoThumbnailListNavigationData) =
        startActivity(VideoThumbnailListActivity.intent(this, navigationData, viewModelController.currentAnalyticsContext, true))

    override fun navigateToVideoPosterList(navigationData: VideoPosterListNavigationData) =
        startActivity(VideoPosterListActivity.intent(this, navigationData, viewModelController.currentAnalyticsContext, true))

    override fun navigateToMultiplex(multiplexNavigationData: MultiplexNavigationData) =
        NavigationUtils.navigateToMultiplex(this, lifecycleScope, multiplexNavigationData)

    override fun navigateToDeepLink(deepLink: String) = NavigationUtils.navigateToDeepLink(this, deepLink)
}
