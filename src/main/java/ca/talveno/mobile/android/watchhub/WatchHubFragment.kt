package ca.talveno.mobile.android.watchhub

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import ca.talveno.mobile.android.common.fragment.BaseComposePageFragment
import ca.talveno.mobile.android.common.utility.NavigationUtils
import ca.talveno.mobile.android.watchhub.videolist.poster.VideoPosterListActivity
import ca.talveno.mobile.android.watchhub.videolist.thumbnail.VideoThumbnailListActivity
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import kotlinx.coroutines.launch

/**
 * The fragment acts as its own navigation delegate. Each navigation request from the view model
 * opens a deep link, a player activity or a list activity.
 */
class WatchHubFragment :
    BaseComposePageFragment<WatchHubPage, WatchHubViewModel, WatchHubNavigationDelegate>(),
    WatchHubNavigationDelegate {

    companion object {
        fun createInstance(): WatchHubFragment {
            return WatchHubFragment()
        }
    }

    /**
     * The controller is created once on first access and reused after that. A null result is
     * cached too, so if pageData was null at that moment, later calls return null even after
     * pageData is set.
     */
    private val viewModelControllerLazy = lazy {
        createViewModelController()
    }

    override val classTag: String get() {
        return "WatchHubFragment"
    }

    @Composable
    override fun PageContent(viewModel: WatchHubViewModel) {
        WatchHubView(viewModel, forceNightMode())
    }

    override fun getViewModelController(): WatchHubViewModelController? {
        return viewModelControllerLazy.value
    }

    private fun createViewModelController(): WatchHubViewModelController? {
        // Returns null when pageData is null. Otherwise the page is wrapped in
        // WatchHubNavigationData and encoded with the navigation JSON parser, and that string is
        // the argument passed to getViewModelController.
        return pageData?.let {
            getViewModelController(
                WatchHubViewModelController::class,
                JsonParserFactory.navigation.encodeToString(
                    WatchHubNavigationData.serializer(),
                    WatchHubNavigationData(it)
                )
            )
        }
    }

    override fun navigateToDeepLink(deepLink: String) {
        NavigationUtils.navigateToDeepLink(requireContext(), deepLink)
    }

    override fun navigateToVideo(
        videoViewData: VideoViewData,
        videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData?,
        videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData?
    ) {
        // Plain video navigation goes through launchVideo with both analytics objects passed
        // unchanged, including nulls.
        launchVideo(videoViewData, videoWidgetAnalyticsData, videoAnalyticsData)
    }

    override fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // The launch call runs inside lifecycleScope, so it is cancelled if the fragment's
        // lifecycle is destroyed before it finishes. requireActivity() throws if the fragment is
        // no longer attached to an activity.
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(
                requireActivity(),
                androidLocationService,
                videoPlayerPageNavigationData,
                analyticsContext
            )
        }
    }

    override fun navigateToVideoPosterList(navigationData: VideoPosterListNavigationData) {
        // forceNightMode() is passed to the activity intent so the poster list follows the same
        // night-mode choice as this page's content.
        startActivity(
            VideoPosterListActivity.intent(
                requireContext(),
                navigationData,
                analyticsContext,
                forceNightMode()
            )
        )
    }

    override fun navigateToVideoThumbnailList(navigationData: VideoThumbnailListNavigationData) {
        startActivity(
            VideoThumbnailListActivity.intent(
                requireContext(),
                navigationData,
                analyticsContext,
                forceNightMode()
            )
        )
    }
}
