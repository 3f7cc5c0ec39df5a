package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.viewmodel.common.GPErrorViewModel
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModel

/**
 * Tab inside the pool hub: content carries one of the trade-tab states, and error is exposed
 * beside it.
 */
interface GPTradeTabViewModel : GPPoolHubTabViewModel {
    val content: GPTradeTabContentViewModel
    val error: GPErrorViewModel
}
