package com.evtara.media.sdk.viewmodel.tracker

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.SportsVMDTextPairViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageDescriptorContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextPairContent

/**
 * Row for a drafted player: identity, stats, pick, the team the player came from, and a team
 * button with its own accessibility data.
 */
interface DraftTrackerRowViewModel : TrackerRowViewModel {
    val playerName: VMDTextViewModel
    val playerPosition: VMDTextViewModel
    val playerTeam: VMDTextViewModel
    val stats: VMDListViewModel<SportsVMDTextPairViewModel>
    val teamButton: VMDButtonViewModel<VMDImageDescriptorContent>
    val pick: SportsVMDTextPairViewModel
    val accessibilityLabel: AccessibilityViewData
    val fromTeam: VMDButtonViewModel<VMDTextPairContent>
    val openTeamPageAccessibility: AccessibilityViewData
}
