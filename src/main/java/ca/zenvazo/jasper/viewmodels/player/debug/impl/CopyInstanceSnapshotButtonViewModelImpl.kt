package ca.zenvazo.jasper.viewmodels.player.debug.impl

import ca.zenvazo.jasper.clipboard.JasperClipboardUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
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
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher


/**
 * DebugOverview button that copies the encoded instance snapshot to the clipboard and confirms
 * with a toast once the copy succeeds.
 */
internal class CopyInstanceSnapshotButtonViewModelImpl(
    i18N: I18N,
    label: String,
    encodedInstanceSnapshot: Publisher<String>,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase
) : MutableListItemViewModel(), JasperDebugButtonViewModel {
    override val button: MutableButtonViewModel = button {
        text = just(i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_COPY_LABEL))
        // The snapshot publisher is only read when the button is pressed, so each press copies the
        // latest value rather than one captured at construction.
        action = just(ViewModelAction { copySnapshot(encodedInstanceSnapshot, clipboardUseCase, toastUseCase, i18N, it) })
    }

    override val label: LabelViewModel = label {
        text = just(label)
    }
}

private fun copySnapshot(
    encodedInstanceSnapshot: Publisher<String>,
    clipboardUseCase: JasperClipboardUseCase,
    toastUseCase: JasperToastUseCase,
    i18N: I18N,
    it: Any?
) {
    // Promise.from takes a value from the publisher; if it errors or never emits, nothing is
    // copied and no toast appears.
    Promise
        .from(encodedInstanceSnapshot)
        .onSuccess { snapshot ->
            clipboardUseCase
                .copyToClipboard(snapshot)
                .onSuccess {
                    // The toast is shown only after the clipboard reports success, so a failed
                    // copy stays silent.
                    toastUseCase
                        .displayToast(
                            JasperToast.Value(
                                i18N.get(JasperKWordTranslation.DEBUG_OVERLAY_INSTANCE_SNAPSHOT_COPIED_LABEL),
                                JasperToastAutoHide.Enabled(),
                                JasperToastPosition.TOP,
                                JasperToastTextAlignment.LEFT,
                                JasperToastBackground.SEMI_TRANSPARENT
                            )
                        )
                }
        }
}
