package com.evtara.media.sdk.viewmodel.widgets.bettingrecord

import com.evtara.media.sdk.viewmodel.accessibility.AccessibilityViewData
import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One team's column in the betting record widget: its team button, its list of record values and
 * its accessibility data.
 */
interface BettingRecordColumnViewModel : VMDViewModel {
    val accessibilityViewData: AccessibilityViewData
    val records: VMDListViewModel<BettingRecordValue>
    val team: VMDButtonViewModel<VMDTextImageDescriptorPairContent>
}
