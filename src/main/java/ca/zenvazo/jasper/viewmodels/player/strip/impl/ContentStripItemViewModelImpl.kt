package ca.zenvazo.jasper.viewmodels.player.strip.impl

import ca.zenvazo.jasper.utils.toTimestampLabel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow

import kotlin.time.Duration

import org.reactivestreams.Publisher

internal class ContentStripItemViewModelImpl(
    val contentId: String,
    val contentTitle: String,
    contentThumbnailUrl: String?,
    val contentDuration: Duration?
) : MutableListItemViewModel(),
    JasperContentStripItemViewModel {

    /**
     * Built once and shared, so every size request gets the same flow for the same URL.
     */
    private val thumbnailFlow: Publisher<ImageFlow> = SimpleImageFlow(url = contentThumbnailUrl).just()

    override var isAccessibilityElement = true.just()
    override var accessibilityLabel = contentTitle.just()

    override var comparableId: String = contentId

    override val thumbnailImage: MutableImageViewModel = MutableImageViewModel(
        ::provideThumbnailFlow
    ).apply {
        // Starts hidden until the first image state arrives, and stays hidden if loading fails.
        hidden = imageState.map { imageState -> imageState == ImageState.ERROR }.startWith(true)
    }

    override val title = MutableLabelViewModel().apply {
        // The title is not a separate accessibility element because the item already reads it
        // through accessibilityLabel.
        isAccessibilityElement = false.just()
        text = contentTitle.just()
    }

    override val duration = MutableLabelViewModel().apply {
        // With no duration the text is an empty string and the label is hidden.
        text = contentDuration?.toTimestampLabel()?.just() ?: "".just()
        hidden = (contentDuration == null).just()
    }

    /**
     * Width and height are ignored; the thumbnail URL does not depend on the requested size.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun provideThumbnailFlow(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow> = thumbnailFlow
}
