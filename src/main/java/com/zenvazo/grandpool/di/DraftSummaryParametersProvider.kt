package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

// Builds the parameters for the draft summary view model from the incoming holder and the coroutine scope.
class DraftSummaryParametersProvider(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {
    /**
     * The definition runs on each call, so every resolution builds a fresh holder bound to the
     * coroutine scope given at construction.
     */
    override fun invoke() = definition(holder, scope)
}
