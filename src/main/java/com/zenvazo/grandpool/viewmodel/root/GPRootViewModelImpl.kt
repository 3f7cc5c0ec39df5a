package com.zenvazo.grandpool.viewmodel.root

import com.zenvazo.grandpool.usecase.GPRootUseCase
import com.zenvazo.grandpool.viewmodel.navigation.GPNavigationRoute
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationControllerImpl
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModelImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.logger.Logger

/**
 * App root.
 *
 * @param logger [Logger].
 * @param rootUseCase [App root use case][GPRootUseCase].
 * @param navigationData Data that composes this navigation.
 * @param navigationDelegate [GPRootNavigationDelegate]
 * @param coroutineScope [CoroutineScope] to use for asynchronous operations.
 */
internal class GPRootViewModelImpl(
    logger: Logger,
    rootUseCase: GPRootUseCase,
    navigationData: GPRootNavigationData,
    navigationDelegate: GPRootNavigationDelegate,
    coroutineScope: CoroutineScope
) : VMDNavigationHostViewModelImpl<GPNavigationRoute>(coroutineScope), GPRootViewModel {
    /**
     * Declared before init so it is computed before the starting route is built.
     */
    private val routeName: GPRootNavigationRouteName = rootUseCase.getStartingRoute(navigationData)
    override val navigationController: GPRootNavigationControllerImpl
    override val initialRoute: GPNavigationRoute

    init {
        // Must be assigned before createRoute below uses it.
        navigationController = GPRootNavigationControllerImpl(logger, this, navigationDelegate)
        // initialRoute is fixed once here from the use case's route name and the optional deep
        // link.
        initialRoute = navigationController.createRoute(routeName, deepLink = navigationData.deepLink)
    }
}
