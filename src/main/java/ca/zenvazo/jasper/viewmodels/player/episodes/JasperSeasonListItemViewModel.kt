package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One row of the season picker, holding a name and a selected-state icon.
 */
interface JasperSeasonListItemViewModel : ListItemViewModel {
    val seasonName: LabelViewModel
    val selectedIcon: ImageViewModel
}
