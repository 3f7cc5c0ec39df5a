package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardType
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationController
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import org.koin.core.component.KoinComponent

/**
 * Root-level controller; it also implements GPRootNavigationDelegate, so it can be handed to child
 * controllers as their delegate.
 */
interface GPRootNavigationController :
        VMDNavigationController<GPNavigationRoute>,
        GPRootNavigationDelegate,
        KoinComponent {

    /**
     * A null route name is accepted; the deep link, when given, travels with the created route.
     */
    fun createRoute(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions? = null,
        deepLink: GPDeepLink? = null
    ): GPNavigationRoute

    /**
     * Same nullable route name as createRoute; options default to null for host defaults.
     */
    fun navigateToScreen(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions? = null
    )

    /**
     * Takes no options, matching the pool hub dialog navigation.
     */
    fun navigateToDialog(dialogData: GPDialogData)

    fun navigateToRewards(
        type: GPRewardType,
        options: VMDNavigationOptions? = null
    )

    fun navigateToCreatePooler(options: VMDNavigationOptions? = null)
    fun navigateToRosterTrade(
        rosterTradeData: GPRosterTradeData,
        options: VMDNavigationOptions? = null
    )

    fun navigateToRulesInfo(options: VMDNavigationOptions? = null)

    /**
     * Draft and draft summary share GPDraftNavigationData, so both screens are built from the same
     * input.
     */
    fun navigateToDraft(
        data: GPDraftNavigationData,
        options: VMDNavigationOptions? = null
    )

    fun navigateToDraftMethod(options: VMDNavigationOptions? = null)

    fun navigateToDraftSummary(
        data: GPDraftNavigationData,
        options: VMDNavigationOptions? = null
    )

    fun navigateToSplashScreen(options: VMDNavigationOptions? = null)

    fun navigateToWelcomeScreen(options: VMDNavigationOptions? = null)

    fun navigateToMoreSection(options: VMDNavigationOptions? = null)

    fun navigateToManageNotificationPreferences(options: VMDNavigationOptions? = null)

    /**
     * Entry into the pool hub, whose own controller handles the routes inside it.
     */
    fun navigateToPoolHub(options: VMDNavigationOptions? = null)
}
