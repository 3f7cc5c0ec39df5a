package com.evtara.media.sdk.service

import com.evtara.media.sdk.usecase.betting.BetSlipClearingUseCase
import org.koin.core.annotation.Factory

/**
 * Maintains the bet slip up-to-date
 */
@Factory
class BetSlipService(
    private val betSlipClearingUseCase: BetSlipClearingUseCase,
) : StartupService {
    /**
     * Runs on every startup to drop old bets from the slip.
     */
    override fun execute() {
        betSlipClearingUseCase.cleanupOldBets()
    }
}
