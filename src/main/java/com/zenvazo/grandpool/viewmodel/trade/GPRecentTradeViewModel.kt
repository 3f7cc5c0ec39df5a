package com.zenvazo.grandpool.viewmodel.trade

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel

/**
 * A label paired with the trade it describes.
 */
interface GPRecentTradeViewModel {
    val label: VMDTextViewModel
    val tradeRepresentation: GPTradeRepresentationViewModel
}
