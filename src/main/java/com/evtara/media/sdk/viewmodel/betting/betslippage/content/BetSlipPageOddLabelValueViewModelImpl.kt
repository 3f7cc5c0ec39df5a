package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

/**
 * All properties are built once at construction; later changes to the view data are not reflected.
 */
class BetSlipPageOddLabelValueViewModelImpl(
    override val identifier: String,
    viewData: BetSlipPageOddViewData,
    i18N: I18N,
    coroutineScope: CoroutineScope,
) : VMDViewModelImpl(coroutineScope), BetSlipPageOddLabelValueViewModel {
    override val label: VMDTextViewModel = VMDComponents.Text.withContent(
        when (viewData.type) {
            BetSlipOddType.SPREAD -> i18N.get(KWordTranslation.BET_SLIP_SPREAD_ODD_LABEL)
            BetSlipOddType.TOTAL -> i18N.get(KWordTranslation.BET_SLIP_TOTAL_ODD_LABEL)
            BetSlipOddType.AMERICAN -> i18N.get(KWordTranslation.BET_SLIP_AMERICAN_ODD_LABEL)
            BetSlipOddType.DECIMAL -> i18N.get(KWordTranslation.BET_SLIP_DECIMAL_ODD_LABEL)
        },
        coroutineScope,
    )
    /**
     * The value string is shown exactly as given, with no formatting applied here.
     */
    override val value: VMDTextViewModel = VMDComponents.Text.withContent(viewData.value, coroutineScope)
    override val accessibility: AccessibilityViewData = viewData.accessibility
}
