package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a wrapper per scope and parameter set, sharing one mapping function across all wrappers.
 */
class MoreSectionViewModelWrapperFactory(
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPMoreSectionViewModel> {

    /**
     * The first argument is the scope used for resolution, despite its name.
     */
    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder
    ): VMDViewModelWrapper<GPMoreSectionViewModel> {
        // Resolution is deferred until the wrapper calls the getter with a coroutine scope.
        return VMDViewModelWrapper(
            MoreSectionViewModelGetter(
                viewModel,
                function,
                params
            )
        )
    }
}
