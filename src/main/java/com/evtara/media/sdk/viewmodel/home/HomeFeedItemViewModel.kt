package com.evtara.media.sdk.viewmodel.home

import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Every list item in the home feed exposes its id and layout description.
 */
interface HomeFeedItemViewModel : ListItemViewModel {
    val id: String
    val homeFeedItem: HomeFeedItem
}
