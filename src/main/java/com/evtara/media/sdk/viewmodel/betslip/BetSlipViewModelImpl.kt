package com.evtara.media.sdk.viewmodel.betslip

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.viewdata.BetSlipViewData
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.evtara.media.sdk.viewmodel.common.imageDescriptor
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

internal class BetSlipViewModelImpl(
    betSlipUseCase: BetSlipUseCase,
    betSlipListener: BetSlipListener,
    coroutineScope: CoroutineScope,
    navigatingToBetSlip: Flow<Boolean>,
    viewModelFactory: VMDViewModelFactory
) : BaseBetSlipViewModelImpl(AccessibilityViewData(), AccessibilityViewData(), coroutineScope) {

    /**
     * Every binding below maps this same flow, so each one collects it on its own.
     */
    private val viewData: Flow<BetSlipViewData> = betSlipUseCase.getViewData(navigatingToBetSlip)
    /**
     * Backing state for forceButtonHidden so that setting the property re-emits into the combined
     * hidden binding in init.
     */
    private val forceButtonHiddenState = MutableStateFlow(false)
    override var forceButtonHidden: Boolean
        get() = forceButtonHiddenState.value
        set(value) {
            forceButtonHiddenState.value = value
        }

    override val betSlipInfoNumber: VMDTextViewModel =
        VMDComponents.Text.withContent(viewData.map { it.betSlipBadgeValue }, coroutineScope) {
            // The badge is hidden whenever its value is the empty string, so an empty count shows
            // no number rather than a blank badge.
            this.bindHidden(viewData.map { viewData -> viewData.betSlipBadgeValue.isEmpty() })
        }

    override val betSlipInfoBackground: VMDImageViewModel =
        VMDComponents.Image.imageDescriptor(viewData.map { VMDImageDescriptor.Local(it.betSlipBadgeBackgroundImage) }, coroutineScope)

    override val betSlipBackground: VMDImageViewModel = VMDComponents.Image.local(ZenvaZoImageResources.FAN_DUEL_LOGO, coroutineScope)

    override val actionBlock: () -> Unit = {
        betSlipListener.navigateToBetSlip()
    }

    override val onboardingPrompt: BetSlipOnboardingViewModel =
        viewModelFactory.createBetSlipOnboardingViewModel(coroutineScope, betSlipListener)

    init {
        // Starts hidden so the button never shows before viewData emits; the binding below only
        // takes over on the first combined value.
        hidden = true
        // Either source can hide the button: the use case's isHidden or a caller setting
        // forceButtonHidden, and clearing the flag restores whatever viewData says.
        bindHidden(combine(viewData, forceButtonHiddenState) { viewData, forceButtonHidden ->
            viewData.isHidden || forceButtonHidden
        })
        bindButtonAccessibility(viewData.map { it.betSlipFloatingButtonAccessibility })
        bindBetSlipInfoNumberAccessibility(viewData.map { it.betSlipBadgeAccessibility })
    }
}
