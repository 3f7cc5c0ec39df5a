package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPRewardItemData
import kotlinx.coroutines.flow.Flow

interface GPRewardsUseCase {
    /**
     * Each emission is the full current list from configuration.
     */
    fun getRewards(): Flow<List<GPRewardItemData>>
}
