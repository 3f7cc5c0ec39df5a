package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a wrapper per scope and parameter set, sharing one mapping function across all wrappers.
 */
class RosterTradeViewModelWrapperFactory(
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPRosterTradeViewModel> {

    /**
     * The first argument is the scope used for resolution, despite its name.
     */
    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder
    ): VMDViewModelWrapper<GPRosterTradeViewModel> {
        // Resolution is deferred until the wrapper calls the getter with a coroutine scope.
        return VMDViewModelWrapper(
            RosterTradeViewModelGetter(
                viewModel,
                function,
                params
            )
        )
    }
}
