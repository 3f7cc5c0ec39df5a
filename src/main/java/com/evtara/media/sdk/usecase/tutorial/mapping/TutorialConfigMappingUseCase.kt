package com.evtara.media.sdk.usecase.tutorial.mapping

import com.evtara.media.sdk.model.configuration.tutorial.TutorialConfiguration
import com.evtara.media.sdk.usecase.viewdata.TutorialViewData

/**
 * Turns a TutorialConfiguration into the view data the tutorial displays.
 */
interface TutorialConfigMappingUseCase {
    fun getViewData(config: TutorialConfiguration): TutorialViewData
}
