package com.evtara.media.sdk.viewmodel.betting.betslippage.content

/**
 * Marker for the pending state; it adds no members beyond the content view model.
 */
interface BetSlipPagePendingContentViewModel : BetSlipPageContentViewModel
