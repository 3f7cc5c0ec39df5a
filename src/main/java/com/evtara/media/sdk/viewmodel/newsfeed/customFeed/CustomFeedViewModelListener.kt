package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.viewmodel.widgets.ArticleViewModelListener

/**
 * Adds the manage-favourites route to the article callbacks.
 */
interface CustomFeedViewModelListener : ArticleViewModelListener {
    fun navigateToManageFavourites()
}
