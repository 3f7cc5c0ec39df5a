package ca.zenvazo.jasper.viewmodels.player.tv.settings

import ca.zenvazo.jasper.player.models.texttrackstyle.JasperTvCaptionsStyleConfiguration
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Overlay for styling TV captions; its list items are the style options, while the preview label
 * shows the current style applied.
 */
interface JasperTvCaptionsStylerOverlayViewModel : ListViewModel<ListItemViewModel> {
    val currentCaptionsStyle: Publisher<JasperTvCaptionsStyleConfiguration>
    val previewLabel: LabelViewModel
    val firstSelectedIndex: Publisher<Int>
    val fireTvAccessibilityLabelSuffix: String
    val accessibilityTitle: String
    val panelType: JasperPanel
}
