package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPRuleInfoItemData
import com.zenvazo.grandpool.coroutines.GPDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Single

@Single
class GPRulesInfoUseCaseImpl(private val configurationUseCase: GPConfigurationUseCase) : GPRulesInfoUseCase {

    override fun getRulesInfo(): Flow<List<GPRuleInfoItemData>> {
        return configurationUseCase.getConfiguration()
            .map {
                // Only the rules section is kept; the mapping runs on the default dispatcher, away
                // from the collector's thread.
                it.moreScreen.rulesInfo
            }.flowOn(GPDispatchers.Default)
    }
}
