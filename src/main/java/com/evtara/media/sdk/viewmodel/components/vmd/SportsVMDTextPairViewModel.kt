package com.evtara.media.sdk.viewmodel.components.vmd

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Also identifiable content, so pairs can be told apart by identifier in lists.
 */
interface SportsVMDTextPairViewModel : VMDViewModel, VMDIdentifiableContent {
    val firstText: VMDTextViewModel
    val secondText: VMDTextViewModel
}
