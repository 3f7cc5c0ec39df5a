package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.ad.AdViewModel
import org.reactivestreams.Publisher

/**
 * Ad slot in the home feed, with a flag telling whether its ad failed to load.
 */
interface HomeFeedAdViewModel : HomeFeedItemViewModel {
    val adViewModel: AdViewModel
    /**
     * Starts at false in the implementation and emits each value passed to setAdFailedToLoad.
     */
    val adFailedToLoad: Publisher<Boolean>

    fun setAdFailedToLoad(value: Boolean)
}
