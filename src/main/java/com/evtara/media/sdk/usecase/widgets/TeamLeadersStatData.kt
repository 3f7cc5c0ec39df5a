package com.evtara.media.sdk.usecase.widgets

import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

data class TeamLeadersStatData(
    val title: String,
    val leftPlayer: Player,
    val rightPlayer: Player
) {
    /**
     * This nested Player is a view row for one side, distinct from the datacrunch Player model;
     * value is preformatted text, not a number.
     */
    data class Player(
        val imageUrl: String,
        val color: Color,
        val value: String,
        val name: String,
        val action: ViewModelAction
    )
}
