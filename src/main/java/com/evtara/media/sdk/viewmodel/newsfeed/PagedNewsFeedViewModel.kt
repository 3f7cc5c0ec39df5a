package com.evtara.media.sdk.viewmodel.newsfeed

/**
 * Interface designed specifically for paged news feeds. These view models use a page value
 * that is incremented when calling [nextPage].
 */
interface PagedNewsFeedViewModel {

    /**
     * Moves the page value one step forward.
     */
    fun nextPage()
}
