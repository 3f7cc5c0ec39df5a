package com.evtara.media.sdk.repository.impl

import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.repository.FavouritesRepository
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.storage.SafeSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asPublisher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

internal class FavouritesRepositoryImpl(
    private val safeSettings: SafeSettings,
    private val json: Json,
) : FavouritesRepository {

    /**
     * Default for a missing key, so the flow decodes to an empty list instead of failing.
     */
    private val emptyListJson = json.encodeToString(
        ListSerializer(Favourite.serializer()),
        value = emptyList()
    )

    private val favouritesFlow: Flow<List<Favourite>> =
        safeSettings.getStringFlow(FAVOURITES_KEY, emptyListJson)
            .map(::decodeFavourites)

    /**
     * Built once so every getFavourites caller shares the same publisher.
     */
    private val favouritesPublisher = favouritesFlow.asPublisher()

    override val favourites: Publisher<List<Favourite>>
        get() = favouritesPublisher

    override fun hasFavouritesPublisher(): Publisher<Boolean> =
        favouritesFlow
            .map { it.isNotEmpty() }
            .asPublisher()

    override suspend fun updateFavourites(favourites: List<Favourite>): Map<ToggleResult, List<Favourite>> {
        // Each read takes one snapshot of the stored list; an absent value returns an empty map
        // without writing anything.
        val currentFavourites = favouritesFlow.firstOrNull() ?: return emptyMap()

        // Differences are computed against the snapshot, not re-read after saving, so the result
        // describes exactly this replacement.
        val removed =
            currentFavourites.minus(favourites.toSet())
                .groupBy { ToggleResult.REMOVED }

        val added =
            favourites.minus(currentFavourites.toSet())
                .groupBy { ToggleResult.ADDED }

        val result = removed + added

        saveFavourites(favourites)

        return result
    }

    override suspend fun toggleFavourite(id: String): ToggleResult? {
        // Returns null only when the flow yields no value; nothing is saved then.
        return favouritesFlow.firstOrNull()?.let { favouritesBeforeToggle ->
            val newFavouritesList = favouritesBeforeToggle.toMutableList()

            // Every entry with a matching id is removed, so duplicates left in storage are cleared
            // in one toggle.
            if (favouritesBeforeToggle.any { it.hasSameId(id) }) {
                newFavouritesList.removeAll { it.hasSameId(id) }
                saveFavourites(newFavouritesList)
                ToggleResult.REMOVED
            } else {
                newFavouritesList.add(Favourite(id))
                saveFavourites(newFavouritesList)
                ToggleResult.ADDED
            }
        }
    }

    override suspend fun moveFavourite(sourceIndex: Int, destinationIndex: Int) {
        val favourites = favouritesFlow.firstOrNull() ?: return
        val sourceElement = favourites.getOrNull(sourceIndex)
        val destinationElement = favourites.getOrNull(destinationIndex)

        // Both indices must already be valid positions, so an out-of-range source or destination
        // leaves the list unchanged.
        if (sourceElement == null || destinationElement == null) {
            return
        }

        val mutableFavourites = favourites.toMutableList()
        // Removing first and then inserting at destinationIndex lands the item at that final
        // position; e.g. [A,B,C] with 0→2 gives [B,C,A].
        val removedItem = mutableFavourites.removeAt(sourceIndex)
        mutableFavourites.add(destinationIndex, removedItem)

        saveFavourites(mutableFavourites)
    }

    override suspend fun removeFavourite(id: String) {
        val favourites = favouritesFlow.firstOrNull() ?: return
        val newFavourites = favourites.toMutableList()

        newFavourites.removeAll { it.hasSameId(id) }

        saveFavourites(newFavourites)
    }

    private fun decodeFavourites(string: String): List<Favourite> =
        json.decodeFromString(ListSerializer(Favourite.serializer()), string)

    /**
     * Writes go straight to the settings; readers see the change through the string flow.
     */
    private fun saveFavourites(favourites: List<Favourite>) {
        safeSettings.settings.putString(
            FAVOURITES_KEY,
            json.encodeToString(ListSerializer(Favourite.serializer()), favourites)
        )
    }

    private fun Favourite.hasSameId(id: String) =
        this.id == id

    companion object {
        private const val FAVOURITES_KEY = "FAVOURITES_KEY"
    }

}
