package ca.zenvazo.jasper.viewmodels.player.toast.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.toast.JasperToastOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher


internal class ToastOverlayViewModelImpl(
    i18n: I18N,
    toast: Publisher<JasperToast.Value>,
    closeAction: () -> Unit
) : MutableViewModel(), JasperToastOverlayViewModel {
    override val message: LabelViewModel = label {
        configureMessage(toast, this)
    }

    override val closeButton: ButtonViewModel = button {
        configureCloseButton(toast, i18n, closeAction, this)
    }

    /**
     * Each property is mapped independently from the same toast stream. If that stream is cold,
     * each one subscribes separately.
     */
    override val autoHide: Publisher<JasperToastAutoHide> = toast.map(::toAutoHide)
    override val position: Publisher<JasperToastPosition> = toast.map(::toPosition)
    override val textAlignment: Publisher<JasperToastTextAlignment> = toast.map(::toTextAlignment)
    override val backgroundOpacity: Publisher<JasperToastBackground> = toast.map(::toBackgroundOpacity)

    private fun configureMessage(toast: Publisher<JasperToast.Value>, label: MutableLabelViewModel) {
        label.text = toast.map(::toMessage)
    }

    private fun configureCloseButton(
        toast: Publisher<JasperToast.Value>,
        i18n: I18N,
        closeAction: () -> Unit,
        button: MutableButtonViewModel
    ) {
        button.hidden = toast.map(::shouldHideCloseButton)
        // The accessibility label and image do not depend on the toast, so they are emitted once
        // as constants.
        button.accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_CLOSE_TOAST_BUTTON].just()
        button.imageResource = StateSelector(
            JasperImageResource.CLOSE_BUTTON,
            JasperImageResource.CLOSE_BUTTON_HIGHLIGHTED
        ).just()
        // The close action only calls the supplied callback. Clearing happens in the use case, and
        // visibility then follows through currentToast.
        button.action = ViewModelAction { closeAction() }.just()
    }

    private fun toMessage(toast: JasperToast.Value) = toast.message
    private fun toPosition(toast: JasperToast.Value) = toast.position
    private fun toTextAlignment(toast: JasperToast.Value) = toast.textAlignment
    /**
     * The close button is hidden only when auto-hide is enabled and that setting asks to hide it.
     * With auto-hide disabled, the button always stays visible so the toast can still be
     * dismissed.
     */
    private fun shouldHideCloseButton(toast: JasperToast.Value) =
        toast.autoHide is JasperToastAutoHide.Enabled &&
            toast.autoHide.hideCloseButton

    private fun toAutoHide(toast: JasperToast.Value) = toast.autoHide
    private fun toBackgroundOpacity(toast: JasperToast.Value) = toast.backgroundOpacity
}
