package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationRoute
import kotlinx.serialization.Serializable

/**
 * Routes are serializable so a navigation stack can be saved and restored; each subclass carries
 * only the data needed to rebuild its screen, and its name comes from
 * GPPoolHubNavigationRouteName.
 */
@Serializable
sealed class GPPoolHubNavigationRoute : VMDNavigationRoute {

    /**
     * Root and CreateGroup are plain classes, so two instances never compare equal.
     */
    @Serializable
    class Root : GPPoolHubNavigationRoute() {
        override val name: String = GPPoolHubNavigationRouteName.ROOT.value
    }

    @Serializable
    data class Group(val groupId: Int) : GPPoolHubNavigationRoute() {
        override val name: String = GPPoolHubNavigationRouteName.GROUP.value
    }

    @Serializable
    class CreateGroup : GPPoolHubNavigationRoute() {
        override val name: String = GPPoolHubNavigationRouteName.CREATE_GROUP.value
    }

    @Serializable
    data class DalnoRix(val poolerId: Int) : GPPoolHubNavigationRoute() {
        override val name: String = GPPoolHubNavigationRouteName.POOLER_PROFILE.value
    }

    @Serializable
    data class Dialog(val dialogData: GPDialogData) : GPPoolHubNavigationRoute() {
        override val name: String = GPPoolHubNavigationRouteName.DIALOG.value
    }
}
