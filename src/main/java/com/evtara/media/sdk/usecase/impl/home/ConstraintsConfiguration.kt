package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.viewmodel.home.HomeFeedItem

class ConstraintsConfiguration {
    private val itemList = ArrayList<HomeFeedItem>()

    fun add(item: HomeFeedItem): ConstraintsConfiguration {
        itemList.add(item)
        return this
    }

    /**
     * Returns the live backing list, not a copy, so later add calls show up in lists already
     * handed out.
     */
    val items: List<HomeFeedItem>
        get() = itemList
}
