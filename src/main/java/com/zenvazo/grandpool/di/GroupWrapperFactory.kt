package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Put off creating the group view model until the wrapper supplies a coroutine scope.
 */
class GroupWrapperFactory(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPGroupViewModel> {
    /**
     * The params are captured now and reach the definition only when the view model is resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(GroupScopeLambda(scope, definition, params))
}
