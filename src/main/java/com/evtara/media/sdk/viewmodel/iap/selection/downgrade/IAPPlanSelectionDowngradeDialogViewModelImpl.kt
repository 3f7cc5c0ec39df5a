package com.evtara.media.sdk.viewmodel.iap.selection.downgrade

import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IAPPlanSelectionDowngradeDialogViewModelImpl(
    navigationData: IAPPlanSelectionDowngradeDialogNavigationData,
    coroutineScope: CoroutineScope,
    private val listener: IAPPlanSelectionDowngradeDialogViewModelListener,
    useCase: IAPPlanSelectionDowngradeDialogUseCase
) : VMDViewModelImpl(coroutineScope), IAPPlanSelectionDowngradeDialogViewModel {
    /**
     * Each text and button below maps this one flow separately, so getViewData is called once and
     * every component reads from the same source.
     */
    val viewData: Flow<IAPPlanSelectionDowngradeDialogViewData> = useCase.getViewData(navigationData)
    override val title: VMDTextViewModel = VMDComponents.Text.withContent(
        flow = viewData.map { it.title },
        coroutineScope = coroutineScope
    )
    /**
     * Spans are a separate flow from the text, so each span set pairs with the description emitted
     * by the same view data.
     */
    override val description: VMDTextViewModel = VMDComponents.Text.withSpans(
        content = viewData.map { it.description },
        spans = viewData.map { it.descriptionSpans },
        coroutineScope = coroutineScope
    )
    /**
     * Button labels are shown uppercased whatever case the use case supplies.
     */
    override val positiveButton = VMDComponents.Button.withText(
        text = viewData.map { it.positiveButtonText.uppercase() },
        coroutineScope = coroutineScope
    ) { configurePositiveButton() }
    override val negativeButton = VMDComponents.Button.withText(
        text = viewData.map { it.negativeButtonText.uppercase() },
        coroutineScope = coroutineScope
    ) { configureNegativeButton() }

    /**
     * Dismissing the dialog counts as a refusal, the same as the negative button, so the listener
     * always gets a result however the dialog closes.
     */
    override fun onDismiss() {
        notifyDialogResultAndNavigateBack(DowngradeDialogResult.REFUSED)
    }

    private fun VMDButtonViewModelImpl<VMDTextContent>.configureNegativeButton() =
        setAction { notifyDialogResultAndNavigateBack(DowngradeDialogResult.REFUSED) }

    private fun VMDButtonViewModelImpl<VMDTextContent>.configurePositiveButton() =
        setAction { notifyDialogResultAndNavigateBack(DowngradeDialogResult.ACCEPTED) }

    /**
     * Reporting the result and navigating back are one listener call, so a result is never sent
     * without leaving the dialog.
     */
    private fun notifyDialogResultAndNavigateBack(result: DowngradeDialogResult) {
        listener.navigateBack(result)
    }
}
