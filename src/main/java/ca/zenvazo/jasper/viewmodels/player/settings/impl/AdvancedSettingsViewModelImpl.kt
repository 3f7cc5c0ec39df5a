package ca.zenvazo.jasper.viewmodels.player.settings.impl

import ca.zenvazo.jasper.JasperColors
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.extensions.JasperMutableLabelButtonViewModel
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.labelButton
import ca.zenvazo.jasper.viewmodels.player.settings.JasperAdvancedSettingsViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * View model for the advanced settings panel, whose only entry toggles the debug overlay; the
 * panel and both buttons are hidden while the overlay feature is disabled.
 */
class AdvancedSettingsViewModelImpl(
    i18N: I18N,
    isDebugOverlayEnabled: Publisher<Boolean>,
    override val isDebugOverlayVisible: Publisher<Boolean>,
    setDebugOverlayVisible: (Boolean) -> Unit,
    onUserInteraction: (JasperUserInteraction) -> Unit
) : MutableViewModel(), JasperAdvancedSettingsViewModel {
    /**
     * The panel counts as empty exactly when the debug overlay is not enabled, so it follows that
     * flag inverted.
     */
    override val isEmpty: Publisher<Boolean> = isDebugOverlayEnabled.reverse()

    override val title: MutableLabelViewModel = label { configureTitleLabel(i18N, this) }
    override val titleIcon: MutableImageViewModel = image(JasperImageResource.ADVANCED_SETTINGS_BUTTON)
    /**
     * Two variants of the same toggle exist; both read and flip the same visibility publisher, so
     * they stay in sync.
     */
    override val debugOverlayButtonWeb: JasperLabelButtonViewModel = labelButton {
        configureDebugOverlayLabelButton(i18N, isDebugOverlayEnabled, this@AdvancedSettingsViewModelImpl, onUserInteraction, setDebugOverlayVisible, this)
    }
    override val debugOverlayButtonMobile: MutableButtonViewModel = button {
        configureDebugOverlayButton(i18N, this@AdvancedSettingsViewModelImpl, isDebugOverlayEnabled, onUserInteraction, setDebugOverlayVisible, this)
    }

    private fun configureDebugOverlayButton(
        i18N: I18N,
        impl: AdvancedSettingsViewModelImpl,
        publisher: Publisher<Boolean>,
        onUserInteraction: (JasperUserInteraction) -> Unit,
        setDebugOverlayVisible: (Boolean) -> Unit,
        button: MutableButtonViewModel
    ) {
        button.text = i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BUTTON_LABEL).just()
        // The text turns white while the overlay is showing and gray while it is hidden, tracking
        // every change of visibility.
        button.textColor = impl.isDebugOverlayVisible.map { it.debugOverlayTextColor() }
        button.action = ViewModelAction { onDebugOverlayButtonClicked(impl, onUserInteraction, setDebugOverlayVisible, it) }.just()
        // Hidden unless the overlay feature is enabled; this matches isEmpty.
        button.hidden = publisher.reverse()
    }

    private fun Boolean.debugOverlayTextColor() = if (this) {
        StateSelector(JasperColors.white)
    } else {
        StateSelector(JasperColors.gray)
    }

    private fun onDebugOverlayButtonClicked(
        viewModel: AdvancedSettingsViewModelImpl,
        onUserInteraction: (JasperUserInteraction) -> Unit,
        setDebugOverlayVisible: (Boolean) -> Unit,
        actionContext: Any?
    ) {
        // The current visibility is read once when clicked and then inverted, so the toggle works
        // from the latest state rather than a cached one.
        Promise.from(viewModel.isDebugOverlayVisible).onSuccess { isVisible ->
            invertDebugOverlayVisibility(setDebugOverlayVisible, isVisible)
        }
        // The interaction is reported right away, without waiting for the visibility read to
        // resolve.
        onUserInteraction(JasperUserInteractionType.ADVANCED_SETTINGS_DEBUG_OVERLAY.toUserInteraction())
    }

    private fun invertDebugOverlayVisibility(setDebugOverlayVisible: (Boolean) -> Unit, isVisible: Boolean) {
        setDebugOverlayVisible(!isVisible)
    }

    private fun configureDebugOverlayLabelButton(
        i18N: I18N,
        publisher: Publisher<Boolean>,
        impl: AdvancedSettingsViewModelImpl,
        onUserInteraction: (JasperUserInteraction) -> Unit,
        setDebugOverlayVisible: (Boolean) -> Unit,
        labelButtonViewModel: JasperMutableLabelButtonViewModel
    ) {
        labelButtonViewModel.text = i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_BUTTON_LABEL).just()
        // Unlike the mobile button, this one shows a fixed icon with a highlighted state instead
        // of a color that follows visibility.
        labelButtonViewModel.imageResource = StateSelector(JasperImageResource.SETTINGS_BUTTON, JasperImageResource.SETTINGS_BUTTON_HIGHLIGHTED).just()
        labelButtonViewModel.action = ViewModelAction { onDebugOverlayLabelButtonClicked(impl, onUserInteraction, setDebugOverlayVisible, it) }.just()
        labelButtonViewModel.hidden = publisher.reverse()
    }

    private fun onDebugOverlayLabelButtonClicked(
        viewModel: AdvancedSettingsViewModelImpl,
        onUserInteraction: (JasperUserInteraction) -> Unit,
        setDebugOverlayVisible: (Boolean) -> Unit,
        actionContext: Any?
    ) {
        // Same read-then-invert step as the mobile button, with the same interaction reported.
        Promise.from(viewModel.isDebugOverlayVisible).onSuccess { isVisible ->
            invertDebugOverlayVisibilityWeb(setDebugOverlayVisible, isVisible)
        }
        onUserInteraction(JasperUserInteractionType.ADVANCED_SETTINGS_DEBUG_OVERLAY.toUserInteraction())
    }

    private fun invertDebugOverlayVisibilityWeb(setDebugOverlayVisible: (Boolean) -> Unit, isVisible: Boolean) {
        setDebugOverlayVisible(!isVisible)
    }

    private fun configureTitleLabel(i18N: I18N, label: MutableLabelViewModel) {
        label.text = i18N.get(JasperKWordTranslation.ADVANCED_SETTINGS_TITLE).just()
    }
}
