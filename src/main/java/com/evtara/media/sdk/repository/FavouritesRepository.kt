package com.evtara.media.sdk.repository

import com.evtara.media.sdk.model.domain.Favourite
import org.reactivestreams.Publisher

/**
 * Contract for the user's ordered list of favourites.
 */
interface FavouritesRepository {
    val favourites: Publisher<List<Favourite>>
    fun hasFavouritesPublisher(): Publisher<Boolean>

    /**
     * Results are grouped by the toggle outcome each favourite received.
     */
    suspend fun updateFavourites(favourites: List<Favourite>): Map<ToggleResult, List<Favourite>>
    suspend fun toggleFavourite(id: String): ToggleResult?
    suspend fun removeFavourite(id: String)
    /**
     * Reorders by list position, so both indexes refer to the current order.
     */
    suspend fun moveFavourite(sourceIndex: Int, destinationIndex: Int)
}
