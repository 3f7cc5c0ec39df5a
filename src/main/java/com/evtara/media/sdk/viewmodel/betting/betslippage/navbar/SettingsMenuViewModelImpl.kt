package com.evtara.media.sdk.viewmodel.betting.betslippage.navbar

import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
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

/**
 * Each button's text follows the matching field of the settings menu data flow.
 */
internal class SettingsMenuViewModelImpl(
    coroutineScope: CoroutineScope,
    listener: NavigationBarSettingsPopUpListener,
    pageListener: BetSlipPageListener,
    settingsMenuViewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>,
    analyticsContext: StateFlow<AnalyticsContext?>,
    analyticsUseCase: AnalyticsUseCase,
) : VMDViewModelImpl(coroutineScope), NavigationBarSettingsMenuViewModel {
    init {
        // The menu starts hidden and stays hidden until something outside this class shows it.
        isHidden = true
    }

    override val removeSlipFABButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(
            settingsMenuViewData.map { it.removeSlipFABButtonText },
            coroutineScope,
        ) {
            configureRemoveSlipFABButton(
                settingsMenuViewData,
                pageListener,
                analyticsContext,
                analyticsUseCase,
                this,
            )
        }

    override val learnMoreButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(
            settingsMenuViewData.map { it.learnMoreButtonText },
            coroutineScope,
        ) {
            // The outer instance is passed in so the click handler can set its isHidden; a plain
            // this would be the button.
            configureLearnMoreButton(this@SettingsMenuViewModelImpl, listener, this)
        }

    override val tutorialButton: VMDButtonViewModel<VMDTextContent> =
        VMDComponents.Button.withText(
            settingsMenuViewData.map { it.tutorialButtonText },
            coroutineScope,
        ) {
            configureTutorialButton(pageListener, this)
        }
}

private fun configureLearnMoreButton(
    impl: SettingsMenuViewModelImpl,
    listener: NavigationBarSettingsPopUpListener,
    vmdButtonViewModelImpl: VMDButtonViewModelImpl<VMDTextContent>,
) {
    vmdButtonViewModelImpl.setAction { onLearnMoreClicked(impl, listener) }
}

private fun onLearnMoreClicked(
    impl: SettingsMenuViewModelImpl,
    listener: NavigationBarSettingsPopUpListener,
) {
    // The menu hides itself before asking the listener for the learn-more content, so the two
    // never show at once.
    impl.isHidden = true
    listener.showLearnMoreContent()
}

private fun configureRemoveSlipFABButton(
    settingsMenuViewData: Flow<NavigationBarSettingsPopUpViewData.SettingsMenuViewData>,
    pageListener: BetSlipPageListener,
    analyticsContext: StateFlow<AnalyticsContext?>,
    analyticsUseCase: AnalyticsUseCase,
    vmdButtonViewModelImpl: VMDButtonViewModelImpl<VMDTextContent>,
) {
    // The click is bound to the latest settings menu data, so the dialog navigation data and the
    // analytics label both come from the same emission as the button text.
    vmdButtonViewModelImpl.setAction(settingsMenuViewData) {
        onRemoveSlipFABButtonClicked(
            pageListener,
            analyticsContext,
            analyticsUseCase,
            it,
        )
    }
}

private fun onRemoveSlipFABButtonClicked(
    pageListener: BetSlipPageListener,
    analyticsContext: StateFlow<AnalyticsContext?>,
    analyticsUseCase: AnalyticsUseCase,
    settingsMenuViewData: NavigationBarSettingsPopUpViewData.SettingsMenuViewData,
) {
    // Navigation runs before analytics, so a failure while tracking cannot stop the confirmation
    // dialog from opening.
    pageListener.navigateToRemoveSlipFABConfirmationDialog(settingsMenuViewData.removeFABDialogNavigationData)
    // Analytics is sent only when a context is present; with a null context the navigation still
    // happens and no event is recorded.
    analyticsContext.value?.let {
        analyticsUseCase.onBetSlipPageRemoveButton(
            it,
            settingsMenuViewData.removeSlipFABButtonText,
        )
    }
}

private fun configureTutorialButton(
    pageListener: BetSlipPageListener,
    vmdButtonViewModelImpl: VMDButtonViewModelImpl<VMDTextContent>,
) {
    vmdButtonViewModelImpl.setAction {
        onTutorialButtonClicked(pageListener)
    }
}

private fun onTutorialButtonClicked(
    pageListener: BetSlipPageListener,
) {
    // The pop-up is closed before the tutorial opens, so the tutorial is not shown beneath it.
    pageListener.hideSettingsPopUp()
    pageListener.navigateToBetSlipTutorial()
}
