package com.zenvazo.grandpool.viewmodel.trade

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * A performer picture plus a small logo showing its role in the trade.
 */
interface GPTradePerformerViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val logo: VMDImageViewModel
}
