package ca.zenvazo.jasper.viewmodels.player.popup

import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

/**
 * A single reusable popup. Texts and button actions follow the last configureConfirmationPopup
 * call.
 */
class ConfirmationPopupViewModelImpl(
    i18n: I18N
) : MutableViewModel(), JasperConfirmationPopupViewModel {

    /**
     * Starts with no value, so title, description and button texts stay empty until a type is set.
     */
    private val selectedPopUpType: BehaviorSubjectImpl<JasperPopUpType> = BehaviorSubjectImpl()
    /**
     * Blocks are wrapped in JasperOptional so that "no block" is still a value the subject can
     * hold. That lets the click promise resolve even when nothing was given.
     */
    private val acceptBlockSubject: BehaviorSubjectImpl<JasperOptional<(() -> Unit)?>> = BehaviorSubjectImpl(JasperOptional())
    private val declineBlockSubject: BehaviorSubjectImpl<JasperOptional<(() -> Unit)?>> = BehaviorSubjectImpl(JasperOptional())

    override val title = label {
        configureTitle(this@ConfirmationPopupViewModelImpl, i18n, this)
    }

    override val description = label {
        configureDescription(this@ConfirmationPopupViewModelImpl, i18n, this)
    }

    override val acceptButton = button {
        configureAcceptButton(this@ConfirmationPopupViewModelImpl, i18n, this)
    }

    override val declineButton = button {
        configureDeclineButton(this@ConfirmationPopupViewModelImpl, i18n, this)
    }

    fun configureConfirmationPopup(
        type: JasperPopUpType,
        acceptBlock: (() -> Unit)? = null,
        declineBlock: (() -> Unit)? = null
    ) {
        // The type is set before the blocks. The texts change first, and the actions only swap in
        // after the new blocks are stored.
        selectedPopUpType.setValue(type)
        acceptBlockSubject.setValue(JasperOptional(acceptBlock))
        declineBlockSubject.setValue(JasperOptional(declineBlock))
    }

    private companion object {
        private fun configureTitle(
            impl: ConfirmationPopupViewModelImpl,
            i18n: I18N,
            labelViewModel: MutableLabelViewModel
        ) {
            labelViewModel.text = impl.selectedPopUpType.map { titleText(i18n, it) }
        }

        private fun titleText(i18n: I18N, it: JasperPopUpType) = i18n.get(it.titleKey)

        private fun configureDescription(
            impl: ConfirmationPopupViewModelImpl,
            i18n: I18N,
            labelViewModel: MutableLabelViewModel
        ) {
            labelViewModel.text = impl.selectedPopUpType.map { descriptionText(i18n, it) }
        }

        private fun descriptionText(i18n: I18N, it: JasperPopUpType) = i18n.get(it.descriptionKey)

        private fun configureDeclineButton(
            impl: ConfirmationPopupViewModelImpl,
            i18n: I18N,
            button: MutableButtonViewModel
        ) {
            button.text = impl.selectedPopUpType.map { declineButtonText(i18n, it) }
            button.action = ViewModelAction {
                    onDeclineClicked(impl, it)
                }.just()
        }

        private fun declineButtonText(i18n: I18N, it: JasperPopUpType) =
            i18n.get(it.declineButtonKey)

        private fun onDeclineClicked(impl: ConfirmationPopupViewModelImpl, _interaction: Any?) {
            // Reads the decline block current at the moment of the click, so reconfiguring later
            // changes what an existing button does.
            Promise.from(impl.declineBlockSubject).onSuccess {
                invokeDeclineBlock(it)
            }
        }

        private fun invokeDeclineBlock(declineBlock: JasperOptional<(() -> Unit)?>) {
            // A null block makes the tap do nothing, and the popup stays as it is.
            declineBlock.value?.invoke()
        }

        private fun configureAcceptButton(
            impl: ConfirmationPopupViewModelImpl,
            i18n: I18N,
            button: MutableButtonViewModel
        ) {
            button.text = impl.selectedPopUpType.map { acceptButtonText(i18n, it) }
            button.action = ViewModelAction { interaction ->
                    onAcceptClicked(impl, interaction)
                }.just()
        }

        private fun acceptButtonText(i18n: I18N, it: JasperPopUpType) =
            i18n.get(it.acceptButtonKey)

        private fun onAcceptClicked(impl: ConfirmationPopupViewModelImpl, _interaction: Any?) {
            // Reads the accept block current at click time from the subject, as for decline.
            Promise.from(impl.acceptBlockSubject).onSuccess {
                invokeAcceptBlock(it)
            }
        }

        private fun invokeAcceptBlock(acceptBlock: JasperOptional<(() -> Unit)?>) {
            acceptBlock.value?.invoke()
        }
    }
}
