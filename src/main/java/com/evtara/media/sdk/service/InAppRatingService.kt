package com.evtara.media.sdk.service

import com.evtara.media.sdk.coroutines.SportsDispatchers
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Increases the app launch count kept for the in-app rating system
 */
@Factory
class InAppRatingService(
    private val userPreferencesUseCase: SurveyUserPreferencesRepository,
) : StartupService {

    /**
     * A new scope per instance; because the service is a Factory, each execute call runs in a
     * scope that is never cancelled.
     */
    private val coroutineScope = MainScope()

    override fun execute() {
        // Preference storage is written on the IO dispatcher to keep disk work off the main
        // thread.
        coroutineScope.launch(SportsDispatchers.IO) {
            userPreferencesUseCase.increaseAppLaunch()
        }
    }
}
