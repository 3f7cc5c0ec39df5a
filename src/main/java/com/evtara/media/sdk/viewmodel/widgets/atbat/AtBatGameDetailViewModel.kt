package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One count row, for example balls, with a label and a list of coloured circles.
 */
interface AtBatGameDetailViewModel : ViewModel {

    val title: LabelViewModel
    val circles: ListViewModel<AtBatCircleListItemViewModel>
}
