package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripViewModel

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Contract for the non-TV end screen: back, replay with its tooltip, the watch-next strip and the
 * current content titles.
 */
interface JasperEndScreenViewModel : ViewModel {
    val backButton: ButtonViewModel
    val watchAgainButton: WatchAgainButtonViewModel
    val watchAgainButtonTooltip: LabelViewModel
    val watchNextStrip: JasperContentStripViewModel
    val contentMainTitle: LabelViewModel
    val contentSeriesSubtitle: LabelViewModel
}
