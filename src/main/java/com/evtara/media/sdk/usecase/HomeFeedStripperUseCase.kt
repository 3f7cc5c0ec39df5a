package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel

import org.reactivestreams.Publisher

/**
 * Trims feed content to the current width break.
 */
interface HomeFeedStripperUseCase {
    /**
     * Returns a reduced list of models and re-emits when the width break changes.
     */
    fun stripExtraArticles(
        newsModels: List<HomeFeedNewsModel>,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<List<HomeFeedNewsModel>>
}
