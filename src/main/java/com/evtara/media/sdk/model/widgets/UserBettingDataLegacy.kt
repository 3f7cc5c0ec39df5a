package com.evtara.media.sdk.model.widgets

import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import kotlinx.serialization.Serializable

@Serializable
internal data class UserBettingDataLegacy(
    val gameBettingSlips: Map<String, BetsByCategoryLegacy>
) {
    fun toUserBettingData(): UserBettingData {
        // Bets from all categories merge into one set, so category grouping is lost and a bet
        // under two categories appears once.
        val gameBettingSlips = mapOf(*gameBettingSlips.map { gameBettingSlip ->
            gameBettingSlip.key to UserBettingData.GameBettingSlip(
                gameBettingSlip.value.betsByCategory.values.flatten().toSet(),
                gameBettingSlip.value.lastModifiedDateEpoch
            )
        }.toTypedArray())
        return UserBettingData(
            gameBettingSlips
        )
    }

    /**
     * Only the flattened bets and timestamp survive conversion.
     */
    @Serializable
    data class BetsByCategoryLegacy(
        val betsByCategory: Map<String, Set<BetData>>,
        val lastModifiedDateEpoch: Long
    )
}
