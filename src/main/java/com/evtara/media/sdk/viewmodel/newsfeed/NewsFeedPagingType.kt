package com.evtara.media.sdk.viewmodel.newsfeed

/**
 * NONE is the default paging type in NewsFeedNavigationData.
 */
enum class NewsFeedPagingType {
    NONE,
    COUNT,
    OFFSET
}
