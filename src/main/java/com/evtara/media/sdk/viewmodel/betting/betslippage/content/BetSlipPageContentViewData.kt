package com.evtara.media.sdk.viewmodel.betting.betslippage.content

/**
 * Sealed, so every page content variant is declared in this module.
 */
sealed interface BetSlipPageContentViewData
