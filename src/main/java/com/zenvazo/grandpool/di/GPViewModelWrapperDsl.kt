package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier

/**
 * Registers a VMDViewModelWrapper under the qualifier of T: the wrapped T is resolved with the parameters that
 * [parameters] builds from the caller's ones and the wrapper's coroutine scope.
 */
inline fun <reified T : Any> Module.viewModelWrapper(
    noinline parameters: (ParametersHolder, CoroutineScope) -> ParametersHolder
) {
    // This qualifier must match the TypeQualifier that koinVmdViewModel uses to find the wrapper;
    // T is built inside the wrapper with its scope.
    viewModel(TypeQualifier(T::class)) { params ->
        VMDViewModelWrapper { coroutineScope -> get<T> { parameters(params, coroutineScope) } }
    }
}
