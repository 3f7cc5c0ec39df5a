package com.evtara.media.sdk.viewmodel.teamdetails

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * One row of a stats list: label, value and an optional ranking.
 */
interface StatViewModel : ListItemViewModel {
    val label: LabelViewModel
    val value: LabelViewModel
    val ranking: LabelViewModel
}
