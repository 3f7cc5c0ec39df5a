package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.createpooler.GPCreatePoolerViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CreatePoolerScopeLambda(
    private val scope: Scope,
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPCreatePoolerViewModel {
    /**
     * Resolved by type with no qualifier; the parameters are built from the coroutine scope handed
     * in here.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<GPCreatePoolerViewModel>(
        GPCreatePoolerViewModel::class,
        null,
        CreatePoolerParametersProvider(definition, holder, coroutineScope)
    )
}
