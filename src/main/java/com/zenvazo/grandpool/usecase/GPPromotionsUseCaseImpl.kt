package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPRewardItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPPromotionsUseCaseImpl(
    private val configurationUseCase: GPConfigurationUseCase
) : GPPromotionsUseCase {

    /**
     * Same as prizes but reads the promotions list from the same more-screen configuration.
     */
    override fun getRewards(): Flow<List<GPRewardItemData>> {
        return configurationUseCase.getConfiguration().map {
            it.moreScreen.promotions
        }
    }
}
