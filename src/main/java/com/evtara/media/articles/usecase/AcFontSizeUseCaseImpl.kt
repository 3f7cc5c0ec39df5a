package com.evtara.media.articles.usecase

import com.evtara.media.articles.model.AcFontSize
import com.evtara.media.articles.repository.AcUserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class AcFontSizeUseCaseImpl(
    private val acUserPreferencesRepository: AcUserPreferencesRepository
) : AcFontSizeUseCase {

    /**
     * Taken from the repository once at construction, so every collector shares the same source.
     */
    override val fontSizeFlow: Flow<AcFontSize> = acUserPreferencesRepository.fontSizeFlow

    override var fontSize: AcFontSize
        get() = acUserPreferencesRepository.fontSize
        set(fontSize) {
            acUserPreferencesRepository.fontSize = fontSize
        }

}
