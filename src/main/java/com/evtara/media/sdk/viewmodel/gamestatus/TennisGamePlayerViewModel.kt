package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Per-player row of a tennis scoreboard.
 */
interface TennisGamePlayerViewModel : ViewModel {
    val flagImage: ImageViewModel
    val name: LabelViewModel
    val seed: LabelViewModel
    val hasServe: ImageViewModel
    /**
     * One label per set, in set order.
     */
    val score: ListViewModel<LabelListItemViewModel>
}
