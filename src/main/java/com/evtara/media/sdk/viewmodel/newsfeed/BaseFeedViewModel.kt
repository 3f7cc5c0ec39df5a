package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Feed view model exposing a load state, the items with ads, and an empty view, and able to be
 * refreshed.
 */
interface BaseFeedViewModel : ViewModel, RefreshableViewModel {

    val state: Publisher<NewsFeedState>
    val rawData: Publisher<List<ItemModel>>
    val empty: EmptyViewModel

    /**
     * Indicates whether the newsFeedViewModel is a PagedNewsFeedViewModel
     */
    val isPaged: Boolean
}
