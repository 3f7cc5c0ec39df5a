package com.evtara.media.sdk.viewmodel.widgets.betting

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One selectable tab showing over/under odds as open, closed and live rows plus the over, under
 * and total headers.
 */
interface OverUnderOddsTabViewModel : ViewModel {

    /**
     * True when the tab was not selected at creation; the hidden state then never changes.
     */
    val alwaysHidden: Boolean

    val openOverUnderOdds: OverUnderOddsViewModel
    val closedOverUnderOdds: OverUnderOddsViewModel
    val liveOverUnderOdds: OverUnderOddsViewModel

    val overImage: ImageViewModel
    val overTitle: LabelViewModel
    val overValue: LabelViewModel

    val underImage: ImageViewModel
    val underTitle: LabelViewModel
    val underValue: LabelViewModel

    val totalTitle: LabelViewModel
}
