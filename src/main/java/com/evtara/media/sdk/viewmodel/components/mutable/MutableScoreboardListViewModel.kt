package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ScoreboardListViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel

/**
 * List of any list item type, with an always-hidden flag defaulting to false.
 */
open class MutableScoreboardListViewModel<T: ListItemViewModel> : MutableListViewModel<T>(), ScoreboardListViewModel<T> {
    override var isAlwaysHidden = false
}
