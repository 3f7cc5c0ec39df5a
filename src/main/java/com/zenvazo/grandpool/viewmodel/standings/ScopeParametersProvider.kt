package com.zenvazo.grandpool.viewmodel.standings

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class ScopeParametersProvider<T>(
    private val state: GPPaginatedListState<T>,
) : () -> ParametersHolder {
    /**
     * Hands the list's coroutine scope to each loading item built by elementsFlow.
     */
    override fun invoke() =
        parametersOf(state.scope)
}
