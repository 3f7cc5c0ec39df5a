package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.toast.JasperToast
import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import ca.zenvazo.jasper.toast.JasperToastUseCase
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.debug.JasperDebugButtonViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher


/**
 * DebugOverview button for text fields that copies the content to the clipboard
 */
internal class DebugInfoButtonViewModelImpl(
    i18n: I18N,
    label: Publisher<String>,
    copyValue: Publisher<String>,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    buttonLabel: JasperKWordTranslation = JasperKWordTranslation.DEBUG_OVERLAY_COPY_LABEL,
    platform: JasperPlatform
) : MutableListItemViewModel(), JasperDebugButtonViewModel {
    override val button: MutableButtonViewModel = button {
        text = just(i18n.get(buttonLabel))
        // The action is rebuilt for every new infoText value, so a press always copies the text
        // most recently emitted; until infoText emits, the button has no action.
        action = copyValue.map { text ->
            ViewModelAction { copyInfo(clipboardUseCase, text, toastUseCase, i18n, it) }
        }
    }

    // On TV the whole list item triggers the button's action
    override var action: Publisher<ViewModelAction> = if (platform.isTv()) {
        // Reusing the button's action publisher keeps the list item and the button copying the
        // same latest text.
        button.action
    } else {
        // Off TV the list item keeps the base action, so only the button copies.
        super.action
    }

    /**
     * The label follows the publisher, so it updates whenever the label text changes.
     */
    override val label: LabelViewModel = label { text = label }
}

/**
 * Copies the given text and shows an auto-hiding toast at the top only when the copy succeeds;
 * failures show nothing.
 */
private fun copyInfo(
    clipboardUseCase: JasperClipboardUseCase,
    text: String,
    toastUseCase: JasperToastUseCase,
    i18N: I18N,
    it: Any?
) {
    clipboardUseCase
        .copyToClipboard(text)
        .onSuccess {
            toastUseCase
                .displayToast(
                    JasperToast.Value(
                        i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_COPIED_LABEL),
                        JasperToastAutoHide.Enabled(),
                        JasperToastPosition.TOP,
                        JasperToastTextAlignment.LEFT,
                        JasperToastBackground.SEMI_TRANSPARENT
                    )
                )
        }
}
