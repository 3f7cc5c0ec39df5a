package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.newsfeed.BaseFeedViewModel
import com.evtara.media.sdk.viewmodel.refresh.RetryableViewModel
import com.dralanor.trikot.streams.reactive.MutablePublisher
import org.reactivestreams.Publisher

interface HomeFeedViewModel : BaseFeedViewModel, RetryableViewModel {

    val emptyViewModel: HomeFeedEmptyViewModel
    val layoutError: MutablePublisher<Boolean>
    val feed: Publisher<HomeFeed>

    /**
     * Throws unless deviceWidth has been given a value first, so the view must publish its width
     * before asking for a layout.
     */
    fun getLayoutDefinition(viewType: Int): LayoutDefinition?
    val deviceWidth: MutablePublisher<Int>
}
