package com.evtara.media.sdk.viewmodel.widgets.trackinfo

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One labelled row of the track info widget: a title and its value.
 */
interface TrackInfoItemViewModel : ViewModel {
    val title: LabelViewModel
    val value: LabelViewModel
}
