package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * Lazily builds Koin parameters from the stored holder and coroutine scope, each time it is
 * invoked.
 */
internal class UnnamedParametersProvider(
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
