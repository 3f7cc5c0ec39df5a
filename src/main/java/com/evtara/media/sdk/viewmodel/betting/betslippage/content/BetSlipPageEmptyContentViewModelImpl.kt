package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class BetSlipPageEmptyContentViewModelImpl(
    viewData: BetSlipEmptyPageContentViewData,
    analyticsContext: StateFlow<AnalyticsContext?>,
    listener: BetSlipPageListener,
    i18N: I18N,
    analyticsUseCase: AnalyticsUseCase,
    viewModelFactory: VMDViewModelFactory,
    coroutineScope: CoroutineScope,
) :
    VMDViewModelImpl(coroutineScope),
    BetSlipPageEmptyContentViewModel {
    /**
     * Null text becomes an empty string, and configureHeading hides the view for null or empty, so
     * no blank line shows.
     */
    override val heading: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.heading ?: "", coroutineScope) { configureHeading(viewData, this) }
    override val subheading: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.subheading ?: "", coroutineScope) { configureSubheading(viewData, this) }
    override val subheadingEmphasis: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.subheadingEmphasis ?: "", coroutineScope) {
            configureSubheadingEmphasis(viewData, this)
        }
    override val image: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.BET_SLIP_EMPTY, coroutineScope)
    override val title: VMDTextViewModel =
        VMDComponents.Text.withContent(i18N[KWordTranslation.BET_SLIP_EMPTY_NOTICE], coroutineScope)

    /**
     * Kept as a property so the analytics event reports the same text the button displays, before
     * uppercasing.
     */
    private val signUpText = i18N[KWordTranslation.BET_SLIP_SIGN_UP]

    override val signInButton: VMDButtonViewModel<TextTwoImagesContent> =
        VMDButtonViewModelImpl(
            coroutineScope,
            TextTwoImagesContent(
                text = signUpText.uppercase(),
                firstImage = ZenvaZoImageResources.BETTING_PROVIDER_HORIZONTAL,
                secondImage = ZenvaZoImageResources.EXTERNAL_APP,
            ),
        ).apply {
            // Without navigation data a tap would do nothing, so the button is not offered.
            hidden = viewData.navigationData == null
            setAction {
                handleSignInClick(
                    viewData,
                    listener,
                    analyticsContext,
                    analyticsUseCase,
                    this@BetSlipPageEmptyContentViewModelImpl,
                )
            }
        }

    override val signInButtonAccessibility: AccessibilityViewData =
        AccessibilityViewData(i18N[KWordTranslation.BET_SLIP_SIGN_UP_ACCESSIBILITY])

    /**
     * Like the headings, null becomes an empty string and the view is hidden.
     */
    override val footnotes: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.footnotes ?: "", coroutineScope) { configureFootnotes(viewData, this) }

    override val betRemovedWarning: BetSlipRemovedWarningViewModel =
        viewModelFactory.createBetSlipRemovedWarning(coroutineScope, viewData.removedWarning)

    private fun configureHeading(
        data: BetSlipEmptyPageContentViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        textViewModel.hidden = data.heading.isNullOrEmpty()
    }

    private fun configureSubheading(
        data: BetSlipEmptyPageContentViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        textViewModel.hidden = data.subheading.isNullOrEmpty()
    }

    private fun configureSubheadingEmphasis(
        data: BetSlipEmptyPageContentViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        textViewModel.hidden = data.subheadingEmphasis.isNullOrEmpty()
    }

    private fun configureFootnotes(
        data: BetSlipEmptyPageContentViewData,
        textViewModel: VMDTextViewModelImpl,
    ) {
        textViewModel.hidden = data.footnotes.isNullOrEmpty()
    }

    private fun handleSignInClick(
        data: BetSlipEmptyPageContentViewData,
        listener: BetSlipPageListener,
        analyticsContext: StateFlow<AnalyticsContext?>,
        analyticsUseCase: AnalyticsUseCase,
        impl: BetSlipPageEmptyContentViewModelImpl,
    ) {
        // Does nothing when navigation data is null, matching the hidden button.
        data.navigationData?.let {
            listener.navigateToBettingConfirmationDialog(it)
            // Navigation happens even when no analytics context is available; only the event is
            // skipped.
            analyticsContext.value?.let { context ->
                analyticsUseCase.onBetSlipPageSignUpButton(
                    analyticsContext = context,
                    url = it.continueUrl,
                    name = impl.signUpText,
                )
            }
        }
    }
}
