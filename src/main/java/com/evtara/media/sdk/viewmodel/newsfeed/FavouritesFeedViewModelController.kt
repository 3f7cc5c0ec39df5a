package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.viewmodel.common.BaseViewModelController

/**
 * Binds the favourites feed view model to a FeedNavigationDelegate.
 */
abstract class FavouritesFeedViewModelController :
    BaseViewModelController<FeedNavigationDelegate, FavouritesFeedViewModel>()
