package ca.talveno.mobile.android.watchhub.videolist.thumbnail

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
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelController

import kotlinx.coroutines.launch

class VideoThumbnailListActivity :
    BaseComposeActivity<VideoThumbnailListViewModelController, VideoThumbnailListViewModel, VideoListNavigationDelegate>(),
    VideoListNavigationDelegate {

    /**
     * Lazy, so the intent extras are read on first access instead of at construction, when the
     * intent is not yet attached.
     */
    override val viewModelController: VideoThumbnailListViewModelController by lazy {
        val serializedData = extraSerializedData
        val navigationData =
            serializedData?.let {
                // The same JSON parser and serializer are used in intent(), so the extra written
                // there decodes back here; a null extra leaves navigationData null rather than
                // failing.
                JsonParserFactory.navigation.decodeFromString(VideoThumbnailListNavigationData.serializer(), it)
            }

        // The raw serialized string, not the decoded object, is passed on to the controller.
        getViewModelController(
            VideoThumbnailListViewModelController::class,
            serializedData
        ).apply {
            // A missing collection title becomes an empty page name instead of null.
            analyticsContext.value = AnalyticsContext.PageContext(
                parentAnalyticsContext,
                navigationData?.collectionTitle.orEmpty(),
                "videos"
            )
        }
    }

    @Composable
    override fun Content(viewModel: VideoThumbnailListViewModel) {
        VideoThumbnailListView(viewModel)
    }

    override fun navigateToVideoPlayerPage(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        // launch on the lifecycle scope because WatchHubVideoPlayerActivity.launch is called from
        // a coroutine; the scope cancels it if this activity is destroyed first.
        lifecycleScope.launch {
            WatchHubVideoPlayerActivity.launch(
                this@VideoThumbnailListActivity,
                androidLocationService,
                videoPlayerPageNavigationData,
                viewModelController.currentAnalyticsContext
            )
        }
    }

    companion object {
        /**
         * The extra keys written here must match the ones read back for the parent analytics
         * context and night mode.
         */
        fun intent(
            context: Context,
            navigationData: VideoThumbnailListNavigationData,
            analyticsContext: AnalyticsContext?,
            forceNightMode: Boolean
        ): Intent =
            Intent(context, VideoThumbnailListActivity::class.java)
                .extraSerializedData(
                    JsonParserFactory.navigation.encodeToString(VideoThumbnailListNavigationData.serializer(), navigationData)
                )
                .putExtra("InstanceState.ParentAnalyticsContext", analyticsContext)
                .putExtra("InstanceState.ForceNightMode", forceNightMode)
    }
}
