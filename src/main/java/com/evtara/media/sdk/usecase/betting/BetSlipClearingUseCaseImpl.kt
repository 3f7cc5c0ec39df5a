package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.model.widgets.UserBettingData
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import korlibs.time.TimeSpan
import korlibs.time.days
import kotlinx.datetime.Clock
import org.koin.core.annotation.Single

@Single
internal class BetSlipClearingUseCaseImpl(
    private val userPreferencesUseCase: UserPreferencesUseCase,
) : BetSlipClearingUseCase {
    companion object {
        /**
         * Slips untouched for seven days or more are dropped on cleanup.
         */
        private val retentionPeriod = 7.days
    }

    override fun cleanupOldBets() {
        val currentDate = Clock.System.now().toEpochMilliseconds().toDouble()
        val retainedBets = userPreferencesUseCase.getUserBettingData()
            .gameBettingSlips
            .filter { (TimeSpan(currentDate - it.value.lastModifiedDateEpoch) < retentionPeriod) && it.value.bets.isNotEmpty() }
        // Overwrites the stored betting data with only the retained slips.
        userPreferencesUseCase.updateBettingSelection(UserBettingData(gameBettingSlips = retainedBets))
    }
}
