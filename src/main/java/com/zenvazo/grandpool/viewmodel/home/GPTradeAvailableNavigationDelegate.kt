package com.zenvazo.grandpool.viewmodel.home

/**
 * Implemented by whoever can open the trades screen from the home banner.
 */
interface GPTradeAvailableNavigationDelegate {
    fun navigateToTrades()
}
