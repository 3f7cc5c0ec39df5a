package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Non-selectable header row in the caption styling list.
 */
interface JasperTvCaptionsStylingTitleListItemViewModel : ListItemViewModel {
    val label: LabelViewModel
}
