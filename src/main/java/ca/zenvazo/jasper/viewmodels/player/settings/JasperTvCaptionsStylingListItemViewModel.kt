package ca.zenvazo.jasper.viewmodels.player.settings

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * One selectable caption option in the list, typed by the setting it carries.
 */
interface JasperTvCaptionsStylingListItemViewModel<T> : JasperOptionListItemViewModel {
    val setting: JasperTvCaptionsSetting<T>
    val tooltip: LabelViewModel
    val isSelected: Boolean
}
