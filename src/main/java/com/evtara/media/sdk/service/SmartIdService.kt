package com.evtara.media.sdk.service

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.extensions.throttleLatest
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.sdk.usecase.SmartIdUseCase
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Bridge between application state (foreground)
 * and Smart.Id: while analytics, personalization and advertisement consents
 * are all granted, attempts to re‑resolve user identity on foreground.
 * When any consent is missing, the use case cache is cleared instead.
 *
 * Lifecycle:
 * - Starts when the service is executed at application startup
 * - Throttles use case calls to at most once per minute.
 */
@Single(createdAtStart = true)
internal class SmartIdService(
    private val smartIdUseCase: SmartIdUseCase,
    private val applicationStatePublisher: ApplicationStatePublisher,
    private val consentService: ConsentService,
) : StartupService {
    /**
     * The scope is never cancelled here, so collection lasts for the life of the process.
     */
    private val scope = MainScope()

    override fun execute() {
        scope.launch {
            // combine waits until each of the three consent flows has emitted once. collectLatest
            // cancels the previous handleConsent when any consent changes, which stops the
            // foreground collection when consent is lost.
            combine(consentService.analyticsConsent, consentService.personalizationConsent, consentService.advertisementConsent) { all -> all.all { it } }.collectLatest { hasAllConsent ->
                handleConsent(hasAllConsent)
            }
        }
    }

    private suspend fun handleConsent(hasAllConsent: Boolean) {
        if (hasAllConsent) {
            // This suspends for as long as consent stays granted, and only the next consent change
            // cancels it. Duplicate states are dropped, so only a transition into FOREGROUND
            // counts.
            applicationStatePublisher.asFlow()
                .distinctUntilChanged()
                .filter { it == ApplicationState.FOREGROUND }
                .throttleLatest(1.minutes)
                .collectLatest {
                    // The resolve call runs off the main scope's dispatcher. A newer foreground
                    // event cancels a resolve that is still running.
                    withContext(SportsDispatchers.IO) {
                        smartIdUseCase.tryResolveSmartId()
                    }
                }
        } else {
            // Runs once each time consent drops from the full set.
            smartIdUseCase.clearCache()
        }
    }
}
