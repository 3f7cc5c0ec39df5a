package com.evtara.media.sdk.viewmodel.betting.betslippage.content

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Sealed, so a when over page content can be exhaustive.
 */
sealed interface BetSlipPageContentViewModel : VMDViewModel
