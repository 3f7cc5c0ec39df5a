package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.utils.GPDelayHelper
import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import kotlin.time.Duration
import org.koin.core.annotation.Single

@Single
class GPSplashScreenUseCaseImpl(
    private val poolHubUseCase: GPPoolHubUseCase,
) : GPSplashScreenUseCase {

    override suspend fun getNextRoute(duration: Duration): GPRootNavigationRouteName {
        // The wait comes before the route lookup, so the splash stays visible at least as long as
        // the helper requires.
        GPDelayHelper(duration).run {
            delayResponseIfNeeded()
        }
        return poolHubUseCase.getRoute()
    }
}
