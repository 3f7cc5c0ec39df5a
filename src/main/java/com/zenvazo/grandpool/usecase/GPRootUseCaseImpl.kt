package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.model.GPToken
import com.zenvazo.grandpool.repository.GPTokenRepository
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import com.zenvazo.grandpool.viewmodel.root.GPRootNavigationData
import org.koin.core.annotation.Single

@Single
class GPRootUseCaseImpl(
    private val tokenRepository: GPTokenRepository
) : GPRootUseCase {
    override fun getStartingRoute(navigationData: GPRootNavigationData): GPRootNavigationRouteName {
        return when {
            // The splash is bypassed when asked for or when a deep link is pending; a stored token
            // value then leads to the pool hub, otherwise to the welcome screen.
            navigationData.skipSplash || navigationData.deepLink != null -> if (tokenRepository.getCurrentToken() is GPToken.Value)
                GPRootNavigationRouteName.POOL_HUB else GPRootNavigationRouteName.WELCOME_SCREEN

            else -> GPRootNavigationRouteName.SPLASH_SCREEN
        }
    }
}
