package com.evtara.media.sdk.viewmodel.scoreboard

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class ScoreboardBlankGameViewModelImpl(val id: Int) :
    MutableViewModel(), ScoreboardBlankGameViewModel {
    /**
     * The id sets identity: two blank rows with the same id count as the same list item, e.g.
     * "ScoreboardBlankGame-3".
     */
    override var comparableId: String = "ScoreboardBlankGame-$id"

    /**
     * Content equality reduces to identity because a blank row has nothing else to show.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        if (other !is ScoreboardBlankGameViewModel) return false
        return comparableId == other.comparableId
    }
}
