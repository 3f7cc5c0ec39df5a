package com.evtara.media.sdk.viewmodel.statistics.table

import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.items.StatsTableItemViewData
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Exposes a table view data typed to item view data, with labels for its title and footer.
 */
interface StatsTableViewModel : ListItemViewModel {
    val emptyViewModel: EmptyViewModel
    val data: StatsTableViewData<StatsTableItemViewData>
    val separatorVisible: Boolean
    val footerLabel: LabelViewModel
    val title: LabelViewModel
}
