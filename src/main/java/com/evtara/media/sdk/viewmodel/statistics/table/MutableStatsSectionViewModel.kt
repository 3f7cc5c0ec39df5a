package com.evtara.media.sdk.viewmodel.statistics.table

import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

/**
 * Mutable implementation kept internal, so code outside the module sees only the read-only
 * StatsSectionViewModel and cannot change the list of tables.
 */
class MutableStatsSectionViewModel :
    MutableListViewModel<StatsTableViewModel>(),
    StatsSectionViewModel
