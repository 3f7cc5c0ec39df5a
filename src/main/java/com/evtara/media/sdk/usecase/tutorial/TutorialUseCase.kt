package com.evtara.media.sdk.usecase.tutorial

import com.evtara.media.sdk.usecase.viewdata.TutorialViewData

/**
 * View data is returned directly, without a stream or DataState.
 */
interface TutorialUseCase {
    fun getViewData(): TutorialViewData
}
