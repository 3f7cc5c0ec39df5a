package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Set through the hidden builders in the scoreboard DSL. Those builders also publish hidden as
 * true.
 */
interface ScoreboardListViewModel<T : ListItemViewModel> : ListViewModel<T> {
    /**
     * This value indicates that this component is always hidden.
     */
    val isAlwaysHidden: Boolean
}
