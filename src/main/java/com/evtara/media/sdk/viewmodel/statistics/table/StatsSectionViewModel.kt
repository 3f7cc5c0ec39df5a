package com.evtara.media.sdk.viewmodel.statistics.table

import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * A section is a list of stats tables, each rendered by its own StatsTableViewModel.
 */
interface StatsSectionViewModel : ListViewModel<StatsTableViewModel>
