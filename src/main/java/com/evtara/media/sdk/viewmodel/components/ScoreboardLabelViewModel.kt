package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.LabelViewModel

/**
 * Label form of the scoreboard components with the same fixed flag.
 */
interface ScoreboardLabelViewModel : LabelViewModel {
    /**
     * This value indicates that this component is always hidden.
     */
    val isAlwaysHidden: Boolean
}
