package com.evtara.media.sdk.viewmodel.widgets.advancedbetting

import kotlinx.serialization.Serializable

@Serializable
data class BetData(val marketId: String, val betId: Int) {
    /**
     * Renders as "marketId:betId", for example marketId "m1" with betId 3 gives "m1:3".
     */
    override fun toString(): String {
        return "$marketId:$betId"
    }
}
