package ca.zenvazo.jasper.viewmodels.player.tv.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperPanel
import ca.zenvazo.jasper.viewmodels.player.settings.JasperOptionListItemViewModel
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Overlay for one TV settings panel, holding a title with an icon, a list of option rows, the
 * index of the selected row and an optional extra button below the list.
 */
internal class TvPanelOverlayViewModelImpl(
    imageResource: JasperImageResource,
    titleText: String,
    elements: Publisher<List<JasperOptionListItemViewModel>>,
    currentSelectedIndex: Publisher<Int>,
    hidden: Publisher<Boolean>,
    panelType: JasperPanel,
    i18N: I18N,
    extraButtonText: String? = null,
    extraButtonAction: () -> Unit = { }
) : MutableListViewModel<JasperOptionListItemViewModel>(), JasperTvPanelOverlayViewModel {

    override var elements: Publisher<List<JasperOptionListItemViewModel>> = elements
    override val currentSelectedIndex: Publisher<Int> = currentSelectedIndex
    override var hidden: Publisher<Boolean> = hidden
    override var panelType: JasperPanel = panelType

    override val titleIcon: ImageViewModel = image(imageResource)

    override val title: LabelViewModel = label {
        configureTitle(titleText, this)
    }

    // The suffix is a single fixed translation read once at construction, so it does not change if
    // the language changes later.
    override val fireTvAccessibilityLabelSuffix: Publisher<String> = just(
        i18N.get(
            JasperKWordTranslation.ACCESSIBILITY_TV_FIRE_TV_LIST_SUFFIX
        )
    )

    // Without extraButtonText the button is still built, but hidden with empty text and an action
    // that does nothing.
    override var extraOptionButton: ButtonViewModel = button {
        configureExtraButton(extraButtonText, extraButtonAction, this)
    }

    private fun configureTitle(titleText: String, label: MutableLabelViewModel) = label.run {
        text = just(titleText)
    }

    // The extra button is only shown when it has a non-blank text
    private fun configureExtraButton(
        extraButtonText: String?,
        extraButtonAction: () -> Unit,
        button: MutableButtonViewModel
    ) {
        button.run {
            // A null text becomes an empty string so the label publisher always has a value.
            text = just(extraButtonText ?: "")
            action = just(ViewModelAction {
                extraButtonAction()
            })
            // Blank text such as "  " hides the button too, so a translation that is only
            // whitespace never shows an empty button.
            hidden = just(extraButtonText == null || extraButtonText.isBlank())
        }
    }
}
