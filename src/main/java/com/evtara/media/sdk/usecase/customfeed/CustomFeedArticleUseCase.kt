package com.evtara.media.sdk.usecase.customfeed

import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.dapi.ItemModel

/**
 * Maps a news item into Custom Feed article view data.
 */
interface CustomFeedArticleUseCase {
    fun buildViewData(newModel: ItemModel.NewsModel, logoType: LogoType): CustomFeedArticleViewData
}
