package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Put off creating the create pooler view model until the wrapper supplies a coroutine scope.
 */
class CreatePoolerWrapperFactory(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPCreatePoolerViewModel> {
    /**
     * The params are captured now and combined with the coroutine scope only when the view model
     * is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(CreatePoolerScopeLambda(scope, definition, params))
}
