package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsSetting
import ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel

/**
 * A caption styling option is marked selected when the setting's value equals selectedSetting.
 * Selecting it passes the setting itself to the callback.
 */
internal class TvCaptionsStylingListItemViewModelImpl<T>(
    override val setting: JasperTvCaptionsSetting<T>,
    val selectedSetting: T,
    i18n: I18N,
    platform: JasperPlatform,
    optionLabel: String,
    tooltipText: String,
    onSelectionAction: (JasperTvCaptionsSetting<T>) -> Unit
) : OptionListItemViewModelImpl(
    JasperImageResource.TV_PANEL_SELECTED_ICON,
    false,
    i18n,
    optionLabel,
    null,
    selectedSetting == setting.value,
    platform,
    { onSelectionAction.invoke(setting) }),
    JasperTvCaptionsStylingListItemViewModel<T> {

    override val tooltip: MutableLabelViewModel = label { configureTooltip(tooltipText, this) }
    override var accessibilityLabel = just(tooltipText)

    // The label and the value together make the id. Two options with the same label but different
    // values stay distinct in the list.
    override var comparableId: String = "jasper_tv_captions_styling_list_item_viewmodel_${optionLabel}_${setting.value}"

    // Rows of this type compare only value and selection, so a change in selection redraws the
    // row. Any other row type falls back to the interface's default comparison.
    override fun haveTheSameContent(other: ListItemViewModel) = if (other is TvCaptionsStylingListItemViewModelImpl<*>) {
        setting.value == other.setting.value && isSelected == other.isSelected
    } else {
        super<JasperTvCaptionsStylingListItemViewModel>.haveTheSameContent(other)
    }

    private fun configureTooltip(tooltipText: String, mutableLabelViewModel: MutableLabelViewModel) {
        mutableLabelViewModel.text = just(tooltipText)
    }
}
