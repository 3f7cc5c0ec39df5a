package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardType
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult

/**
 * No-op controller for previews: every navigation call is ignored, so preview screens can run
 * without a navigation host or delegate.
 */
class GPRootNavigationControllerPreview : GPRootNavigationController {
    override fun navigateToAppReview() {
    }

    override fun navigateToDialog(dialogData: GPDialogData) {
    }

    override fun pop(result: VMDNavigationResult?, options: VMDNavigationOptions?) {
    }

    override fun navigateToRoute(route: GPNavigationRoute, options: VMDNavigationOptions?) {
    }

    override fun dismissGP() {
    }

    override fun relaunchGP() {
    }

    /**
     * Reports success without opening anything, so callers that branch on the result follow the
     * success path in previews.
     */
    override fun navigateToComposeEmail(address: String): Boolean {
        return true
    }

    override fun navigateToBDUAccountWelcome() {
    }

    override fun navigateToCreateAccount() {
    }

    override fun navigateToDTCLogin() {
    }

    override fun navigateToWebBrowser(url: String) {
    }

    override fun navigateToRds() {
    }

    override fun navigateToCreatePooler(options: VMDNavigationOptions?) {

    }

    override fun navigateToPoolHub(options: VMDNavigationOptions?) {
    }

    override fun navigateToWelcomeScreen(options: VMDNavigationOptions?) {
    }

    override fun navigateToRewards(type: GPRewardType, options: VMDNavigationOptions?) {
    }

    override fun navigateToRosterTrade(
        rosterTradeData: GPRosterTradeData,
        options: VMDNavigationOptions?
    ) {
    }

    override fun navigateToDraft(
        data: GPDraftNavigationData,
        options: VMDNavigationOptions?
    ) {
    }

    override fun navigateToDraftMethod(options: VMDNavigationOptions?) {
    }

    override fun navigateToDraftSummary(
        data: GPDraftNavigationData,
        options: VMDNavigationOptions?
    ) {
    }

    override fun navigateToMoreSection(options: VMDNavigationOptions?) {
    }

    override fun navigateToRulesInfo(options: VMDNavigationOptions?) {
    }

    override fun navigateToManageNotificationPreferences(options: VMDNavigationOptions?) {
    }

    override fun navigateToSplashScreen(options: VMDNavigationOptions?) {
    }

    override fun navigateToScreen(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions?
    ) {
    }

    /**
     * Always returns the welcome screen, which matches the fallback in the real controller for
     * unknown names.
     */
    override fun createRoute(
        navigationRouteItem: GPRootNavigationRouteName?,
        navigationOptions: VMDNavigationOptions?,
        deepLink: GPDeepLink?
    ): GPNavigationRoute {
        return GPNavigationRoute.WelcomeScreen()
    }
}
