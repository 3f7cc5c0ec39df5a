package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.ItemModel

/**
 * Shared view of a mapped feed entry, whether a single item or a widget.
 */
sealed interface HomeFeedNewsModel {
    val newsModel: ItemModel.NewsModel
    val promoLevel: Int
    val numberOfItems: Int
}
