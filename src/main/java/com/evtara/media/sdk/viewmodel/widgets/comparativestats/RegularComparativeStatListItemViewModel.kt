package com.evtara.media.sdk.viewmodel.widgets.comparativestats

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Stat row with left and right values, a title and a comparison bar.
 */
interface RegularComparativeStatListItemViewModel : ComparativeStatListItemViewModel {
    val leftLabel: LabelViewModel
    val rightLabel: LabelViewModel
    val title: LabelViewModel
    val statBar: ComparativeStatBarViewModel
}
