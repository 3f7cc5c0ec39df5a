package com.evtara.media.sdk.viewmodel.newsfeed.customFeed

import com.evtara.media.sdk.declarativeviewmodel.common.VMDStateViewModel
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.viewmodel.common.GenericErrorViewModel
import com.evtara.media.sdk.viewmodel.common.VMDRefreshableViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import org.reactivestreams.Publisher

interface CustomFeedViewModel : VMDRefreshableViewModel {

    /**
     * Pairs the followed team ids with the current paging offset.
     */
    data class FavouritesAndOffset(val teamIds: List<String>, val currentOffset: Int)

    val stateViewModel: VMDStateViewModel<DataStateViewModel, DataStateViewModel, GenericErrorViewModel>
    val isRefreshing: Boolean
    val favourites: Publisher<List<Favourite>>
    /**
     * Maps team ids to their entities for the favourites shown in the feed.
     */
    fun getFavouritesEntities(teamIds: List<String>): List<TeamEntity>
    fun setGridSpan(span: Int)
    /**
     * Records the highest visible item index, which the implementation may use to decide what to
     * load next.
     */
    fun setLastMaxVisibleIndex(value: Int)

    interface DataStateViewModel : VMDViewModel {
        val items: VMDListViewModel<CustomFeedItemViewModel>
    }
}
