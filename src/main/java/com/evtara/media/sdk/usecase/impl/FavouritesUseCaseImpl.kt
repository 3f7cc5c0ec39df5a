package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import org.reactivestreams.Publisher

/**
 * Any FavouritesRepository member not overridden here is passed straight to favouritesRepository.
 */
class FavouritesUseCaseImpl(
    private val favouritesRepository: FavouritesRepository,
    private val configurationUseCase: ConfigurationUseCase
) : FavouritesUseCase, FavouritesRepository by favouritesRepository {

    /**
     * Emits true once any saved favourite id appears in ids; an empty ids list always gives false.
     */
    override fun anyFavourites(ids: List<String>): Publisher<Boolean> {
        return favouritesRepository
            .favourites
            .map { ids.containsAnyFavourite(it) }
    }

    override fun getFavouriteDatacrunchIds(): Publisher<List<String>> {
        return getFavouriteTeamEntities().map { it.toDatacrunchIds() }
    }

    /**
     * Emits again whenever either the configuration or the favourites change. Favourites found
     * neither as a team nor as a league are dropped.
     */
    override fun getFavouriteTeamEntities(): Publisher<List<TeamEntity>> {
        return configurationUseCase.configuration
            .safeCombine(favouritesRepository.favourites)
            .map { it.resolveTeams() }
    }

    override fun isAnyTeamFavourite(): Publisher<Boolean> {
        return configurationUseCase.configuration
            .safeCombine(favouritesRepository.favourites)
            .map { it.containsAnyFavouriteTeam() }
    }

    override fun isFavourite(id: String): Publisher<Boolean> {
        return favouritesRepository.favourites.map { it.containsFavourite(id) }
    }

    /**
     * Saves the new order keyed by each item's comparableId, then turns the ids in each
     * ToggleResult group back into team or league entities.
     */
    override suspend fun updateFavouritesViewModel(
        favourites: List<DraggableFavouriteItemViewModel>
    ): Map<ToggleResult, List<TeamEntity>> {
        val sortedFavourites =
            favouritesRepository.updateFavourites(favourites.map { Favourite(it.comparableId) })
        return sortedFavourites.mapValues { entry ->
            entry.value.map { it.id }
                .let { ids ->
                    configurationUseCase.getTeamsOrLeaguesByIds(ids)
                }
        }
    }

    companion object {
        private fun List<String>.containsAnyFavourite(favourites: List<Favourite>): Boolean {
            return favourites.any { favourite -> favourite.id in this }
        }

        private fun List<Favourite>.containsFavourite(id: String): Boolean {
            return any { favourite -> favourite.id == id }
        }

        private fun Pair<Configuration, List<Favourite>>.resolveTeams(): List<TeamEntity> {
            val (configuration, favouriteTeamIds) = this
            return favouriteTeamIds.mapNotNull { team ->
                configuration.getTeamById(team.id) ?: configuration.getLeagueById(team.id)
            }
        }

        private fun List<TeamEntity>.toDatacrunchIds(): List<String> {
            return map { it.datacrunchId }
        }

        private fun Pair<Configuration, List<Favourite>>.containsAnyFavouriteTeam(): Boolean {
            val (configuration, favouriteIds) = this
            // Only containsTeam is checked, so a favourite that is just a league does not count.
            return favouriteIds.any { configuration.containsTeam(it.id) }
        }
    }
}
