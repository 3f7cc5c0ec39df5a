package com.evtara.media.sdk.viewmodel.scoreboard

import com.evtara.media.sdk.viewmodel.components.LabelListItemViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import org.reactivestreams.Publisher

/**
 * Section header row; the caller supplies comparableId, which must be unique among rows for list
 * diffing.
 */
class ScoreboardDividerViewModel(title: String, comparableId: String) :
    MutableLabelViewModel(), LabelListItemViewModel {
    override var text: Publisher<String> = just(title)

    override var comparableId: String = comparableId

    /**
     * Only the id is compared, so a new title under the same id reads as unchanged content.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoreboardDividerViewModel) return false
        return comparableId == other.comparableId
    }
}
