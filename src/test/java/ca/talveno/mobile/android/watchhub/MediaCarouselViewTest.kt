/*
 * Renders the watch hub's poster carousel in a bare ComponentActivity and checks that the
 * uppercase view-all label from the preview translations is on screen. The view model gets loading
 * placeholder items, preview view model and list item factories, no-op callbacks and a MainScope
 * for its coroutines. After the main looper is idled, the whole view tree under the decor view is
 * walked, every Compose root found has its unmerged semantics tree read, and each node's text is
 * collected into one list that the assertion searches.
 */
package ca.talveno.mobile.android.watchhub

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.preview.previewI18N
import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.PosterCarouselWidget
import com.evtara.media.sdk.resource.ZenvaZoColorResource
import com.evtara.media.sdk.usecase.watchhub.PosterItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.media.PosterCarouselViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactoryImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The watch hub's poster carousel, drawn from its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MediaCarouselViewTest {

    @Test
    fun aCappedPosterListShowsItsSeeCollectionButton() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val scope = MainScope()
        // The items are the loading placeholder list, so the carousel lays out without any poster
        // data.
        val viewData = WatchHubWidgetViewData.PosterCarouselWidgetViewData(
            id = "MediaCarousel1",
            title = "Originals",
            items = PosterItemViewData.LOADING_VIEW_DATA_LIST,
            background = ZenvaZoColorResource.PRIMARY_BACKGROUND,
            widget = PosterCarouselWidget("", ""),
            videoWidgetAnalyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
        )
        // The view model's work runs in the MainScope created above, which is cancelled once the
        // texts are read so nothing outlives the test.
        val carousel = PosterCarouselViewModelImpl(
            viewData, VMDViewModelFactoryPreview(previewI18N), {}, {}, scope, 2, WatchHubIdentifiableListItemFactoryImpl(previewI18N)
        )

        activity.setContent { SportsPreview { MediaCarouselView(carousel) } }
        // Idling the main looper lets composition and layout finish before any semantics are read.
        shadowOf(Looper.getMainLooper()).idle()

        val texts = mutableListOf<String>()
        // Depth-first over the unmerged tree, where each child keeps its own Text, so a label
        // inside a button is reached as its own entry.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach { collect(it) }
        }
        // Any view may host a Compose root, so every child of every ViewGroup is visited and each
        // RootForTest contributes its semantics.
        fun find(view: View) {
            if (view is RootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        find(activity.window.decorView)
        scope.cancel()
        // The collected list is the failure message, so a failure shows every text that was found.
        assertTrue(texts.toString(), previewI18N[KWordTranslation.WATCH_HUB_VIEW_ALL].uppercase() in texts)
    }
}
