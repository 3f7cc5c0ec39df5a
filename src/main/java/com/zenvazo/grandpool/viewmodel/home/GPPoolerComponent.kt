package com.zenvazo.grandpool.viewmodel.home

import com.zenvazo.grandpool.localization.GPKWordTranslation
import com.zenvazo.grandpool.usecase.GPHomeTabUseCase
import com.zenvazo.grandpool.usecase.viewdata.GPPoolerViewData
import com.zenvazo.grandpool.viewmodel.navbar.GPNavBarViewModel
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationController
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTabViewModelImpl
import com.dralanor.trikot.datasources.flow.RetryableDataFlow
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.logger.Logger
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.TypeQualifier

open class GPPoolerComponent(
    buttonTitle: GPKWordTranslation,
    navBarTitle: GPKWordTranslation,
    logger: Logger,
    i18N: I18N,
    homeTabUseCase: GPHomeTabUseCase,
    tab: GPPoolHubTab,
    coroutineScope: CoroutineScope,
    rootNavigationController: GPRootNavigationController
) : GPPoolHubTabViewModelImpl(logger, i18N[buttonTitle], tab, coroutineScope, rootNavigationController), KoinComponent {

    /**
     * The pooler flow is built once here and shared with both the pooler view model and the nav
     * bar, so they read the same data and a retry on it reaches both.
     */
    val retryablePoolerData: RetryableDataFlow<GPPoolerViewData> = RetryableDataFlow(coroutineScope = coroutineScope, dataFlow = { getPoolerViewDataFlow(homeTabUseCase) })

    /**
     * Lazy injection lets the parameter block read retryablePoolerData from this instance, which
     * is already set by the time pooler is first read.
     */
    val pooler: GPHomePoolerViewModel by inject {
        poolerParameters(this, coroutineScope)
    }

    /**
     * Injected lazily with the GPHomeNavBarContent type qualifier, so the nav bar binding for this
     * content is resolved on first access rather than at construction.
     */
    override val navBar: GPNavBarViewModel by inject(qualifier = TypeQualifier(GPHomeNavBarContent::class)) {
        navBarParameters(navBarTitle, coroutineScope, this, rootNavigationController)
    }

    companion object {
        /**
         * Parameter order must match the order the nav bar definition reads them: title, scope,
         * pooler data, navigation controller.
         */
        private fun navBarParameters(navBarTitle: GPKWordTranslation,
                                     coroutineScope: CoroutineScope,
                                     poolerComponent: GPPoolerComponent,
                                     rootNavigationController: GPRootNavigationController) =

            parametersOf(navBarTitle, coroutineScope, poolerComponent.retryablePoolerData, rootNavigationController)

        /**
         * Order must match the pooler definition: the shared pooler data first, then the scope.
         */
        private fun poolerParameters(poolerComponent: GPPoolerComponent, coroutineScope: CoroutineScope) =
            parametersOf(poolerComponent.retryablePoolerData, coroutineScope)

        private fun getPoolerViewDataFlow(homeTabUseCase: GPHomeTabUseCase) =
            homeTabUseCase.getPoolerViewData()
    }
}
