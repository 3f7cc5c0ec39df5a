@file:JvmName("BetTypeKt")

package com.evtara.media.sdk.model.datacrunch

import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipOddType

/**
 * Only totals and spreads map to a bet slip odd type; every other bet type yields null.
 */
internal fun BetType.toOddType(): BetSlipOddType? {
    return when (this) {
        BetType.TOTAL -> BetSlipOddType.TOTAL
        BetType.SPREAD -> BetSlipOddType.SPREAD
        BetType.MONEYLINE,
        BetType.TOP_10,
        BetType.TOP_20,
        BetType.TO_WIN,
        BetType.UNKNOWN -> null

    }
}
