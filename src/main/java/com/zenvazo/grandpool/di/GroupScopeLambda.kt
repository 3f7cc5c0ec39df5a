package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.group.GPGroupViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GroupScopeLambda(
    private val scope: Scope,
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPGroupViewModel {
    /**
     * Resolved by type with no qualifier; the parameters come from the coroutine scope handed in
     * here.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<GPGroupViewModel>(
        GPGroupViewModel::class,
        null,
        GroupParametersProvider(definition, holder, coroutineScope)
    )
}
