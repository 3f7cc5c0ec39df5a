package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Getter handed to the wrapper; each call with a coroutine scope resolves the splash screen view
 * model again from the scope.
 */
class SplashScreenViewModelGetter(
    private val scope: Scope,
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder,
    private val holder: ParametersHolder
) : (CoroutineScope) -> GPSplashScreenViewModel {

    /**
     * Resolves the view model in the given scope with no qualifier; parameters are built lazily
     * through the provider, tying them to the passed coroutine scope.
     */
    override fun invoke(coroutineScope: CoroutineScope): GPSplashScreenViewModel {
        return scope.get(
            GPSplashScreenViewModel::class,
            null,
            SplashScreenParamsProvider(function, holder, coroutineScope)
        )
    }
}
