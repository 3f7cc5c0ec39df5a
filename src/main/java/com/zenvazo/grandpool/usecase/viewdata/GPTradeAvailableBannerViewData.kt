package com.zenvazo.grandpool.usecase.viewdata

/**
 * NotSet means no banner is shown, which differs from a Value with an empty message.
 */
sealed interface GPTradeAvailableBannerViewData {
    data object NotSet : GPTradeAvailableBannerViewData
    data class Value(val message: String) : GPTradeAvailableBannerViewData
}
