package ca.zenvazo.jasper.viewmodels.cast.upnext

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Up-next card shown while casting, with title, content and episode labels plus play and dismiss
 * buttons.
 */
interface JasperCastUpNextViewModel : ViewModel {

    val titleLabel: LabelViewModel
    val contentLabel: LabelViewModel
    val episodeLabel: LabelViewModel
    val playButton: ButtonViewModel
    val stopButton: ButtonViewModel
}
