package ca.zenvazo.jasper.viewmodels.player.tv.settings

import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import org.reactivestreams.Publisher

/**
 * Generic TV side panel shared by the audio, text track and playback speed panels; the list holds
 * the selectable options.
 */
interface JasperTvPanelOverlayViewModel : ListViewModel<JasperOptionListItemViewModel> {
    /**
     * Index of the option to highlight, emitted so focus can follow the current selection.
     */
    val currentSelectedIndex: Publisher<Int>
    val title: LabelViewModel
    val titleIcon: ImageViewModel
    val fireTvAccessibilityLabelSuffix: Publisher<String>
    val extraOptionButton: ButtonViewModel
    val panelType: JasperPanel
}
