package com.evtara.media.sdk.viewmodel.tracker.trade

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * One traded asset shown as a single line of text in a trade entry.
 */
interface TradeTrackerAcquisitionViewModel : VMDViewModel, VMDIdentifiableContent {
    val acquisition: VMDTextViewModel
}
