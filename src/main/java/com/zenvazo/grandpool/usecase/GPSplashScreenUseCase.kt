package com.zenvazo.grandpool.usecase

import com.zenvazo.grandpool.viewmodel.navigation.GPRootNavigationRouteName
import kotlin.time.Duration

interface GPSplashScreenUseCase {
    /**
     * Suspends for up to the given duration before deciding where the splash screen goes.
     */
    suspend fun getNextRoute(duration: Duration): GPRootNavigationRouteName
}
