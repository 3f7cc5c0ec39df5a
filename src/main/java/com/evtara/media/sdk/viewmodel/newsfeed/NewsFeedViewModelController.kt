package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Binds the feed navigation delegate type to the base feed view model.
 */
abstract class NewsFeedViewModelController : BaseViewModelController<FeedNavigationDelegate, BaseFeedViewModel>()
