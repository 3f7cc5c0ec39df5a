package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.player.settings.JasperSettingsSubMenuViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * Base for settings sub menus that share a back button. The button only calls closeSubMenu and
 * does not close the whole settings screen.
 */
open class SettingsSubMenuViewModelImpl(
    i18N: I18N,
    closeSubMenu: () -> Unit
) : MutableViewModel(), JasperSettingsSubMenuViewModel {
    override val backButton: MutableButtonViewModel = button {
        configureBackButton(i18N, closeSubMenu, this)
    }

    private fun configureBackButton(
        i18N: I18N,
        closeSubMenu: () -> Unit,
        buttonViewModel: MutableButtonViewModel
    ) {
        buttonViewModel.accessibilityLabel = i18N.get(JasperKWordTranslation.ACCESSIBILITY_SETTINGS_BACK_BUTTON).just()
        // The first image is used for the normal state and the second when the button is
        // highlighted.
        buttonViewModel.imageResource = StateSelector(JasperImageResource.BACK_BUTTON, JasperImageResource.BACK_BUTTON_HIGHLIGHTED).just()
        // The action calls closeSubMenu on each tap, and the button keeps no state of its own.
        buttonViewModel.action = ViewModelAction { closeSubMenu() }.just()
    }
}
