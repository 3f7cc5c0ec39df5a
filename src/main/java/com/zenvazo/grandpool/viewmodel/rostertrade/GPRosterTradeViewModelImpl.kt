package com.zenvazo.grandpool.viewmodel.rostertrade

import com.zenvazo.grandpool.coroutines.GPDispatchers
import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.resource.GPImageResource
import com.zenvazo.grandpool.usecase.GPRosterTradeUseCase
import com.zenvazo.grandpool.usecase.GPSubmitTradeUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPRosterTradeViewData
import com.zenvazo.grandpool.viewmodel.common.GPComponents
import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.common.VMDLifecycleViewModelImpl
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButton
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonContent
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogButtonStyle
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.dialog.GPTradeRepresentationData
import com.zenvazo.grandpool.viewmodel.dialog.actionId
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarDuration
import com.dralanor.trikot.viewmodels.declarative.components.VMDSnackbarViewData
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.extension.VMDFlow
import com.dralanor.trikot.viewmodels.declarative.extension.wrap
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDFlowProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.emit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

internal class GPRosterTradeViewModelImpl(
    private val i18N: I18N,
    private val rosterTradeUseCase: GPRosterTradeUseCase,
    private val submitTradeUseCase: GPSubmitTradeUseCase,
    private val navigationData: GPRosterTradeData,
    private val navigationController: GPRootNavigationController,
    coroutineScope: CoroutineScope
) : VMDLifecycleViewModelImpl(coroutineScope), GPRosterTradeViewModel, KoinComponent {
    companion object {
        const val ROSTER_TRADE_SUCCESS_ID = "rosterTradeSuccess"
    }

    /**
     * Starts at the performer being traded away; it changes only when the card view model writes a
     * new selection.
     */
    private val performerIdFlow = MutableStateFlow(navigationData.performerId)

    /**
     * Loading content until the first card state arrives from bindData.
     */
    private val contentProperty = emit<VMDViewModel>(GPLoadingRosterTradeContentViewModel(coroutineScope), this, coroutineScope)
    override var content: VMDViewModel by contentProperty
    private val isSubmitting = MutableStateFlow(false)
    private val snackBarFlow = MutableSharedFlow<VMDSnackbarViewData>()
    override val snackBar: VMDFlow<VMDSnackbarViewData> = snackBarFlow.wrap()

    private val cardDataFlow = RetryableDataFlow(coroutineScope) { cardFlow() }

    override val propertyMapping: Map<String, VMDFlowProperty<*>> by lazy {
        // Registers content so the declarative property mapping exposes it next to the inherited
        // properties.
        super.propertyMapping.toMutableMap().apply { put("content", contentProperty) }
    }

    override val navBar =
        GPComponents.Navbar.withTitle(
            i18N.get(GPKWordTranslation.ROOT_TAB_TRADE_NAVBAR_TITLE),
            coroutineScope = coroutineScope,
            backIcon = GPImageResource.BACK_CHEVRON,
            backButtonHidden = false,
            backActionBlock = ::popNavigation,
        )

    override val submitButton =
        GPComponents.Button.withLoading(
            VMDTextContent(i18N.get(GPKWordTranslation.ROSTER_TRADE_SUBMIT_BUTTON).uppercase()),
            isSubmitting,
            coroutineScope,
            ::bindSubmitButton
        )

    init {
        bindData(
            cardDataFlow
                .map { it ->
                    when (it) {
                        is DataState.Pending -> GPLoadingRosterTradeContentViewModel(coroutineScope)
                        is DataState.Error -> get<GPErrorViewModel> { parametersOf(cardDataFlow, ::retryAction, coroutineScope) }
                        is DataState.Data -> get<GPRosterTradeCardViewModel> { parametersOf(it.value, performerIdFlow, coroutineScope) }
                    }
                }
                .distinctUntilChanged()
        )
    }

    /**
     * Called again on every retry, so each reload issues a new request for the same category and
     * performer.
     */
    private fun cardFlow() = rosterTradeUseCase.getCardViewData(navigationData.categoryId, navigationData.performerId)

    fun bindData(flow: Flow<VMDViewModel>) {
        updateProperty(this::content, flow)
    }

    private fun popNavigation() {
        navigationController.pop()
    }

    override fun onAppearSubsequent(coroutineScope: CoroutineScope) {
        // Reloads the card every time the screen reappears after its first appearance, whatever
        // the current state.
        cardDataFlow.retry()
    }

    private fun retryAction() {
        cardDataFlow.retryIfError()
    }

    private fun bindSubmitButton(viewModel: VMDButtonViewModelImpl<VMDContent>) {
        // Enabled only once the selection differs from the performer this screen opened with, so
        // submitting an unchanged roster is not possible.
        viewModel.bindEnabled(performerIdFlow.map { it != navigationData.performerId })

        // Tapping submit does nothing until the card has loaded, because filterValue only passes
        // Data states. The action then receives the latest card together with the currently
        // selected performer id.
        viewModel.setAction(cardDataFlow.filterValue().combine(performerIdFlow) { card, id -> card to id }, ::showTradeDialog)
    }

    override fun onResult(result: VMDNavigationResult) {
        // Only the trade button of the dialog opened by showTradeDialog starts a submit; the
        // cancel action and other results fall through. Both ids must match the strings used in
        // showTradeDialog.
        if (result.navigationId == "rosterTradeDialogId" && result.actionId == "rosterTradeDialogTradeId") {
            isSubmitting.value = true
            coroutineScope.launch(GPDispatchers.Default) {
                // Reads performerIdFlow.value at submit time, so it uses the selection current
                // when the dialog was confirmed, not the one captured when it opened.
                val state = submitTradeUseCase.submitTrade(navigationData.categoryId, performerIdFlow.value)
                // Pending leaves isSubmitting true, so the button keeps showing loading; only
                // Error and Data reset it.
                when (state) {
                    is DataState.Pending -> Unit
                    is DataState.Error -> {
                        isSubmitting.value = false
                        // Long snackbar on failure; the screen stays open so the user can submit
                        // again.
                        snackBarFlow.emit(VMDSnackbarViewData(i18N.get(GPKWordTranslation.ROSTER_TRADE_SUBMIT_ERROR), duration = VMDSnackbarDuration.LONG))
                    }
                    is DataState.Data -> {
                        isSubmitting.value = false
                        // Success closes this screen and hands ROSTER_TRADE_SUCCESS_ID back to the
                        // previous screen as the navigation result.
                        navigationController.pop(VMDNavigationResult(ROSTER_TRADE_SUCCESS_ID))
                    }
                }
            }
        }
    }

    private fun showTradeDialog(data: Pair<GPRosterTradeViewData, Int>) {
        val (rosterTradeData, secondPerformerId) = data
        // The first performer is always the one this screen opened with, never the current
        // selection.
        val firstPerformerImageUrl = rosterTradeData.performers.find { it.id == navigationData.performerId }?.imageUrl
        val secondPerformerImageUrl = rosterTradeData.performers.find { it.id == secondPerformerId }?.imageUrl

        // The trade illustration is shown only when both performers are found in the card data
        // with an image; if either is missing, the dialog has no representation.
        val tradeRepresentationData = if (firstPerformerImageUrl != null && secondPerformerImageUrl != null) GPTradeRepresentationData(firstPerformerImageUrl, secondPerformerImageUrl) else null
        navigationController.navigateToDialog(
            GPDialogData(
                id = "rosterTradeDialogId",
                title = i18N.get(GPKWordTranslation.ROSTER_TRADE_DIALOG_TITLE),
                message = i18N.get(GPKWordTranslation.ROSTER_TRADE_DIALOG_SUBTITLE),
                buttons = listOf(
                    GPDialogButton(
                        actionId = "rosterTradeDialogCancelId",
                        content = GPDialogButtonContent(
                            id = "rosterTradeDialogCancelButtonId",
                            text = i18N.get(GPKWordTranslation.ROSTER_TRADE_DIALOG_CANCEL_BUTTON).uppercase(),
                            style = GPDialogButtonStyle.BORDER
                        )
                    ),
                    GPDialogButton(
                        actionId = "rosterTradeDialogTradeId",
                        content = GPDialogButtonContent(
                            id = "rosterTradeDialogTradeButtonId",
                            text = i18N.get(GPKWordTranslation.ROSTER_TRADE_DIALOG_TRADE_BUTTON).uppercase()
                        )
                    )
                ),
                tradeData = tradeRepresentationData
            )
        )
    }
}
