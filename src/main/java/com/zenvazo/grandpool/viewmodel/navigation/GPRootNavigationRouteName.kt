package com.zenvazo.grandpool.viewmodel.navigation

import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationRouteName

/**
 * Route names shared with the navigation library through value. The value strings need not match
 * the constant names, for example REWARDS maps to "RewardsScreen".
 */
enum class GPRootNavigationRouteName(
    override val value: String,
    val isExternal: Boolean = false
) : VMDNavigationRouteName {

    ROOT("ROOT"),
    CREATE_POOLER("CreatePooler"),
    DIALOG("Dialog"),
    DRAFT("Draft"),

    DRAFT_SUMMARY("DraftSummary"),
    DRAFT_METHOD("DraftMethod"),
    POOL_HUB("PoolHub"),
    WELCOME_SCREEN("WelcomeScreen"),
    MORE_SECTION("MoreSection"),
    SPLASH_SCREEN("SplashScreen"),
    REWARDS("RewardsScreen"),
    RULES_INFO("RulesInfoScreen"),
    ROSTER_TRADE("RosterTrade"),
    MANAGE_NOTIFICATION_PREFERENCES("ManageNotificationPreferences"),
    /**
     * The only entry marked external. The root controller hands it to the delegate rather than
     * building an in-app route.
     */
    EXTERNAL_BDU_ACCOUNT_WELCOME("ExternalAccountWelcome", true)
}
