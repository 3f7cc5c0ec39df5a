package com.evtara.media.sdk.viewmodel.dialog.confirmation

import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class ConfirmationDialogViewModelImpl(
    navigationData: ConfirmationDialogNavigationData,
    analyticsContext: StateFlow<AnalyticsContext?>,
    private val listener: ConfirmationDialogListener,
    analyticsUseCase: AnalyticsUseCase,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope),
    ConfirmationDialogViewModel {

    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        navigationData.title,
        coroutineScope
    )

    override val description: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        navigationData.description,
        coroutineScope
    )

    override val positiveButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        navigationData.positiveButtonText,
        coroutineScope
    ) {
        // Continue is reported first, then an analytics confirmation event is sent.
        actionBlock = {
            listener.navigateContinue(analyticsContext, analyticsUseCase, navigationData)
        }
    }

    override val negativeButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        navigationData.negativeButtonText,
        coroutineScope
    ) {
        // Cancel sends no analytics event.
        actionBlock = {
            listener.navigateCancel()
        }
    }

    private fun ConfirmationDialogListener.navigateCancel() {
        navigateBack(ConfirmationDialogListener.DialogResult.Cancel)
    }

    /**
     * The analytics context is read at click time, not at construction, so the latest value is
     * used.
     */
    private fun ConfirmationDialogListener.navigateContinue(
        analyticsContext: StateFlow<AnalyticsContext?>,
        analyticsUseCase: AnalyticsUseCase,
        navigationData: ConfirmationDialogNavigationData
    ) {
        navigateBack(ConfirmationDialogListener.DialogResult.Continue)
        // With no analytics context the event is skipped, but navigation still happens.
        analyticsContext.value?.let {
            // The positive button text labels the confirmation event, e.g. a button reading
            // "Delete" logs "Delete".
            analyticsUseCase.onDialogConfirmation(it, navigationData.positiveButtonText)
        }
    }

    /**
     * Dismissing outside the buttons is treated as Cancel and logs nothing.
     */
    override fun onDismiss() {
        listener.navigateBack(ConfirmationDialogListener.DialogResult.Cancel)
    }
}
