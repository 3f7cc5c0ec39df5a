package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder

/**
 * The definition runs on every call, pairing the captured holder with this coroutine scope.
 */
class WelcomeScreenParametersProvider(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder,
    private val scope: CoroutineScope
) : () -> ParametersHolder {
    override fun invoke() = definition(holder, scope)
}
