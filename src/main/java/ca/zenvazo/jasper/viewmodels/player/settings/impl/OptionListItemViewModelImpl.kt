package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * One selectable row in a settings option list, with a check icon shown only on the selected row.
 */
open class OptionListItemViewModelImpl(
    private val setImageResource: JasperImageResource,
    shouldHighlightSelected: Boolean,
    i18n: I18N,
    optionLabel: String,
    accessibilityLabel: String? = null,
    val isSelected: Boolean,
    platform: JasperPlatform,
    onSelectionAction: () -> Unit
) : MutableListItemViewModel(), JasperOptionListItemViewModel {
    /**
     * The id holds both label and selection state, so a row counts as changed when its selection
     * flips, not only when its label changes.
     */
    override var comparableId: String = "option_list_item_view_model_${optionLabel}_$isSelected"
    override val label: MutableLabelViewModel = label { configureLabel(optionLabel, shouldHighlightSelected, this@OptionListItemViewModelImpl, this) }
    override val selectedIcon: MutableImageViewModel = image(setImageResource).apply {
        this.hidden = (!isSelected).just()
    }
    /**
     * The selected row adds the localized "currently selected" phrase after its label; the custom
     * accessibility label, when given, replaces the visible option label.
     */
    override var accessibilityLabel: Publisher<String> = if (isSelected) {
        "${accessibilityLabel ?: optionLabel}, ${i18n.get(JasperKWordTranslation.ACCESSIBILITY_CURRENTLY_SELECTED)}".just()
    } else {
        (accessibilityLabel ?: optionLabel).just()
    }
    override var action: Publisher<ViewModelAction> = ViewModelAction { onSelectionAction() }.just()
    /**
     * Only web TV gets a panel hint; on other platforms the hint publisher never emits.
     */
    override var accessibilityHint: Publisher<ViewModelAccessibilityHint> = if(platform == JasperPlatform.WEB_TV) {
        ViewModelAccessibilityHint(i18n.get(JasperKWordTranslation.ACCESSIBILITY_TV_PANEL_OPTION_HINT)).just()
    }
    else Publishers.never()

    private fun configureLabel(
        optionLabel: String,
        shouldHighlightSelected: Boolean,
        impl: OptionListItemViewModelImpl,
        labelViewModel: MutableLabelViewModel
    ) {
        labelViewModel.text = optionLabel.just()
        // Without highlighting, no text color is set and the label keeps its default color.
        if (shouldHighlightSelected) {
            labelViewModel.textColor = if (impl.isSelected) {
                StateSelector(JasperColors.white)
            } else {
                StateSelector(JasperColors.gray)
            }.just()
        }
    }
}
