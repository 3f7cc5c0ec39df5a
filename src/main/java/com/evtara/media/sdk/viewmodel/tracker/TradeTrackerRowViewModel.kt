package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerAcquisitionViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent

interface TradeTrackerRowViewModel : TrackerRowViewModel {
    /**
     * The team parts come in One and Two pairs, one per side of the trade; the buttons carry image
     * content.
     */
    val teamButtonOne: VMDButtonViewModel<VMDImageDescriptorContent>
    val teamButtonTwo: VMDButtonViewModel<VMDImageDescriptorContent>
    val teamLabelOne: VMDTextViewModel
    val teamLabelTwo: VMDTextViewModel
    val teamOneAcquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>
    val teamTwoAcquisitions: VMDListViewModel<TradeTrackerAcquisitionViewModel>
    val majorSigning: VMDTextViewModel
    val comments: VMDTextViewModel
    /**
     * The two buttons get their own accessibility data, separate from the whole-row label.
     */
    val openFirstTeamPageAccessibility: AccessibilityViewData
    val openSecondTeamPageAccessibility: AccessibilityViewData
    val accessibilityLabel: AccessibilityViewData
}
