package com.evtara.media.sdk.service

import org.koin.core.annotation.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Runs the critical services at startup
 */
@Single
class DefaultStartupService : KoinComponent, StartupService {
    private val smartId: SmartIdService by inject()

    private val inAppPurchase: InAppPurchaseService by inject()

    /**
     * Order matters only for synchronous work; the rating service launches its update
     * asynchronously, so it may finish after the later services.
     */
    override fun execute() {
        get<BetSlipService>().execute()
        get<InAppRatingService>().execute()
        get<LocalNotificationSchedulerService>().execute()
        smartId.execute()
        inAppPurchase.execute()
    }
}
