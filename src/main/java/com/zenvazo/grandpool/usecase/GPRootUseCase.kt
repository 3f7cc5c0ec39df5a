package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationData

interface GPRootUseCase {
    /**
     * Chooses the first route from the navigation data passed at startup.
     */
    fun getStartingRoute(navigationData: GPRootNavigationData): GPRootNavigationRouteName
}
