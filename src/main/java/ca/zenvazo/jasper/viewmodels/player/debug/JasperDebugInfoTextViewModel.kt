package ca.zenvazo.jasper.viewmodels.player.debug

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Debug list row holding a single read-only text label.
 */
interface JasperDebugInfoTextViewModel : ListItemViewModel {
    val label: LabelViewModel
}
