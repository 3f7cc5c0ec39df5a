package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.resource.GPImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Status, value and arrow all derive from the sign of rankChange.
 */
data class ChangingRankViewData(val rankChange: Int) {
    val status =
        if (rankChange > 0) Status.UP
        else if (rankChange < 0) Status.DOWN
        else Status.NEUTRAL

    val value = when(status) {
        // Only positive changes need an explicit plus sign, e.g. 3 gives "+3".
        Status.UP -> "+$rankChange"
        // Negative numbers already carry their minus sign, e.g. -2 gives "-2".
        Status.DOWN -> rankChange.toString()
        // A zero change shows no text and no arrow.
        Status.NEUTRAL -> ""
    }

    val arrow = when(status) {
        Status.UP -> GPImageResource.ARROW_UP
        Status.DOWN -> GPImageResource.ARROW_DOWN
        Status.NEUTRAL -> VMDImageResource.none
    }

    enum class Status {
        UP, DOWN, NEUTRAL
    }
}
