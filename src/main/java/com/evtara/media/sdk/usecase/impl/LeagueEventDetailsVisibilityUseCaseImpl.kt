package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.repository.LeagueEventDetailsVisibilityRepository
import com.evtara.media.sdk.repository.SurveyUserPreferencesRepository
import com.evtara.media.sdk.usecase.LeagueEventDetailsVisibilityUseCase
import org.koin.core.annotation.Single

@Single
internal class LeagueEventDetailsVisibilityUseCaseImpl(
    private val leagueEventDetailsVisibilityRepository: LeagueEventDetailsVisibilityRepository,
    private val surveyUserPreferencesRepository: SurveyUserPreferencesRepository
) : LeagueEventDetailsVisibilityUseCase {

    override fun setVisibility(isVisible: Boolean) {
        leagueEventDetailsVisibilityRepository.setVisibility(isVisible)
        if (isVisible) {
            // The survey counter counts only openings; hiding the details never decrements it.
            surveyUserPreferencesRepository.increaseNumberOfGamePageOpened()
        }
    }
}
