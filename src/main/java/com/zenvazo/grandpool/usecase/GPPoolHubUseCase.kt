package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName

interface GPPoolHubUseCase {
    /**
     * Decides which root screen to open from the stored token and, when signed in, the user's
     * pooler.
     */
    suspend fun getRoute(): GPRootNavigationRouteName
}
