package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * unavailableMessage is shown when no levels can be listed.
 */
interface JasperQualityLevelsViewModel : ViewModel {
    val levels: ListViewModel<JasperOptionListItemViewModel>

    val title: LabelViewModel
    val unavailableMessage: LabelViewModel
}
