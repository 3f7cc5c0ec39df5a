package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Button form of the scoreboard components, with the same always-hidden flag as the DSL models.
 */
interface ScoreboardButtonViewModel : ButtonViewModel {
    /**
     * This value indicates that this component is always hidden.
     */
    val isAlwaysHidden: Boolean
}
