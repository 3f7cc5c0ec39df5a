package com.evtara.media.sdk.viewmodel.tutorial

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.usecase.tutorial.BetSlipTutorialUseCase
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModelController

/**
 * Tutorial controller fed by the bet slip use case; all behavior is in the base controller.
 */
class BetSlipTutorialViewModelController(
    viewModelFactory: VMDViewModelFactory,
    tutorialUseCase: BetSlipTutorialUseCase,
) : TutorialViewModelController(viewModelFactory, tutorialUseCase)
