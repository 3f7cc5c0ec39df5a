package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.welcomescreen.GPWelcomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Put off creating the welcome screen view model until the wrapper supplies a coroutine scope.
 */
class WelcomeScreenWrapperFactory(
    private val definition: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPWelcomeScreenViewModel> {
    /**
     * The Koin params are captured now and handed to the definition only when the view model is
     * resolved.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VMDViewModelWrapper(WelcomeScreenScopeLambda(scope, definition, params))
}
