package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.FeedWidgetModel

/**
 * Widget-level feed model that carries its news items alongside the promo level and item count.
 */
internal data class HomeFeedWidgetNewsModel(
    override val newsModel: FeedWidgetModel,
    override val promoLevel: Int,
    override val numberOfItems: Int,
    val items: List<HomeFeedItemNewsModel>
) : HomeFeedNewsModel
