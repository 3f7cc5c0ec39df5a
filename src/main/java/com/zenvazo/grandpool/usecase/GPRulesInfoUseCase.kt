package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.configuration.GPRuleInfoItemData
import kotlinx.coroutines.flow.Flow

interface GPRulesInfoUseCase {
    /**
     * Emits the rules list from the more screen configuration, once per configuration emission.
     */
    fun getRulesInfo(): Flow<List<GPRuleInfoItemData>>
}
