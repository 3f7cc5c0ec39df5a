package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * Deferred parameter source for the more section view model; the function runs only when invoked.
 */
class MoreSectionParamsProvider(
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        // Runs on every invocation, so the holder is rebuilt each time.
        return function(holder, scope)
    }
}
