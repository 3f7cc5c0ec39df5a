package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.repository.UserPreferencesRepository
import com.evtara.media.sdk.usecase.ManageFavouritesOnboardingUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
internal class ManageFavouritesOnboardingUseCaseImpl(
    private val userPreferencesRepository: UserPreferencesRepository
) : ManageFavouritesOnboardingUseCase {

    /**
     * Writes the flag that makes shouldDisplayManageFavouritesOnboarding emit false.
     */
    override fun setManageFavouritesOnboardingCompleted() {
        userPreferencesRepository.setManageFavouritesOnboardingCompleted()
    }

    /**
     * Emits the inverse of the stored completion flag, so true means the onboarding still has to
     * be shown.
     */
    override fun shouldDisplayManageFavouritesOnboarding(): Flow<Boolean> =
        ShouldDisplayManageFavouritesOnboardingFlow(
            userPreferencesRepository.manageFavouritesOnboardingCompleted
        )
}
