package com.evtara.media.sdk.usecase

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.evtara.media.sdk.factories.JsonParserFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.CmsIdentifiers
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.Favourite
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.repository.ToggleResult
import com.evtara.media.sdk.repository.impl.FavouritesRepositoryImpl
import com.evtara.media.sdk.storage.SafeSettings
import com.evtara.media.sdk.storage.SettingsStateImpl
import com.evtara.media.sdk.usecase.impl.ConfigurationUseCaseImpl
import com.evtara.media.sdk.usecase.impl.FavouritesUseCaseImpl
import com.evtara.media.sdk.viewmodel.favourites.components.DraggableFavouriteItemViewModel
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.just
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.reactivestreams.Publisher
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** FavouritesUseCaseImpl over FavouritesRepositoryImpl as Koin wires them, kept in the platform's shared preferences. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FavouritesRulesTest {

    /**
     * Kept in a field so tests can also write the raw stored value under the repository.
     */
    private val settings = SharedPreferencesSettings(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("favourites-rules", 0))

    /**
     * Each call gives a new repository over the same settings, as on a new app start.
     */
    private fun repository() = FavouritesRepositoryImpl(SafeSettings(settings, SettingsStateImpl(Platform.ANDROID)), JsonParserFactory.default)

    private val leafs = TeamEntity.Team(id = "tor", fullName = "Toronto", cmsIdentifiers = CmsIdentifiers(datacrunch = "dc-tor"))
    private val habs = TeamEntity.Team(id = "mtl", fullName = "Montreal", cmsIdentifiers = CmsIdentifiers(datacrunch = "dc-mtl"))
    private val nhl = TeamEntity.League(id = "nhl", fullName = "NHL", cmsIdentifiers = CmsIdentifiers(datacrunch = "dc-nhl"))
    /**
     * The configuration knows two teams and one league; any other id resolves to nothing.
     */
    private val configuration = Configuration(teams = listOf(leafs, habs), leagues = listOf(nhl))

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * The fake configuration repository answers only the two reads the use case makes; anything
     * else fails the test.
     */
    private fun useCase() = FavouritesUseCaseImpl(repository(), ConfigurationUseCaseImpl(fake<ConfigurationRepository> {
        when (it) {
            "getConfiguration" -> just(configuration)
            "getCurrentConfiguration" -> configuration
            else -> throw AssertionError("not expected: $it")
        }
    }, DefaultI18N()))

    /**
     * Takes the first value the publisher emits, blocking the test until it arrives.
     */
    private fun <T : Any> Publisher<T>.now(): T = runBlocking { asFlow().first() }
    private fun FavouritesRepositoryImpl.ids() = favourites.now().map { it.id }

    @Test
    fun toggleAddsThenRemovesAndTheListOutlivesTheRepository() = runBlocking {
        val repository = repository()
        assertEquals(emptyList<String>(), repository.ids())
        assertFalse(repository.hasFavouritesPublisher().now())

        // Each new id is added, and the list keeps the order of the toggles.
        assertEquals(List(3) { ToggleResult.ADDED }, listOf("tor", "nhl", "mtl").map { repository.toggleFavourite(it) })
        assertTrue(repository.hasFavouritesPublisher().now())
        // Kept in the settings: a new repository (next app start) reads the same list, in order.
        assertEquals(listOf("tor", "nhl", "mtl"), repository().ids())

        assertEquals(ToggleResult.REMOVED, repository.toggleFavourite("nhl"))
        repository.removeFavourite("tor")
        // Removing an id not in the list changes nothing and doesn't throw.
        repository.removeFavourite("unknown")
        assertEquals(listOf("mtl"), repository().ids())

        // A duplicate left in storage goes in one toggle.
        settings.putString("FAVOURITES_KEY", """[{"id":"tor"},{"id":"mtl"},{"id":"tor"}]""")
        // One toggle removes every stored copy of the id.
        assertEquals(ToggleResult.REMOVED, repository.toggleFavourite("tor"))
        assertEquals(listOf("mtl"), repository.ids())
    }

    @Test
    fun moveAndReplaceKeepTheUsersOrderAndReportTheChanges() = runBlocking {
        val repository = repository()
        listOf("a", "b", "c").forEach { repository.toggleFavourite(it) }

        // Moving from 0 to 2 takes "a" out and inserts it at index 2: [a, b, c] becomes [b, c, a].
        repository.moveFavourite(0, 2)
        assertEquals(listOf("b", "c", "a"), repository.ids())
        // Moving from 2 back to 0 restores [a, b, c].
        repository.moveFavourite(2, 0)
        // A position outside the list changes nothing.
        repository.moveFavourite(1, 3)
        // A negative position is outside the list too.
        repository.moveFavourite(-1, 0)
        assertEquals(listOf("a", "b", "c"), repository.ids())

        // The new list is stored as given, and the changes compare it with the old one: "d" added,
        // "b" removed.
        val changes = repository.updateFavourites(listOf(Favourite("c"), Favourite("d"), Favourite("a")))
        // Read through a new repository, so the order is the stored one.
        assertEquals(listOf("c", "d", "a"), repository().ids())
        assertEquals(mapOf(ToggleResult.ADDED to listOf(Favourite("d")), ToggleResult.REMOVED to listOf(Favourite("b"))), changes)
        // Reordering alone adds and removes nothing.
        assertTrue(repository.updateFavourites(listOf(Favourite("a"), Favourite("c"), Favourite("d"))).isEmpty())
        assertEquals(listOf("a", "c", "d"), repository.ids())
    }

    @Test
    fun favouritesResolveToTheirTeamsAndLeaguesAndTheirDatacrunchIds() = runBlocking {
        val useCase = useCase()
        // Favourite ids may name leagues as well as teams.
        useCase.toggleFavourite("nhl")
        assertFalse("a league alone is no favourite team", useCase.isAnyTeamFavourite().now())
        // "gone" is stored but no team or league in the configuration has it.
        listOf("gone", "mtl").forEach { useCase.toggleFavourite(it) }

        // In the user's order; an id the configuration no longer knows is left out.
        assertEquals(listOf(nhl, habs), useCase.getFavouriteTeamEntities().now())
        // The datacrunch ids follow the same order and skip the same unknown id.
        assertEquals(listOf("dc-nhl", "dc-mtl"), useCase.getFavouriteDatacrunchIds().now())
        assertTrue(useCase.isAnyTeamFavourite().now())
        assertEquals(listOf(true, false), listOf(useCase.isFavourite("mtl").now(), useCase.isFavourite("tor").now()))
        // anyFavourites is true when at least one of the given ids is a favourite; an empty list
        // gives false.
        assertEquals(listOf(true, false, false), listOf(listOf("tor", "mtl"), listOf("tor"), emptyList()).map { useCase.anyFavourites(it).now() })
    }

    /**
     * A panel row that answers only its comparable id; reading anything else from it fails the
     * test.
     */
    private fun row(entity: TeamEntity) = fake<DraggableFavouriteItemViewModel> { if (it == "getComparableId") entity.id else throw AssertionError(it) }

    @Test
    fun savingThePanelListStoresItsOrderAndReportsTheTeamsAddedAndRemoved() = runBlocking {
        val useCase = useCase()
        listOf("tor", "nhl").forEach { useCase.toggleFavourite(it) }
        // The panel's rows carry the entity ids, as DraggableFavouriteItemViewModelImpl sets them.
        val changes = useCase.updateFavouritesViewModel(listOf(row(nhl), row(habs)))

        // The saved order is the panel's order, read back by a new repository.
        assertEquals(listOf("nhl", "mtl"), repository().ids())
        // The changes come back as the entities (used for the favourite-toggled analytics).
        assertEquals(mapOf(ToggleResult.ADDED to listOf<TeamEntity>(habs), ToggleResult.REMOVED to listOf<TeamEntity>(leafs)), changes)
    }
}
