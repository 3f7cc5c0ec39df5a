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
    fun getTeamButtonOne(): VMDButtonViewModel<VMDImageDescriptorContent>
    fun getTeamButtonTwo(): VMDButtonViewModel<VMDImageDescriptorContent>
    fun getTeamLabelOne(): VMDTextViewModel
    fun getTeamLabelTwo(): VMDTextViewModel
    fun getTeamOneAcquisitions(): VMDListViewModel<TradeTrackerAcquisitionViewModel>
    fun getTeamTwoAcquisitions(): VMDListViewModel<TradeTrackerAcquisitionViewModel>
    fun getMajorSigning(): VMDTextViewModel
    fun getComments(): VMDTextViewModel
    /**
     * The two buttons get their own accessibility data, separate from the whole-row label.
     */
    fun getOpenFirstTeamPageAccessibility(): AccessibilityViewData
    fun getOpenSecondTeamPageAccessibility(): AccessibilityViewData
    fun getAccessibilityLabel(): AccessibilityViewData
}
