package com.evtara.media.sdk.viewmodel.widgets.raceleaders

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Column header row for the race leaders list.
 */
interface RaceLeaderHeaderViewModel : ListItemViewModel {
    val position: LabelViewModel
    val driver: LabelViewModel
    val lap: LabelViewModel
    val total: LabelViewModel
}
