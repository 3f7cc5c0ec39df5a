package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel

/**
 * Renders one recommendation entry in a lazy row; the LazyItemScope receiver is unused.
 */
internal class VideoRecommendationItemLambda {
    companion object {
        val instance = VideoRecommendationItemLambda()
    }

    @Composable
    fun render(scope: LazyItemScope, item: WatchHubWidgetViewModel.VideoThumbnailCarouselItemViewModel) {
        // A fixed 216 dp width keeps every thumbnail the same size regardless of its content.
        VideoThumbnailCarouselItemView(
            itemViewModel = item,
            modifier = Modifier.width(216.dp),
        )
    }
}
