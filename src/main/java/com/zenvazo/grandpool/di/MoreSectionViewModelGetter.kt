package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.moresection.GPMoreSectionViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter handed to the wrapper; each call resolves the more section view model from the scope.
 */
class MoreSectionViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPMoreSectionViewModel {

    /**
     * Parameters reach the resolution lazily through the provider, bound to this coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPMoreSectionViewModel {
        return scope.get(
            GPMoreSectionViewModel::class,
            null,
            MoreSectionParamsProvider(function, holder, coroutineScope)
        )
    }
}
