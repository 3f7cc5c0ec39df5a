package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * Deferred parameter source for the splash screen view model; the mapping function runs only when
 * invoked, so each call builds a fresh holder from the same inputs.
 */
class SplashScreenParamsProvider(
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {

    override fun invoke(): ParametersHolder {
        // Runs the function on every invocation.
        return function(holder, scope)
    }
}
