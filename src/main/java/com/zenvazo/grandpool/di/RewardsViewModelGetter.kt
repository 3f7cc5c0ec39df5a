package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardsViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter handed to the wrapper; each call resolves the rewards view model from the scope.
 */
class RewardsViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPRewardsViewModel {

    /**
     * Parameters reach the resolution lazily through the provider, bound to this coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPRewardsViewModel {
        return scope.get(
            GPRewardsViewModel::class,
            null,
            RewardsParamsProvider(function, holder, coroutineScope)
        )
    }
}
