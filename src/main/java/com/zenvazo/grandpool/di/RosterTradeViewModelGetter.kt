package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter handed to the wrapper; each call resolves the roster trade view model from the scope.
 */
class RosterTradeViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPRosterTradeViewModel {

    /**
     * Parameters reach the resolution lazily through the provider, bound to this coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPRosterTradeViewModel {
        return scope.get(
            GPRosterTradeViewModel::class,
            null,
            RosterTradeParamsProvider(function, holder, coroutineScope)
        )
    }
}
