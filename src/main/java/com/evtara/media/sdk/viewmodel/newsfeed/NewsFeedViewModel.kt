package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.model.dapi.ItemModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel

/**
 * The refreshable data is the list of news items.
 */
interface NewsFeedViewModel : BaseFeedViewModel, RefreshableDataViewModel<List<ItemModel.NewsModel>>
