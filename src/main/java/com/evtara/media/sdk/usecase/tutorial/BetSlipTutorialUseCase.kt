package com.evtara.media.sdk.usecase.tutorial

/**
 * This separate interface lets injection bind the bet slip tutorial apart from other tutorials.
 */
interface BetSlipTutorialUseCase: TutorialUseCase
