package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Footer of the bet slip page: a title, a play-now button, a clear-slip button and optional
 * footnotes. Button taps go to the listener and, when an analytics context is present, are also
 * reported as analytics events.
 */
class BetSlipPageValueFooterViewModelImpl(
    viewData: BetSlipPageValueContentViewData,
    analyticsContext: StateFlow<AnalyticsContext?>,
    i18N: I18N,
    listener: BetSlipPageListener,
    analyticsUseCase: AnalyticsUseCase,
    coroutineScope: CoroutineScope
) : VMDViewModelImpl(coroutineScope), BetSlipPageValueFooterViewModel {
    override val footerTitle: VMDTextViewModel =
            VMDComponents.Text.withContent(i18N.get(KWordTranslation.BET_SLIP_FOOTER_TITLE), coroutineScope)
    private val playNowText: String = i18N.get(KWordTranslation.BET_SLIP_FOOTER_PLAY_NOW)
    /**
     * The label is uppercased for display, but analytics receives the raw playNowText, so events
     * keep the unmodified translation.
     */
    override val playNowButton: VMDButtonViewModel<TextTwoImagesContent> =
            VMDButtonViewModelImpl(
                    coroutineScope,
                    TextTwoImagesContent(playNowText.uppercase(),
                            ZenvaZoImageResources.BETTING_PROVIDER_HORIZONTAL,
                            ZenvaZoImageResources.EXTERNAL_APP)
            )
                    .also {
                        // The action runs on every tap, so the dialog and its analytics event fire
                        // once per tap. This is the button itself, which the handler ignores
                        // except as a source of context.
                        it.actionBlock = {
                            onPlayNowClicked(
                                    listener,
                                    viewData,
                                    analyticsContext,
                                    analyticsUseCase,
                                    this
                            )
                        }
                    }
    override val playNowButtonAccessibility: AccessibilityViewData = viewData.playNowButtonAccessibility

    private val clearSlipText: String = i18N.get(KWordTranslation.BET_SLIP_FOOTER_CLEAR_SLIP)
    override val clearSlipButton: VMDButtonViewModel<VMDTextImagePairContent> =
            VMDComponents.Button.withTextImage(
                    VMDTextImagePairContent(clearSlipText.uppercase(),
                            ZenvaZoImageResources.BET_SLIP_GARBAGE_ICON),
                    coroutineScope
            ) {
                // Runs once as the builder block and sets the button action. The dialog itself
                // opens only when the button is tapped.
                bindClearSlipAction(listener, i18N, analyticsContext, analyticsUseCase, this)
            }
    override val footnotes: VMDTextViewModel =
            VMDComponents.Text.withContent(viewData.footnotes ?: "", coroutineScope) {
                updateFootnotesVisibility(viewData, this)
            }

    private fun onPlayNowClicked(
            listener: BetSlipPageListener,
            viewData: BetSlipPageValueContentViewData,
            analyticsContext: StateFlow<AnalyticsContext?>,
            analyticsUseCase: AnalyticsUseCase,
            footerViewModel: BetSlipPageValueFooterViewModelImpl
    ) {
        showBettingConfirmationDialog(listener, viewData, analyticsContext, analyticsUseCase, footerViewModel)
    }

    private fun bindClearSlipAction(
            listener: BetSlipPageListener,
            i18N: I18N,
            analyticsContext: StateFlow<AnalyticsContext?>,
            analyticsUseCase: AnalyticsUseCase,
            button: VMDButtonViewModelImpl<VMDTextImagePairContent>
    ) {
        button.actionBlock = {
            showClearSlipDialog(
                    listener,
                    i18N,
                    analyticsContext,
                    analyticsUseCase,
                    this
            )
        }
    }

    private fun showClearSlipDialog(
            listener: BetSlipPageListener,
            i18N: I18N,
            analyticsContext: StateFlow<AnalyticsContext?>,
            analyticsUseCase: AnalyticsUseCase,
            footerViewModel: BetSlipPageValueFooterViewModelImpl
    ) {
        listener.navigateToClearBetSlipConfirmationDialog(
                ConfirmationDialogNavigationData(
                        i18N.get(KWordTranslation.BET_SLIP_FOOTER_CLEAR_SLIP_DIALOG_TITLE),
                        i18N.get(KWordTranslation.BET_SLIP_FOOTER_CLEAR_SLIP_DIALOG_DESCRIPTION),
                        i18N.get(KWordTranslation.BET_SLIP_FOOTER_CLEAR_SLIP_DIALOG_POSITIVE_BUTTON)
                                .uppercase(),
                        i18N.get(KWordTranslation.BET_SLIP_FOOTER_CLEAR_SLIP_DIALOG_NEGATIVE_BUTTON)
                                .uppercase()
                )
        )
        // Analytics is skipped while the context is null. The dialog still opens, so navigation
        // never waits for analytics.
        analyticsContext.value?.let {
            // Reports the untransformed clearSlipText, not the uppercased label shown on the
            // button.
            analyticsUseCase.onBetSlipPageClearButton(it, footerViewModel.clearSlipText)
        }
    }

    private fun updateFootnotesVisibility(
            viewData: BetSlipPageValueContentViewData,
            viewModelImpl: VMDTextViewModelImpl
    ) {
        // Hides on both null and "" so the empty-string fallback above never renders.
        viewModelImpl.isHidden = viewData.footnotes.isNullOrEmpty()
    }

    private fun showBettingConfirmationDialog(
        listener: BetSlipPageListener,
        viewData: BetSlipPageValueContentViewData,
        analyticsContext: StateFlow<AnalyticsContext?>,
        analyticsUseCase: AnalyticsUseCase,
        footerViewModel: BetSlipPageValueFooterViewModelImpl
    ) {
        // Navigation runs first, and the event then reuses the same continueUrl passed to the
        // dialog.
        listener.navigateToBettingConfirmationDialog(viewData.fanDuelNavigationData)
        analyticsContext.value?.let {
            analyticsUseCase.onBetSlipPagePlayButton(it, viewData.fanDuelNavigationData.continueUrl, footerViewModel.playNowText)
        }
    }

}
