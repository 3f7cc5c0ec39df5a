package com.evtara.media.sdk.preview

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import com.dralanor.trikot.streams.reactive.just
import org.reactivestreams.Publisher

class FavouritesUseCasePreview : FavouritesUseCase {
    private val favouriteList = listOf(Favourite("1"), Favourite("2"))
    /**
     * Publishers are built once per instance, so repeated calls hand back the same publisher.
     */
    private val teamEntitiesPublisher: Publisher<List<TeamEntity>> =
        listOf(TeamEntity.Team("1"), TeamEntity.Team("2")).just()
    private val datacrunchIdsPublisher: Publisher<List<String>> =
        listOf("NHL", "NBA").just()
    private val favouritesPublisher: Publisher<List<Favourite>> =
        favouriteList.just()

    /**
     * The given list is ignored; the result always reports two leagues as added.
     */
    override suspend fun updateFavouritesViewModel(
        favourites: List<DraggableFavouriteItemViewModel>,
    ): Map<ToggleResult, List<TeamEntity>> {
        return mapOf(
            ToggleResult.ADDED to listOf(
                TeamEntity.League("League1", rawSportType = Sport.HOCKEY.customKey),
                TeamEntity.League("League2", rawSportType = Sport.FOOTBALL.customKey),
            ),
        )
    }

    override suspend fun updateFavourites(favourites: List<Favourite>): Map<ToggleResult, List<Favourite>> {
        // Returns this instance's fixed favourites, not the argument, which the parameter shadows.
        return mapOf(ToggleResult.ADDED to this.favouriteList)
    }

    override suspend fun toggleFavourite(id: String): ToggleResult {
        // Reports ADDED for ids already in the fixed list, "1" or "2", and REMOVED for any other;
        // the list never changes.
        return if (favouriteList.any { it.id == id }) ToggleResult.ADDED else ToggleResult.REMOVED
    }

    /**
     * Calling this throws, so previews must not reach removal.
     */
    override suspend fun removeFavourite(id: String) =
        throw NotImplementedError("This has not been implemented for preview purposes")

    /**
     * Calling this throws, so previews must not reach reordering.
     */
    override suspend fun moveFavourite(sourceIndex: Int, destinationIndex: Int) =
        throw NotImplementedError("This has not been implemented for preview purposes")

    override val favourites: Publisher<List<Favourite>> get() = favouritesPublisher

    /**
     * Every favourite check below answers true regardless of arguments.
     */
    override fun isAnyTeamFavourite(): Publisher<Boolean> {
        return true.just()
    }

    override fun isFavourite(id: String): Publisher<Boolean> {
        return true.just()
    }

    override fun getFavouriteTeamEntities(): Publisher<List<TeamEntity>> {
        return teamEntitiesPublisher
    }

    override fun getFavouriteDatacrunchIds(): Publisher<List<String>> {
        return datacrunchIdsPublisher
    }

    override fun hasFavouritesPublisher(): Publisher<Boolean> {
        return true.just()
    }

    override fun anyFavourites(ids: List<String>): Publisher<Boolean> {
        return true.just()
    }
}
