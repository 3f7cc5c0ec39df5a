package com.evtara.media.sdk.viewmodel.highlights.list

import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.highlights.item.VideoHighlightItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import org.reactivestreams.Publisher

/**
 * Placeholder row that stays hidden: both the row and its inner list publish hidden, and no
 * elements are ever set.
 */
internal class HiddenHorizontalHighlightListViewModel :
        MutableListItemViewModel(), HorizontalHighlightListViewModel {
    override var hidden: Publisher<Boolean> = true.just()
    override val list: ListViewModel<VideoHighlightItemViewModel> = list { configureHiddenList(this) }
    /**
     * The style has no visible effect because nothing in this row is shown.
     */
    override val cellStyle = VideoHighlightItemViewModel.CellStyle.REGULAR
    override val isAlwaysHidden = true

    /**
     * Hides the inner list as well so it stays invisible even if only the row's hidden flag were
     * ignored.
     */
    private fun configureHiddenList(model: MutableListViewModel<*>) {
        model.hidden = true.just()
    }
}
