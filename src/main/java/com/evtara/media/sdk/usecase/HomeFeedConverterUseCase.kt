package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel
import org.reactivestreams.Publisher

/**
 * The width break is a Publisher, so the converted widgets can be emitted again when the width
 * changes.
 */
interface HomeFeedConverterUseCase {
    /**
     * Converts the news models into home feed widgets for the given device width break
     */
    fun convertWidgets(
        newsModels: List<HomeFeedNewsModel>,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<List<HomeFeedNewsModel>>
}
