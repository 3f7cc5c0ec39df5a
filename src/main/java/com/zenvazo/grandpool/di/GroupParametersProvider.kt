package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * Each call runs the definition again with the captured holder and coroutine scope.
 */
class GroupParametersProvider(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {
    override fun invoke() = definition(holder, scope)
}
