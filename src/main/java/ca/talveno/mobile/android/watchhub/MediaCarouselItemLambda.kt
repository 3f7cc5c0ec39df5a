package ca.talveno.mobile.android.watchhub

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel

/**
 * Renders one poster carousel entry, picking the view from the item's concrete type.
 */
internal class MediaCarouselItemLambda {
    companion object {
        val instance = MediaCarouselItemLambda()
    }

    @Composable
    fun render(scope: LazyItemScope, item: WatchHubWidgetViewModel.PosterListItem) {
        // Only the two handled subtypes draw anything; any other PosterListItem subtype falls
        // through and renders nothing.
        when (item) {
            is WatchHubWidgetViewModel.PosterItemViewModel ->
                // Media video poster view
                MediaVideoPosterView(
                    modifier = Modifier.fillMaxHeight(),
                    posterItemViewModel = item
                )
            is WatchHubWidgetViewModel.VMDIdentifiableButtonViewModel ->
                // See collection item view
                VideoSeeCollectionItemView(
                    vmdIdentifiableButtonViewModel = item,
                    modifier = Modifier
                        .width(CarouselStartInset)
                        .height(CarouselRowHeight)
                )
        }
    }
}
