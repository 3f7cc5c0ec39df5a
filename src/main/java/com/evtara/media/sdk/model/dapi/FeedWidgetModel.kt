package com.evtara.media.sdk.model.dapi

import kotlinx.serialization.Serializable

/**
 * Abstract and serializable, so concrete feed widgets must supply both item properties;
 * numberOfItems is declared separately and need not equal items.size.
 */
@Serializable
abstract class FeedWidgetModel : ItemModel.NewsModel() {
    abstract val numberOfItems: Int
    abstract val items: List<ItemModel.NewsModel>
}
