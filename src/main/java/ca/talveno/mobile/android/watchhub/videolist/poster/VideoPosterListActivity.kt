package ca.talveno.mobile.android.watchhub.videolist.poster

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import ca.talveno.mobile.android.common.activity.BaseComposeActivity
import ca.talveno.mobile.android.common.utils.extraSerializedData
import ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity

import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListNavigationDelegate
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelController

import kotlinx.coroutines.launch

class VideoPosterListActivity :
    BaseComposeActivity<VideoPosterListViewModelController, VideoPosterListViewModel, VideoListNavigationDelegate>(),
    VideoListNavigationDelegate {

    @Composable
    override fun Content(viewModel: VideoPosterListViewModel) {
        VideoPosterListView(viewModel)
    }

    override val viewModelController: VideoPosterListViewModelController get() = viewModelControllerLazy.value

    override fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // Launched in the lifecycle scope so the work is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(this@VideoPosterListActivity, androidLocationService, videoPlayerPageNavigationData, viewModelController.currentAnalyticsContext)
        }
    }

    /**
     * Lazy so the controller is created once per activity instance, on first use, after intent
     * extras are readable.
     */
    private val viewModelControllerLazy = lazy { createViewModelController(this) }

    companion object {
        private fun createViewModelController(activity: VideoPosterListActivity): VideoPosterListViewModelController {
            // Without serialized extras the navigation data stays null and the page title falls
            // back to an empty string.
            val serializedData = activity.extraSerializedData
            val navigationData = serializedData?.let {
                JsonParserFactory.navigation.decodeFromString(VideoPosterListNavigationData.serializer(), it)
            }
            // The serialized data is passed on so the controller receives the same navigation
            // payload that was decoded here.
            return activity.getViewModelController(VideoPosterListViewModelController::class, serializedData).apply {
                // Page analytics context is set before the controller is handed out, so later
                // navigation reports carry this page's parent, title and type.
                analyticsContext.value = AnalyticsContext.PageContext(activity.parentAnalyticsContext, navigationData?.collectionTitle ?: "", "videos")
            }
        }

        /**
         * The extra keys here must match the ones read back for the parent analytics context and
         * night mode.
         */
        fun intent(context: Context, navigationData: VideoPosterListNavigationData, analyticsContext: AnalyticsContext?, forceNightMode: Boolean): Intent {
            return Intent(context, VideoPosterListActivity::class.java)
                .extraSerializedData(JsonParserFactory.navigation.encodeToString(VideoPosterListNavigationData.serializer(), navigationData))
                .putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
                .putExtra("InstanceState.ForceNightMode", forceNightMode)
        }
    }
}
