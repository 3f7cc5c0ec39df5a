package com.zenvazo.grandpool.viewmodel.navigation

import com.zenvazo.grandpool.viewmodel.dialog.GPDialogData
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationDelegate
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationControllerImpl
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationHostViewModel
import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import org.koin.core.component.KoinComponent
import org.koin.core.logger.Logger

/**
 * Root-level actions are forwarded to rootNavigationDelegate by delegation; only pool hub routes
 * are handled here.
 */
class GPPoolHubNavigationControllerImpl(
    private val logger: Logger,
    navigationHostViewModel: VMDNavigationHostViewModel<GPPoolHubNavigationRoute>,
    private val rootNavigationDelegate: GPRootNavigationDelegate,
) :
        VMDNavigationControllerImpl<GPPoolHubNavigationRoute>(navigationHostViewModel),
        GPPoolHubNavigationController,
        GPRootNavigationDelegate by rootNavigationDelegate,
        KoinComponent {

    /**
     * Every navigate helper funnels through here, so each route change is logged once, after the
     * host has been updated.
     */
    override fun navigateToRoute(route: GPPoolHubNavigationRoute, options: VMDNavigationOptions?) {
        super.navigateToRoute(route, options)
        logger.info("Root -> Navigating to route ${route.name}")
    }

    override fun navigateToGroup(id: Int, options: VMDNavigationOptions?) {
        navigateToRoute(createGroupRoute(id), options)
    }

    override fun navigateToCreateGroup(options: VMDNavigationOptions?) {
        navigateToRoute(createCreateGroupRoute(), options)
    }

    /**
     * Options are dropped, so a dialog always uses the host's default presentation.
     */
    override fun navigateToDialog(dialogData: GPDialogData) {
        navigateToRoute(createDialogRoute(dialogData))
    }

    override fun navigateToDalnoRix(id: Int, options: VMDNavigationOptions?) {
        navigateToRoute(createDalnoRixRoute(id), options)
    }

    /**
     * Each call builds a fresh route instance, so repeated navigation pushes distinct entries.
     */
    private fun createDialogRoute(dialogData: GPDialogData) =
        GPPoolHubNavigationRoute.Dialog(dialogData)

    private fun createGroupRoute(id: Int) =
        GPPoolHubNavigationRoute.Group(id)

    private fun createCreateGroupRoute() =
        GPPoolHubNavigationRoute.CreateGroup()

    private fun createDalnoRixRoute(id: Int) =
        GPPoolHubNavigationRoute.DalnoRix(id)
}
