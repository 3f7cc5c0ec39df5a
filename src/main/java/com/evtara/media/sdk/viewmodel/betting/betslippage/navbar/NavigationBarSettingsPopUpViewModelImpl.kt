package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCase
import com.evtara.media.sdk.usecase.betting.NavigationBarSettingsPopUpViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class NavigationBarSettingsPopUpViewModelImpl(
    coroutineScope: CoroutineScope,
    private val pageListener: BetSlipPageListener,
    useCase: BetSlipNavigationBarSettingsPopUpUseCase,
    analyticsContext: StateFlow<AnalyticsContext?>,
    viewModelFactory: VMDViewModelFactory
) : VMDViewModelImpl(coroutineScope), NavigationBarSettingsPopUpViewModel {

    /**
     * One source flow feeds the menu, learn-more and close-button text through separate map
     * projections.
     */
    private val viewDataFlow: Flow<NavigationBarSettingsPopUpViewData>
    override val closeButton: VMDButtonViewModel<VMDTextContent>
    private val navigationBarSettingsPopUpListener: NavigationBarSettingsPopUpListener

    override val settingsMenuViewModel: NavigationBarSettingsMenuViewModel
    override val learnMoreContentViewModel: LearnMoreContentViewModelImpl

    init {
        // Starts hidden, so the first togglePopUpVisibility call opens the menu.
        isHidden = true
        viewDataFlow = useCase.getViewData()

        // learnMoreContentViewModel is read only when this callback runs. It must not be invoked
        // before the assignment further down in init completes.
        navigationBarSettingsPopUpListener = object : NavigationBarSettingsPopUpListener {
            override fun showLearnMoreContent() {
                learnMoreContentViewModel.isHidden = false
            }
        }

        settingsMenuViewModel = viewModelFactory.createSettingsMenuViewModel(
            coroutineScope = coroutineScope,
            navigationBarSettingsPopUpListener = navigationBarSettingsPopUpListener,
            pageListener = pageListener,
            viewData = viewDataFlow.map { viewData -> viewData.settingsMenuViewData },
            analyticsContext = analyticsContext)

        learnMoreContentViewModel = LearnMoreContentViewModelImpl(
            coroutineScope = coroutineScope,
            learnMoreViewData = viewDataFlow.map { viewData -> viewData.learnMoreViewData }
        )

        closeButton = VMDComponents.Button.withText(
            text = viewDataFlow.map { it.closeButtonText },
            coroutineScope = coroutineScope
        ) { configureCloseButton(this@NavigationBarSettingsPopUpViewModelImpl, this) }
    }

    /**
     * The pop-up opens on the menu with learn-more hidden, so only one pane is visible at a time.
     */
    private fun showSettingsMenu() {
        isHidden = false
        settingsMenuViewModel.isHidden = false
        learnMoreContentViewModel.isHidden = true
    }

    /**
     * Hides both panes as well, so reopening never shows a stale learn-more pane.
     */
    override fun hidePopUp() {
        isHidden = true
        settingsMenuViewModel.isHidden = true
        learnMoreContentViewModel.isHidden = true
    }

    override fun onBackPressed() {
        // With learn-more hidden, the menu is the top pane, so back closes the whole pop-up
        // through the page listener. Otherwise back returns from learn-more to the menu.
        if (learnMoreContentViewModel.isHidden) {
            pageListener.hideSettingsPopUp()
        } else {
            showSettingsMenu()
        }
    }

    override fun togglePopUpVisibility() {
        if(isHidden) {
            showSettingsMenu()
        } else {
            hidePopUp()
        }
    }

    companion object {
        /**
         * Inside the builder lambda, this is the button, so the pop-up view model is passed in
         * explicitly.
         */
        private fun configureCloseButton(viewModel: NavigationBarSettingsPopUpViewModelImpl, button: VMDButtonViewModelImpl<VMDTextContent>) {
            button.actionBlock = { onCloseButtonClicked(viewModel) }
        }

        private fun onCloseButtonClicked(viewModel: NavigationBarSettingsPopUpViewModelImpl) {
            // Closing goes through the page listener rather than hidePopUp directly, so the page
            // decides how the pop-up is dismissed.
            viewModel.pageListener.hideSettingsPopUp()
        }
    }
}
