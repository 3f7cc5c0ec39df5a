package com.zenvazo.grandpool.viewmodel.home

import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationOptions
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationController
import com.zenvazo.grandpool.viewmodel.navigation.GPPoolHubNavigationRouteName
import com.zenvazo.grandpool.viewmodel.poolhub.GPPoolHubTab

/**
 * Leaves whatever the pool hub shows above its tabs (group, pooler profile...) so that the tab the user picked
 * is what shows.
 */
fun GPPoolHubNavigationController.popToTab(tab: GPPoolHubTab) =
    pop(options = VMDNavigationOptions(GPPoolHubNavigationRouteName.ROOT))
