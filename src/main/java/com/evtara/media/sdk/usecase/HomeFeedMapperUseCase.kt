package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.impl.home.HomeFeedNewsModel

import org.reactivestreams.Publisher

/**
 * Converts raw news models into home feed models for the current width break.
 */
interface HomeFeedMapperUseCase {
    /**
     * The result is a publisher, so the mapping can be redone when the width break changes.
     */
    fun mapHomeFeed(newsModels: List<ItemModel.NewsModel>, deviceWidthBreak: Publisher<DeviceWidthBreak>): Publisher<List<HomeFeedNewsModel>>
}
