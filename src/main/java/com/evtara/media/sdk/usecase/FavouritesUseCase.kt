package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import org.reactivestreams.Publisher

/**
 * Adds reactive queries about favourites to the base repository.
 */
interface FavouritesUseCase: FavouritesRepository {
    /**
     * Gets the teams favourites
     */
    fun getFavouriteDatacrunchIds(): Publisher<List<String>>

    /**
     * Gets the favourite team entities (teams or leagues) based on selected favourites
     */
    fun getFavouriteTeamEntities(): Publisher<List<TeamEntity>>

    /**
     * Emits whether the given id is currently a favourite.
     */
    fun isFavourite(id: String): Publisher<Boolean>

    /**
     * Returns if there is at least one favourite team in favorite teams
     */
    fun isAnyTeamFavourite(): Publisher<Boolean>

    /**
     * Emits whether at least one of the given ids is a favourite.
     */
    fun anyFavourites(ids: List<String>): Publisher<Boolean>

    /**
     * Updates the favourites items
     */
    suspend fun updateFavouritesViewModel(favourites: List<DraggableFavouriteItemViewModel>): Map<ToggleResult, List<TeamEntity>>
}
