package ca.zenvazo.jasper.viewmodels.player.seekbar

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Tooltip shown while hovering or scrubbing the seek bar.
 */
interface JasperSeekBarTooltipViewModel : ViewModel {

    /**
     * Image URLs the view may cache ahead of time, such as thumbnails.
     */
    val cacheableImageUrls: Publisher<List<String>>

    val tooltipType: Publisher<JasperSeekBarTooltipType>

    val thumbnailImage: ImageViewModel

    val currentTimeLabel: LabelViewModel
}
