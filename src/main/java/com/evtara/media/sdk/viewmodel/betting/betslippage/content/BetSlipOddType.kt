package com.evtara.media.sdk.viewmodel.betting.betslippage.content

/**
 * Odds display formats; SPREAD and TOTAL sit beside the price formats AMERICAN and DECIMAL.
 */
enum class BetSlipOddType {
    SPREAD,
    TOTAL,
    AMERICAN,
    DECIMAL
}
