package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * Lazily builds the Koin parameters for one view model from the original holder and its coroutine
 * scope.
 */
internal class PoolHubParametersProvider(
    private val function: Function2<ParametersHolder?, CoroutineScope?, Any?>,
    private val holder: ParametersHolder?,
    private val scope: CoroutineScope
) : Function0<ParametersHolder> {
    override operator fun invoke(): ParametersHolder {
        // Throws ClassCastException if function returns anything other than a ParametersHolder,
        // including null.
        return function(holder, scope) as ParametersHolder
    }
}
