package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.common.BaseDeclarativeViewModelController
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipRemoveFABUseCase
import com.evtara.media.sdk.viewmodel.betting.dialog.BetSlipRemoveFABDialogResultHandler
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogResultHandler
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.flow.MutableStateFlow

class BetSlipPageViewModelController(viewModelFactory: VMDViewModelFactory,
                                     private val userPreferences: UserPreferencesUseCase,
                                     private val removeFabUseCase: BetSlipRemoveFABUseCase,
                                     private val analytics: AnalyticsUseCase,
                                     private val translator: I18N) :
    BaseDeclarativeViewModelController<BetSlipPageViewModel, BetSlipPageNavigationDelegate>(),
    BetSlipPageListener,
    BettingWidgetConfirmationDialogResultHandler,
    BetSlipRemoveFABDialogResultHandler
{
    override val viewModel: BetSlipPageViewModel
    private val pageVisibility: MutableStateFlow<Boolean>

    init {
        // This is set before the view model is created because the factory receives this analytics
        // context.
        analyticsContext.value = AnalyticsContext.PageContext(null, translator.get(KWordTranslation.BET_SLIP_NAVIGATION_BAR_TITLE), "betslip")
        // This is initialized before the factory call that consumes it. It stays false until
        // onAppear.
        pageVisibility = MutableStateFlow(false)
        // This is built last because it takes this controller as both navigation delegate and
        // result handler, along with the flows prepared above.
        viewModel = viewModelFactory.createBetSlipPageViewModel(
            coroutineScope = viewModelScope,
            listener = this,
            analyticsContext = analyticsContext,
            themeProvider = this,
            isVisible = pageVisibility
        )
    }

    private fun clearBettingSelection() {
        userPreferences.clearBettingSelection()
    }

    // If the delegate is not a BetSlipPageNavigationDelegate, or is null, the call does nothing.
    private fun navigateToUniversalLink(universalLink: String, packageName: String?) {
        (navigationDelegate as? BetSlipPageNavigationDelegate)?.navigateToUniversalLink(universalLink, packageName)
    }
    
    // Continue hides the floating bet slip button and then leaves the page. Cancel does nothing.
    override fun handleBetSlipRemoveFABDialogResult(dialogResult: ConfirmationDialogListener.DialogResult) {
        when (dialogResult) {
            ConfirmationDialogListener.DialogResult.Continue -> {
                removeFabUseCase.hideBetSlipFAB()
                navigateBack()
            }
            ConfirmationDialogListener.DialogResult.Cancel -> {}
        }
    }

    // Unlike the widget confirmation, this clears selections but stays on the page.
    override fun handleClearBetSlipDialogResult(dialogResult: ConfirmationDialogListener.DialogResult) {
        when (dialogResult) {
            ConfirmationDialogListener.DialogResult.Continue -> {
                userPreferences.clearBettingSelection()
            }
            ConfirmationDialogListener.DialogResult.Cancel -> {}
        }
    }

    // Only Continue acts. Selections are cleared before leaving, then the link is opened and this
    // page is popped. Cancel and any other result leave the page untouched.
    override fun handleConfirmationDialogResult(result: BettingWidgetConfirmationDialogListener.DialogResult) {
        if (result is BettingWidgetConfirmationDialogListener.DialogResult.Continue) {
            if (result.clearSelections) {
                clearBettingSelection()
            }
            navigateToUniversalLink(result.continueUrl, result.continuePackageName)
            navigateBack()
        }
    }
    
    override fun hideSettingsPopUp() {
        viewModel.navigationBarSettingsPopUpViewModel.hidePopUp()
    }

    override fun navigateBack() {
        navigationDelegate?.navigateBack()
    }

    override fun navigateToBetSlipTutorial() {
        navigationDelegate?.navigateToBetSlipTutorial()
    }

    // The dialog is shown when the navigation data asks to hide its checkbox, or when the user has
    // not disabled the warning; only when both are false is the dialog skipped.
    override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {
        // Continue directly without the warning dialog when the user has disabled it
        if (navigationData.hideConfirmationCheckBox || userPreferences.isFanDuelNavigationWarningDisabled().not()) {
            (navigationDelegate as? BetSlipPageNavigationDelegate)?.navigateToBettingConfirmationDialog(
                JsonParserFactory.navigation.encodeToString(BettingConfirmationDialogNavigationData.serializer(), navigationData)
            )
        } else {
            // The skipped dialog is replaced by a synthetic Continue built from the same
            // navigation data, so clearing and navigation run exactly as if the user had
            // confirmed.
            handleConfirmationDialogResult(
                BettingWidgetConfirmationDialogListener.DialogResult.Continue(
                    continueUrl = navigationData.continueUrl,
                    continuePackageName = navigationData.continuePackageName,
                    clearSelections = navigationData.clearSelectionsOnContinue
                )
            )
        }
    }

    override fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {
        navigationDelegate?.navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData)
    }

    override fun navigateToDeepLink(deepLink: String) {
        (navigationDelegate as? BetSlipPageNavigationDelegate)?.navigateToDeepLink(deepLink)
    }

    override fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {
        // The settings pop-up is closed first so it is not left open behind the confirmation
        // dialog.
        hideSettingsPopUp()
        navigationDelegate?.navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData)
    }

    override fun onAppear() {
        super.onAppear()
        // This must be set after the base class handles appearance, so observers see the page as
        // visible only once it has appeared.
        pageVisibility.value = true
    }

    override fun onDisappear() {
        super.onDisappear()
        pageVisibility.value = false
    }

    override fun toggleExpandedHeaderPopUp() {
        // The state is read before toggling, so analytics fire only when the header is being
        // expanded, not when it is collapsed.
        if (viewModel.expandedHeaderViewModel.isHidden) {
            // Nothing is logged when no analytics context is current.
            currentAnalyticsContext?.let {
                analytics.onBetSlipPageSeeMoreButton(analyticsContext = it, name = translator.get(KWordTranslation.BET_SLIP_SEE_MORE))
            }
        }

        viewModel.expandedHeaderViewModel.toggleVisibility()
    }

    override fun toggleSettingsPopUp() {
        // As with the header, the settings event is logged only on opening, which is why the
        // hidden state is checked before the toggle.
        if (viewModel.navigationBarSettingsPopUpViewModel.isHidden) {
            currentAnalyticsContext?.let {
                analytics.onBetSlipPageSettingsButton(analyticsContext = it)
            }
        }
        viewModel.navigationBarSettingsPopUpViewModel.togglePopUpVisibility()
    }
}
