package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class WelcomeScreenScopeLambda(
    private val scope: Scope,
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPWelcomeScreenViewModel {
    /**
     * Resolved by type with no qualifier; a new parameters provider is made for each coroutine
     * scope passed in.
     */
    override fun invoke(coroutineScope: CoroutineScope) = this.scope.get<GPWelcomeScreenViewModel>(
        GPWelcomeScreenViewModel::class,
        null,
        WelcomeScreenParametersProvider(definition, holder, coroutineScope)
    )
}
