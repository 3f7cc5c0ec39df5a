package com.evtara.media.sdk.usecase

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.IconRotatorWatchHubWidget
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.widgets.BettingConfirmationDialogConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.FanDuelLinksConfiguration
import com.evtara.media.sdk.model.configuration.sports.widgets.TournamentOddsConfiguration
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse.PlayerOdds
import com.evtara.media.sdk.model.nextgensports.response.NextGenBettingTournamentOddsResponse.PlayerOdds.BetType
import com.evtara.media.sdk.platform.FormFactor
import com.evtara.media.sdk.repository.ConfigurationRepository
import com.evtara.media.sdk.usecase.search.DataStateToResultsCollector
import com.evtara.media.sdk.usecase.search.SportsSearchResults
import com.evtara.media.sdk.usecase.search.SportsSearchUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.IconRotatorWidgetUseCaseImpl
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData
import com.evtara.media.sdk.usecase.widgets.tournamentodds.TournamentOddsWidgetUseCaseImpl
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetItem
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The media sdk's use cases outside usecase/impl, built as Koin builds them, over fake interfaces
 * that answer only what each job reads.
 */
class SdkUseCaseJobsTest {

    /**
     * The proxy answers equals, hashCode and toString itself, so fakes can sit in sets and maps
     * and print readably. Every other call gets the answer, null by default.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                "toString" -> T::class.java.simpleName
                else -> answer(method.name)
            }
        } as T

    private val i18n = DefaultI18N()

    @Test
    fun iconRotatorShowsOnlyConfiguredLeaguesWithACollection() = runBlocking {
        val configuration = Configuration(leagues = listOf(TeamEntity.League(id = "nhl", shortName = "NHL")))
        // Only getConfiguration is answered; the image provider gives the same URL for every logo.
        val useCase = IconRotatorWidgetUseCaseImpl(
            fake<ConfigurationRepository> { if (it == "getConfiguration") configuration.just() else null },
            fake<ImageProviderUseCase> { "logo-url" },
            i18n
        )
        val widget = IconRotatorWatchHubWidget(
            icons = listOf(
                IconRotatorWatchHubWidget.IconRotatorItem("nhl", IconRotatorWatchHubWidget.IconType.LEAGUE, "/collections/{collectionId}", "42"),
                // No collection: dropped before mapping.
                IconRotatorWatchHubWidget.IconRotatorItem("nhl", IconRotatorWatchHubWidget.IconType.LEAGUE),
                // A league the configuration doesn't know: skipped.
                IconRotatorWatchHubWidget.IconRotatorItem("cfl", IconRotatorWatchHubWidget.IconType.LEAGUE, "/collections/{collectionId}", "7"),
            ),
            title = "Leagues"
        )

        // The widget index becomes part of the view data id and the analytics position.
        val viewData = useCase.getIconRotatorViewData(widget, index = 2, tabName = "Home").first().value() as IconRotatorWatchHubWidgetViewData

        assertEquals("IconRotator-2", viewData.id)
        assertEquals(1, viewData.items.size)
        val item = viewData.items.single() as IconRotatorWatchHubWidgetViewData.Item.LeagueItem
        assertEquals("NHL", item.name)
        assertEquals("nhl", item.id)
        assertEquals("logo-url", item.imageUrl)
        assertEquals("42", item.videoCollectionId)
        // The collection title in analytics is the league's short name from the configuration.
        assertEquals("NHL", item.videoWidgetAnalyticsData.videoCollectionTitle)
        assertEquals(2, item.videoWidgetAnalyticsData.widgetPosition)
        // The "{collectionId}" placeholder of the path is filled with the item's collection id.
        assertEquals("/collections/42", item.videoWidgetAnalyticsData.fullCollectionId)
    }

    @Test
    fun tournamentOddsAbbreviatesNamesAndLocksBetsOnceTheTournamentEnded() {
        // An empty configuration: nothing in it affects the odds rows.
        val configurationUseCase = fake<ConfigurationUseCase> { if (it == "getCurrentConfiguration") Configuration() else null }
        val useCase = TournamentOddsWidgetUseCaseImpl(fake<ImageProviderUseCase> { "" }, configurationUseCase, i18n)
        val toWin = PlayerOdds.Odd(odds = "+500", marketId = "m1", betId = 3)
        // The display name is shortened to the initial of the first name followed by the last
        // name.
        val player = PlayerOdds(seoIdentifier = "rory-mcilroy", displayName = "Rory McIlroy", toWin = toWin)
        val config = TournamentOddsConfiguration(
            sports = emptyMap(),
            maxPlayersPerPage = 5,
            fanDuelLinksConfiguration = FanDuelLinksConfiguration.EMPTY,
            sponsorDialog = BettingConfirmationDialogConfiguration.EMPTY
        )

        // The selection holds the to-win bet of this player (market m1, bet 3), so an open
        // tournament shows it selected.
        fun viewData(ended: Boolean) = useCase.createTournamentOddsWidgetViewData(
            tournamentOddsConfiguration = config,
            tournamentsOddsResponse = DataState.data(
                NextGenBettingTournamentOddsResponse(
                    oddsLineType = "CURRENT",
                    playerOdds = listOf(player),
                    status = NextGenBettingTournamentOddsResponse.Status(ended = ended)
                )
            ),
            selectedPageIndex = 0,
            selectedBetIds = setOf(BetData("m1", 3)),
            showBetSlipButton = false
        )

        val open = viewData(ended = false)
        assertEquals("R. McIlroy", open.players.single().name)
        val openBet = open.players.single().betMap.getValue(BetType.TO_WIN) as BetItem.Value
        assertEquals("+500", openBet.first)
        assertEquals(BetData("m1", 3), openBet.betData)
        assertTrue(openBet.isSelected())
        // A bet type the player has no odds for shows as a blank cell.
        assertEquals(BetItem.Blank, open.players.single().betMap.getValue(BetType.TOP_10))
        // Without the bet slip button there is no button title.
        assertNull(open.bettingButtonTitle)

        // Once the tournament ended, the odds still show but carry no bet, so they can't be
        // selected.
        val ended = viewData(ended = true).players.single().betMap.getValue(BetType.TO_WIN) as BetItem.Value
        assertNull(ended.betData)
        assertFalse(ended.isSelectable())
    }

    @Test
    fun searchErrorsShowOnlyOnTheFirstPage() = runBlocking {
        // Every collaborator is a fake answering null; turning an error into results must not need
        // any of them.
        val useCase = SportsSearchUseCaseImpl(
            i18n, fake(), fake(), fake(), fake(), fake(), fake(), FormFactor.PHONE
        )
        val error = DataState.error<SportsSearchResults, Throwable>(IllegalStateException("offline"))

        // The collector passes on one result per emitted state; this captures it.
        suspend fun resultOn(page: Int?): SportsSearchResults {
            var result: SportsSearchResults? = null
            DataStateToResultsCollector(FlowCollector { result = it }, useCase, page).emit(error)
            return result!!
        }

        // A null page counts as the first page.
        assertTrue(resultOn(null) is SportsSearchResults.Error)
        assertTrue(resultOn(1) is SportsSearchResults.Error)
        // An error on a later page gives the empty results instead of an error.
        assertEquals(useCase.emptyResults(), resultOn(2))
    }
}
