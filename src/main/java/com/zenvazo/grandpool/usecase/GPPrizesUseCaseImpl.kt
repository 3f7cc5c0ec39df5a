package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPRewardItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPPrizesUseCaseImpl(
    private val configurationUseCase: GPConfigurationUseCase
) : GPPrizesUseCase {

    /**
     * Emits a new prize list each time the configuration flow emits, so collectors see updates
     * without re-subscribing.
     */
    override fun getRewards(): Flow<List<GPRewardItemData>> {
        return configurationUseCase.getConfiguration().map {
            it.moreScreen.prizes
        }
    }
}
