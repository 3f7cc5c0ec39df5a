package com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog

import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.viewmodel.common.withLoading
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Dialog for the unlink and replace actions. Every exit goes through the listener with a single
 * DialogResult: CANCEL, REPLACE or UNLINK.
 */
class ManageBDUDialogViewModelImpl(
    navigationData: ManageBDUDialogDialogNavigationData,
    private val listener: ManageBDUDialogListener,
    coroutineScope: CoroutineScope,
    manageBDUDialogUseCase: ManageBDUDialogUseCase,
    private val unlinkBduUseCase: UMUnlinkBduUseCase
) : VMDViewModelImpl(coroutineScope), ManageBDUDialogViewModel {
    /**
     * Set only while an unlink call is in flight. It disables both buttons and drives the continue
     * button's loading state, so the action can't be started twice.
     */
    private val loading = MutableStateFlow(false)
    /**
     * Cleared at the start of each unlink attempt, so an error from an earlier attempt is hidden
     * while the retry runs.
     */
    private val hasError = MutableStateFlow(false)

    /**
     * Read once at construction. The dialog type can't change for the life of this view model.
     */
    private val viewData = manageBDUDialogUseCase.getViewData(navigationData.type)

    private val titleText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.title, coroutineScope)
    override val confirmationText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.description, coroutineScope)
    override val cancelButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(viewData.cancelString.uppercase(), coroutineScope) {
        bindEnabled(CancelButtonEnabledFlow(loading))
        setAction { dismissWithCancel() }
    }
    override val continueButton: VMDButtonViewModel<VMDContent> = VMDComponents.Button.withLoading(
        VMDTextContent(viewData.continueText.uppercase()),
        null,
        loading,
        coroutineScope
    ) {
        bindEnabled(ContinueButtonEnabledFlow(loading))
        setAction { onContinueClicked(navigationData, this@ManageBDUDialogViewModelImpl) }
    }
    /**
     * Hidden until an unlink attempt returns DataState.Error.
     */
    override val errorText: VMDTextViewModelImpl = VMDComponents.Text.withContent(viewData.error, coroutineScope) { bindHidden(ErrorTextHiddenFlow(hasError)) }


    override val title: VMDTextViewModelImpl
        get() = titleText

    /**
     * Dismissing from outside the dialog counts as a cancel.
     */
    override fun onDismiss() {
        dismissWithCancel()
    }

    private fun dismissWithCancel() {
        listener.navigateBack(ManageBDUDialogListener.DialogResult.CANCEL)
    }

    /**
     * REPLACE hands straight back to the listener. Only UNLINK does its own work here before
     * closing.
     */
    private fun onContinueClicked(data: ManageBDUDialogDialogNavigationData, viewModel: ManageBDUDialogViewModelImpl) {
        when (data.type) {
            ManageBDUDialogDialogNavigationData.Type.UNLINK -> viewModel.unlinkBdu()
            ManageBDUDialogDialogNavigationData.Type.REPLACE -> {
                listener.navigateBack(ManageBDUDialogListener.DialogResult.REPLACE)
            }
        }
    }

    private fun unlinkBdu() {
        coroutineScope.launch {
            loading.value = true
            // On success loading is never reset, so the buttons stay disabled until the dialog is
            // torn down by navigateBack.
            hasError.value = false
            val result = unlinkBduUseCase.unlinkBdu()
            when (result) {
                is DataState.Pending -> {
                    loading.value = true
                }
                is DataState.Error -> {
                    loading.value = false
                    hasError.value = true
                }
                is DataState.Data -> {
                    listener.navigateBack(ManageBDUDialogListener.DialogResult.UNLINK)
                }
            }
        }
    }
}
