package com.evtara.media.sdk.usecase.favourites

import org.reactivestreams.Publisher

internal interface FavouriteOptionsGridUseCase {
    /**
     * Emits the grid rows that match the selected tab filter and the search text, and re-emits
     * when the keyboard visibility changes.
     */
    fun favouriteOptions(
        selectedTabFilter: Publisher<SelectedTab>,
        searchText: Publisher<String>,
        keyboardVisiblePublisher: Publisher<Boolean>
    ): Publisher<List<FavouriteGridItem>>

    fun isMinimumSearchLength(searchText: String): Boolean
}
