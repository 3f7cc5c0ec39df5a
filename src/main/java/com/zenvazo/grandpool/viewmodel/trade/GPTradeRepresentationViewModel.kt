package com.zenvazo.grandpool.viewmodel.trade

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Two performers separated by a trade arrow icon.
 */
interface GPTradeRepresentationViewModel : VMDViewModel {
    val tradedPerformer: GPTradePerformerViewModel
    val icon: VMDImageViewModel
    val tradedByPerformer: GPTradePerformerViewModel
}
