package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Untyped form of the wrapper factories; the wrapper holds Any, so callers must cast the resolved
 * view model.
 */
class ViewModelWrapperFactory(
    private val holderFactory: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<Any> {
    /**
     * The params are captured now and combined with the coroutine scope only when resolution
     * happens.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(ViewModelScopeLambda(scope, holderFactory, params))
}
