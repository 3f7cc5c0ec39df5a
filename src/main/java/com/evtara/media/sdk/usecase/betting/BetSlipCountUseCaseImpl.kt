package com.evtara.media.sdk.usecase.betting

import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
internal class BetSlipCountUseCaseImpl(
    private val userPreferencesUseCase: UserPreferencesUseCase,
) : BetSlipCountUseCase {

    override fun getCount(): Flow<Int> {
        // Recomputes on every betting data change, e.g. slips with 2 and 3 bets give 5.
        return userPreferencesUseCase.getUserBettingDataFlow().map { userBettingData ->
            userBettingData.gameBettingSlips.map {
                it.value.bets.size
            }.sum()
        }
    }
}
