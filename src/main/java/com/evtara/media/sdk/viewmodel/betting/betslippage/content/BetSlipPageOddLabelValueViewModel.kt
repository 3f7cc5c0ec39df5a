package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One odds row on the bet slip page: a localized label naming the odd type beside its value text.
 */
interface BetSlipPageOddLabelValueViewModel : VMDViewModel, VMDIdentifiableContent {
    val value: VMDTextViewModel
    val label: VMDTextViewModel
    val accessibility: AccessibilityViewData
}
