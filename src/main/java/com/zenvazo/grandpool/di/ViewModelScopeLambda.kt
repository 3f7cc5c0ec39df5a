package com.zenvazo.grandpool.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Generic form of the scope lambdas; resolves whatever view model type is requested.
class ViewModelScopeLambda(
    private val scope: Scope,
    private val holderFactory: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> Any {
    /**
     * The lookup is by Any with no qualifier, so it finds only a definition registered under Any
     * itself.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<Any>(
        Any::class,
        null,
        ViewModelParametersProvider(holderFactory, holder, coroutineScope)
    )
}
