package com.evtara.media.sdk.viewmodel.scoreboard.listitems

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * The message text doubles as the item id, so two empty items with the same text compare as
 * identical.
 */
class ScoreboardEmptyListItemViewModelImpl(text: String) : ScoreboardEmptyListItemViewModel, MutableViewModel() {

    override val title: LabelViewModel = MutableRawValueLabelViewModel(rawText = text)
    override val image: ImageViewModel = MutableRawValueImageViewModel(rawImageResource = ZenvaZoImageResources.CALENDAR)
    override var comparableId: String = text

    /**
     * Content equality is the same test as id equality here: any empty list item with the same id
     * matches, and any other row type never does.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true
        return when (other) {
            is ScoreboardEmptyListItemViewModel -> this.comparableId == other.comparableId
            else -> false
        }
    }
}
