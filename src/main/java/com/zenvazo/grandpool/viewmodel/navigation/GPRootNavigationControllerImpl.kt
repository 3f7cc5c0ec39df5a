package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardType
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationControllerImpl
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Logger

/**
 * Root navigation controller that turns route names, deep links and typed data into
 * GPNavigationRoute values and pushes them on the host. Calls not overridden here go to
 * rootNavigationDelegate.
 */
class GPRootNavigationControllerImpl(
    private val logger: Logger,
    navigationHostViewModel: VMDNavigationHostViewModel<GPNavigationRoute>,
    private val rootNavigationDelegate: GPRootNavigationDelegate
) : VMDNavigationControllerImpl<GPNavigationRoute>(navigationHostViewModel),
    GPRootNavigationController,
    GPRootNavigationDelegate by rootNavigationDelegate,
    KoinComponent {

    /**
     * Every navigate method here ends in this override, so each push is logged with the route name
     * after the base controller has handled it.
     */
    override fun navigateToRoute(route: GPNavigationRoute, options: VMDNavigationOptions?) {
        super.navigateToRoute(route, options)
        logger.info("PoolHub -> Navigating to route ${route.name}")
    }

    private fun createDialogRoute(dialogData: GPDialogData): GPNavigationRoute =
        GPNavigationRoute.Dialog(dialogData)

    private fun createDraftMethodRoute(): GPNavigationRoute = GPNavigationRoute.DraftMethod()

    private fun createDraftRoute(data: GPDraftNavigationData): GPNavigationRoute =
        GPNavigationRoute.Draft(data)

    private fun createDraftSummaryRoute(data: GPDraftNavigationData): GPNavigationRoute =
        GPNavigationRoute.DraftSummary(data)

    /**
     * A null deep link opens the pool hub with no target; only createRoute passes one.
     */
    private fun createPoolHubRoute(deepLink: GPDeepLink.PoolHub? = null): GPNavigationRoute =
        GPNavigationRoute.PoolHub(deepLink)

    private fun createCreatePoolerRoute(): GPNavigationRoute = GPNavigationRoute.CreatePooler()

    private fun createRewardsRoute(type: GPRewardType): GPNavigationRoute =
        GPNavigationRoute.Rewards(type)

    private fun createRosterTradeRoute(rosterTradeData: GPRosterTradeData): GPNavigationRoute =
        GPNavigationRoute.RosterTrade(rosterTradeData)

    private fun createSplashScreenRoute(): GPNavigationRoute = GPNavigationRoute.SplashScreen()

    /**
     * Builds the first route for a route name; navigationOptions are not used here.
     */
    override fun createRoute(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions?,
        deepLink: GPDeepLink?
    ): GPNavigationRoute {
        // Only three names get their own route. Null, ROOT, DIALOG, DRAFT and every other name
        // fall back to the welcome screen.
        return when (navigationRouteItem) {

            GPRootNavigationRouteName.CREATE_POOLER -> {
                createCreatePoolerRoute()
            }

            GPRootNavigationRouteName.POOL_HUB -> {
                // A deep link of any other type is dropped here, so the pool hub opens with a null
                // link instead of failing.
                createPoolHubRoute(deepLink as? GPDeepLink.PoolHub)
            }

            GPRootNavigationRouteName.SPLASH_SCREEN -> {
                createSplashScreenRoute()
            }

            else -> createWelcomeScreenRoute()
        }
    }


    private fun createWelcomeScreenRoute(): GPNavigationRoute = GPNavigationRoute.WelcomeScreen()

    override fun navigateToCreatePooler(options: VMDNavigationOptions?) {
        return navigateToRoute(createCreatePoolerRoute(), options)
    }

    override fun navigateToDialog(dialogData: GPDialogData) {
        return navigateToRoute(createDialogRoute(dialogData))
    }

    override fun navigateToDraft(data: GPDraftNavigationData, options: VMDNavigationOptions?) {
        return navigateToRoute(createDraftRoute(data), options)
    }

    override fun navigateToDraftMethod(options: VMDNavigationOptions?) {
        return navigateToRoute(createDraftMethodRoute(), options)
    }

    override fun navigateToDraftSummary(data: GPDraftNavigationData, options: VMDNavigationOptions?) {
        return navigateToRoute(createDraftSummaryRoute(data), options)
    }

    /**
     * The options argument is not passed on here, so the base controller receives its default
     * options.
     */
    override fun navigateToManageNotificationPreferences(options: VMDNavigationOptions?) {
        return navigateToRoute(GPNavigationRoute.ManageNotificationPreferences())
    }

    /**
     * As with notification preferences, options are not passed on.
     */
    override fun navigateToMoreSection(options: VMDNavigationOptions?) {
        return navigateToRoute(GPNavigationRoute.MoreSection())
    }

    override fun navigateToPoolHub(options: VMDNavigationOptions?) {
        return navigateToRoute(createPoolHubRoute(), options)
    }

    override fun navigateToRewards(type: GPRewardType, options: VMDNavigationOptions?) {
        return navigateToRoute(createRewardsRoute(type), options)
    }

    override fun navigateToRosterTrade(
        rosterTradeData: GPRosterTradeData,
        options: VMDNavigationOptions?
    ) {
        return navigateToRoute(createRosterTradeRoute(rosterTradeData), options)
    }

    /**
     * As with notification preferences, options are not passed on.
     */
    override fun navigateToRulesInfo(options: VMDNavigationOptions?) {
        return navigateToRoute(GPNavigationRoute.RulesInfoSection())
    }

    /**
     * Unlike createRoute, an unhandled or null name does nothing here rather than falling back to
     * the welcome screen.
     */
    override fun navigateToScreen(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions?
    ) {
        when (navigationRouteItem) {
            GPRootNavigationRouteName.CREATE_POOLER -> navigateToCreatePooler(navigationOptions)
            GPRootNavigationRouteName.POOL_HUB -> navigateToPoolHub(navigationOptions)
            GPRootNavigationRouteName.WELCOME_SCREEN -> navigateToWelcomeScreen(navigationOptions)
            GPRootNavigationRouteName.SPLASH_SCREEN -> navigateToSplashScreen(navigationOptions)
            GPRootNavigationRouteName.DRAFT_METHOD -> navigateToDraftMethod(navigationOptions)
            // The external entry has no GPNavigationRoute, so it goes to the delegate and the
            // route log line is skipped.
            GPRootNavigationRouteName.EXTERNAL_BDU_ACCOUNT_WELCOME -> rootNavigationDelegate.navigateToBDUAccountWelcome()
            else -> {}
        }
    }

    override fun navigateToSplashScreen(options: VMDNavigationOptions?) {
        return navigateToRoute(createSplashScreenRoute(), options)
    }

    override fun navigateToWelcomeScreen(options: VMDNavigationOptions?) {
        return navigateToRoute(createWelcomeScreenRoute(), options)
    }
}
