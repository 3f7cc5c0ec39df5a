package com.evtara.media.sdk.viewmodel.newsfeed

import com.evtara.media.sdk.viewmodel.common.BaseNavigationDelegate

interface FeedNavigationDelegate : BaseNavigationDelegate {
    /**
     * Receives the data for the manage-favourites screen as one serialized string.
     */
    fun navigateToManageFavourites(
        serializedData: String
    )
}
