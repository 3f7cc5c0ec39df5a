package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent

/**
 * Row for a free-agent signing: player details, stats, contract info, a major-signing label and
 * comments, plus team button accessibility.
 */
interface FreeAgencyTrackerRowViewModel : TrackerRowViewModel {

    val teamButton: VMDButtonViewModel<VMDImageDescriptorContent>
    val playerName: VMDTextViewModel
    val playerPosition: VMDTextViewModel
    val playerStats: VMDListViewModel<SportsVMDTextPairViewModel>
    val contractInfo: VMDListViewModel<SportsVMDTextPairViewModel>
    val majorSigning: VMDTextViewModel
    val comments: VMDTextViewModel
    val accessibilityLabel: AccessibilityViewData
    val openTeamPageAccessibility: AccessibilityViewData
    val playerInfo: VMDListViewModel<SportsVMDTextPairViewModel>
}
