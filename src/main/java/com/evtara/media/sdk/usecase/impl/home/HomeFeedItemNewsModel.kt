package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData

/**
 * A [HomeFeedNewsModel] that contains exactly one item.
 */
data class HomeFeedItemNewsModel(
    /**
     * The unique ID of the item represented by this news model.
     */
    val id: String,

    /**
     * The type of article represented and a list of [ItemModel] objects.
     */
    override val newsModel: ItemModel.NewsModel,

    /**
     * The promotion level represented by this news model.
     */
    override val promoLevel: Int,

    /**
     * The number of items that belong to the same promotion level.
     */
    override val numberOfItems: Int,

    /**
     * The id of the papi collection the item comes from.
     */
    val papiCollectionId: String? = null,

    /**
     * The data necessary for the analytics associated with the video player page widget.
     */
    val videoWidgetAnalyticsData: VideoPlayerPageNavigationData.VideoWidgetAnalyticsData? = null,

    /**
     * The data necessary for the analytics associated with the video player page.
     */
    val videoAnalyticsData: VideoPlayerPageNavigationData.VideoAnalyticsData? = null
) : HomeFeedNewsModel
