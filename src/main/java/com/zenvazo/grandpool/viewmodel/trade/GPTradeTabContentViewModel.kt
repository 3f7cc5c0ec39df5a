package com.zenvazo.grandpool.viewmodel.trade

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Common type for the trade tab's content states.
 */
interface GPTradeTabContentViewModel : VMDViewModel
