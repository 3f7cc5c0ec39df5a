package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid

import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Grid cell with a stable identifier and a span, the number of grid units it covers.
 */
interface IdentifiableGridSpanViewModel : VMDViewModel, VMDIdentifiableContent {
    val span: Int
}
