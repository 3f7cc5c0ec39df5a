package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.moresection.rulesInfo.GPRulesInfoViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter for the rules info view model; each call resolves it again from the scope.
 */
class RulesInfoViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPRulesInfoViewModel {

    /**
     * Parameters reach the resolution lazily through the provider, bound to this coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPRulesInfoViewModel {
        return scope.get(
            GPRulesInfoViewModel::class,
            null,
            RulesInfoParamsProvider(function, holder, coroutineScope)
        )
    }
}
