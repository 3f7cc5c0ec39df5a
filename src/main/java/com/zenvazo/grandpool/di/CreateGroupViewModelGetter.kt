package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.groups.GPCreateGroupViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter handed to the wrapper; each call resolves the create group view model from the scope.
 */
class CreateGroupViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPCreateGroupViewModel {

    /**
     * Parameters reach the resolution lazily through the provider, bound to this coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPCreateGroupViewModel {
        return scope.get(
            GPCreateGroupViewModel::class,
            null,
            CreateGroupParamsProvider(function, holder, coroutineScope)
        )
    }
}
