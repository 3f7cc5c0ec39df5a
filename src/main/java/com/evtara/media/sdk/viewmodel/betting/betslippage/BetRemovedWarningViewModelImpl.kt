package com.evtara.media.sdk.viewmodel.betting.betslippage

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.toFlow
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Warning banner shown when a bet is removed from the slip. Visibility is fixed by viewData at
 * construction.
 */
class BetRemovedWarningViewModelImpl(
    i18N: I18N,
    coroutineScope: CoroutineScope,
    viewData: BetSlipRemovedWarningViewData,
    betSlipContentUseCase: BetSlipContentUseCase
) : VMDViewModelImpl(coroutineScope), BetSlipRemovedWarningViewModel {

    override val image: VMDImageViewModelImpl = VMDComponents.Image.local(
        ZenvaZoImageResources.EXCLAMATION_MARK,
        coroutineScope
    )

    override val message: VMDTextViewModel = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.BET_SLIP_REMOVED_WARNING),
        coroutineScope
    )

    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(
        ZenvaZoImageResources.CLOSE,
        coroutineScope
    ) {
        bindCloseButtonAction(betSlipContentUseCase, this)
    }

    /**
     * Passed through from viewData unchanged.
     */
    override val closeButtonAccessibility: AccessibilityViewData = viewData.closeButtonAccessibility

    /**
     * shouldDisplay is read once and wrapped as a one-value flow, so the banner never reappears or
     * hides by itself. Closing it is left to userDismissedWarning() on the use case.
     */
    init {
        val shouldHide = !viewData.shouldDisplay
        bindHidden(shouldHide.toFlow())
    }

    /**
     * Closing does not touch hidden here. Any new visibility must come from a new view model built
     * with fresh viewData.
     */
    private fun bindCloseButtonAction(betSlipContentUseCase: BetSlipContentUseCase, button: VMDButtonViewModelImpl<VMDImageContent>) {
        button.setAction {
            onCloseButtonClicked(betSlipContentUseCase)
        }
    }

    private fun onCloseButtonClicked(betSlipContentUseCase: BetSlipContentUseCase) {
        betSlipContentUseCase.userDismissedWarning()
    }
}
