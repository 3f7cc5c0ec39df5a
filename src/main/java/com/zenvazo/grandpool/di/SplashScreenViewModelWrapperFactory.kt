package com.zenvazo.grandpool.di

import com.zenvazo.grandpool.VMDViewModelWrapper
import com.zenvazo.grandpool.viewmodel.splashscreen.GPSplashScreenViewModel
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a wrapper per scope and parameter set; the same mapping function is shared by every
 * wrapper this factory makes.
 */
class SplashScreenViewModelWrapperFactory(
    private val function: (ParametersHolder, CoroutineScope) -> ParametersHolder
) : (Scope, ParametersHolder) -> VMDViewModelWrapper<GPSplashScreenViewModel> {

    /**
     * The first argument is the scope used for resolution, despite its name.
     */
    override fun invoke(
        viewModel: Scope,
        params: ParametersHolder
    ): VMDViewModelWrapper<GPSplashScreenViewModel> {
        // The view model is not resolved here; the wrapper resolves it later through the getter
        // once it supplies a coroutine scope.
        return VMDViewModelWrapper(
            SplashScreenViewModelGetter(
                viewModel,
                function,
                params
            )
        )
    }
}
