package ca.zenvazo.jasper.viewmodels.player.preview

import ca.zenvazo.jasper.player.models.JasperPlaybackRequest

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Overlay shown before playback starts, exposing the artwork, play button, loading indicator and
 * title labels.
 */
interface JasperPreviewOverlayViewModel : ViewModel {
    val backgroundImage: ImageViewModel
    val playButton: ButtonViewModel
    val playButtonTooltip: LabelViewModel
    val loadingIndicator: ViewModel
    val contentTitle: LabelViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel

    /**
     * Implementations may fetch preview metadata for the request; the base implementation ignores
     * it.
     */
    fun setPlaybackRequest(playbackRequest: JasperPlaybackRequest)
}
