package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.viewmodel.statistics.filter.FiltersBottomSheetListener

// To be implemented by the Statistics ViewModel controller
interface StatisticsListener : FiltersBottomSheetListener {
    /**
     * Adds deep-link navigation to the filter open and close callbacks.
     */
    fun navigateToDeepLink(deepLink: String)
}
