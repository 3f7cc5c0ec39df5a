package com.evtara.media.sdk.viewmodel.gamestatus

import com.evtara.media.sdk.constants.Colors
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import org.reactivestreams.Publisher

class TeamTimeoutViewModelImpl(
    isAvailable: Boolean,
    teamColor: Color,
    defaultColor: Color = Colors.FOOTBALL_GAME_STATUS_TIMEOUT_DISABLED_HEX_COLOR
) : MutableViewModel(), TeamTimeoutViewModel {
    /**
     * Only the team or default color is used, chosen once at construction from isAvailable; it
     * never changes afterwards.
     */
    override var backgroundColor: Publisher<StateSelector<Color>> = if (isAvailable) {
        StateSelector(teamColor).just()
    } else {
        StateSelector(defaultColor).just()
    }

    // Identity for list diffing is derived from the background color publisher
    override var comparableId: String = backgroundColor.toString()
}
