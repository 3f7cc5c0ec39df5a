package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.viewmodel.highlights.list.HorizontalHighlightListViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import org.reactivestreams.Publisher

/**
 * Common contract for a game item in a list: title, live state, contrast and theme flags, plus its
 * highlight row.
 */
interface GameViewModel: ListItemViewModel {
    val eventTitle: LabelViewModel
    val lightContrast: Publisher<Boolean>
    val isLive: Publisher<Boolean>
    val styleTheme: Publisher<GameViewStyleTheme>
    val horizontalHighlightList: HorizontalHighlightListViewModel
}
