package com.evtara.media.sdk.viewmodel.statistics

import com.evtara.media.sdk.viewmodel.components.TabListViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterBottomSheetViewModel
import com.evtara.media.sdk.viewmodel.statistics.filter.StatisticsFilterSummaryViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsSectionViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Combines the refresh and retry contracts with the listener, so one object answers every screen
 * action.
 */
interface StatisticsViewModel :
    ViewModel,
    RefreshableViewModel,
    RetryableViewModel,
    StatisticsViewModelListener {
    val filterBottomSheet: StatisticsFilterBottomSheetViewModel
    val filterSummary: StatisticsFilterSummaryViewModel
    val currentSection: StatsSectionViewModel
    val sectionSelector: TabListViewModel

    /**
     * columnId is nullable, so callers can switch sections without naming a column.
     */
    fun handleNewSelectedSection(index: Int, columnId: String?)
}
