package com.evtara.media.sdk.usecase

import kotlinx.coroutines.flow.Flow

interface ManageFavouritesOnboardingUseCase {
    fun setManageFavouritesOnboardingCompleted()
    /**
     * A cold Flow, so each collector sees the current onboarding state.
     */
    fun shouldDisplayManageFavouritesOnboarding(): Flow<Boolean>
}
