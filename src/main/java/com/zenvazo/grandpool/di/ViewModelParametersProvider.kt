package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

class ViewModelParametersProvider(
    private val holderFactory: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {
    /**
     * Each call runs the holder factory again, so every resolution gets a new holder bound to this
     * scope.
     */
    override fun invoke() = holderFactory(holder, scope)
}
