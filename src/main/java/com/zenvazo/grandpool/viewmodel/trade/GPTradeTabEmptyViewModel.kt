package com.zenvazo.grandpool.viewmodel.trade

import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Trade tab content holding the recent trade, the next trading period, a notification prompt with
 * its button, and a bottom ad.
 */
interface GPTradeTabEmptyViewModel : GPTradeTabContentViewModel {
    val recentTrade: GPRecentTradeViewModel
    val nextTradePeriod: VMDTextViewModel
    val notificationMessage: VMDTextViewModel
    val notificationButton: VMDButtonViewModel<VMDTextContent>
    val bottomAd: GPAdViewModel
}
