package com.evtara.media.sdk.usecase.tutorial

import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.tutorial.mapping.TutorialConfigMappingUseCase
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData
import org.koin.core.annotation.Single

/**
 * Koin keeps one shared instance of this class.
 */
@Single
class BetSlipTutorialUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val tutorialConfigMappingUseCase: TutorialConfigMappingUseCase
): BetSlipTutorialUseCase {

    /**
     * The configuration is fetched again on each call, because nothing is cached here.
     */
    override fun getViewData(): TutorialViewData =
        tutorialConfigMappingUseCase.getViewData(
            configurationUseCase.betSlipTutorialConfig
        )
}
