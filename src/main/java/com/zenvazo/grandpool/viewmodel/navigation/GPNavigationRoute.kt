package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.deeplink.GPDeepLink
import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.draft.GPDraftNavigationData
import com.zenvazo.grandpool.viewmodel.moresection.rewards.GPRewardType
import com.zenvazo.grandpool.viewmodel.rostertrade.GPRosterTradeData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationRoute
import kotlinx.serialization.Serializable

@Serializable
sealed class GPNavigationRoute : VMDNavigationRoute {
    @Serializable
    class SplashScreen : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.SPLASH_SCREEN.value
    }

    @Serializable
    class WelcomeScreen : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.WELCOME_SCREEN.value
    }

    @Serializable
    class Root : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.ROOT.value
    }

    @Serializable
    class PoolHub(val deepLink: GPDeepLink.PoolHub? = null) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.POOL_HUB.value
    }

    @Serializable
    class MoreSection : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.MORE_SECTION.value
    }

    @Serializable
    class RulesInfoSection : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.RULES_INFO.value
    }

    @Serializable
    class DraftMethod : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.DRAFT_METHOD.value
    }

    @Serializable
    data class Draft(val data: GPDraftNavigationData) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.DRAFT.value
    }

    @Serializable
    data class RosterTrade(val rosterTradeData: GPRosterTradeData) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.ROSTER_TRADE.value
    }

    @Serializable
    data class Rewards(val rewardType: GPRewardType) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.REWARDS.value
    }

    @Serializable
    class CreatePooler : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.CREATE_POOLER.value
    }

    @Serializable
    class DraftSummary(val data: GPDraftNavigationData) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.DRAFT_SUMMARY.value
    }

    @Serializable
    class ManageNotificationPreferences : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.MANAGE_NOTIFICATION_PREFERENCES.value
    }

    @Serializable
    data class Dialog(val dialogData: GPDialogData) : GPNavigationRoute() {
        override val name: String = GPRootNavigationRouteName.DIALOG.value
    }
}
