package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

interface HomeFeedEventViewModel : HomeFeedItemViewModel {
    val feedGameStatus: FeedGameStatusViewModel
    val isFreestanding: Boolean

    /**
     * Redeclares the inherited content check unchanged, so implementers still see it as
     * overridable.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return super.haveTheSameContent(other)
    }

    /**
     * Identity check delegates to the inherited rule, which the list uses to match rows across
     * updates.
     */
    override fun isTheSame(other: ListItemViewModel): Boolean {
        return super.isTheSame(other)
    }
}
