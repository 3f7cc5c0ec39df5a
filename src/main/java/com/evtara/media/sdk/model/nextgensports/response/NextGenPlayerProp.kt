package com.evtara.media.sdk.model.nextgensports.response

import com.evtara.media.sdk.model.datacrunch.Player
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable

@Serializable
data class NextGenPlayerProp(
    val player: Player,
    val betId: Int? = null,
    val marketId: String? = null,
    val bettingLine: String? = null,
    val total: Double? = null,
    val overBetId: Int? = null,
    val overBettingLine: String? = null,
    val underBetId: Int? = null,
    val underBettingLine: String? = null
) {
    /**
     * Returns null unless both marketId and betId are present; a bet is only addressable by the
     * pair, so a partial id yields no BetData.
     */
    fun betData(): BetData? {
        return marketId?.let { mId ->
            betId?.let { bId ->
                BetData(mId, bId)
            }
        }
    }

    /**
     * Pairs the shared marketId with the over selection; null if either is missing.
     */
    fun overBetData(): BetData? {
        return marketId?.let { mId ->
            overBetId?.let { oId ->
                BetData(mId, oId)
            }
        }
    }

    /**
     * Same market as the over side, but keyed by underBetId.
     */
    fun underBetData(): BetData? {
        return marketId?.let { mId ->
            underBetId?.let { uId ->
                BetData(mId, uId)
            }
        }
    }
}
