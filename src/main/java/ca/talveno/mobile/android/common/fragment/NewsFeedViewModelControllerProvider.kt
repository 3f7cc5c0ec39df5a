package ca.talveno.mobile.android.common.fragment

import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelController

/**
 * Supplies game status controllers for news feed items, one per serialized item payload.
 */
interface NewsFeedViewModelControllerProvider {
    fun getGameStatusViewModelController(serializedData: String): FeedGameStatusViewModelController
}
