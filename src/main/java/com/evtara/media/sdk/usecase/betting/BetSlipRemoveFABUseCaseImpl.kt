package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import org.koin.core.annotation.Single

@Single
internal class BetSlipRemoveFABUseCaseImpl(
    private val userPreferencesUseCase: UserPreferencesUseCase
) : BetSlipRemoveFABUseCase {
    /**
     * Clears the stored betting selection first, then hides the button, so a hidden button never
     * keeps a stale selection.
     */
    override fun hideBetSlipFAB() {
        userPreferencesUseCase.clearBettingSelection()
        userPreferencesUseCase.setFanDuelBetSlipFABVisibility(false)
    }
}
