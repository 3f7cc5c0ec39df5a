package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Each listener call is forwarded to the navigation delegate; with no delegate attached, the call
 * does nothing.
 */
abstract class StatisticsViewModelController :
    BaseViewModelController<StatisticsNavigationDelegate, StatisticsViewModel>(),
    StatisticsListener {

    // StatisticsListener
    override fun openFilters() {
        navigationDelegate?.openFilters()
    }

    // StatisticsListener
    override fun closeFilters() {
        navigationDelegate?.closeFilters()
    }

    // StatisticsListener
    override fun navigateToDeepLink(deepLink: String) {
        navigationDelegate?.navigateToDeepLink(deepLink)
    }
}
