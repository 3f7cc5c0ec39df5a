package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.extensions.getOrNull
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.navigation.page.widget.SeasonMatchUpsWidget
import com.evtara.media.sdk.model.configuration.sports.CmsIdentifiers
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.datacrunch.Competitor
import com.evtara.media.sdk.model.datacrunch.response.RaceLeadersResponse
import com.evtara.media.sdk.model.nextgensports.NextGenEventPlayerStats
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent.SealedResult
import com.evtara.media.sdk.repository.GameStatusRepository
import com.evtara.media.sdk.repository.WidgetsRepository
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapperImpl
import com.evtara.media.sdk.repository.mapper.sports.WidgetsRepositoryMapperImpl
import com.evtara.media.sdk.repository.nextgenstats.NextGenGameStatusRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenWidgetsRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.EnvironmentUseCase
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.impl.widgets.RaceLeadersWidgetUseCaseImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Use case and repository-mapper implementations of the media sdk, built as Koin builds them,
 * over fake interfaces that answer only what each job reads.
 */
class UseCaseImplJobsTest {

    /**
     * Object's own methods get real answers, so a fake works in sets, maps and logs. Every other
     * call goes to `answer` by method name alone, with its arguments ignored, and gets null by
     * default. A method returning a primitive must get an answer, because a proxy returning null
     * there throws NullPointerException.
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

    @Test
    fun raceLeadersChartSplitsTheLapsByTeamTint() {
        // Every image lookup answers "logo-url".
        val useCase = RaceLeadersWidgetUseCaseImpl(fake<ImageProviderUseCase> { "logo-url" })
        val response = RaceLeadersResponse(
            currentLap = 40,
            tints = listOf(
                RaceLeadersResponse.RaceLeaderTint(startLap = 1, endLap = 30, teamColour = "#FF0000"),
                RaceLeadersResponse.RaceLeaderTint(startLap = 31, endLap = 40, teamColour = "#0000FF"),
            )
        )

        val chart = useCase.createChartData(response)

        // Laps 1–30 are 30 of 40 (0.75) and laps 31–40 are 10 of 40 (0.25).
        assertEquals(listOf(0.75f, 0.25f), chart.leaderSlices.map { it.percents })
        // The lap count is currentLap as text.
        assertEquals("40", chart.laps)
        // No response: an empty chart rather than a failure.
        assertTrue(useCase.createChartData(null).leaderSlices.isEmpty())
        // With no response, the lap count is null too.
        assertNull(useCase.createChartData(null).laps)
    }

    @Test
    fun legacyMatchUpsPutTheTeamsInTheSportsDisplayOrder() {
        val home = SealedResult.Result(competitor = Competitor(competitorId = 1, seoIdentifier = "home"))
        val away = SealedResult.Result(competitor = Competitor(competitorId = 2, seoIdentifier = "away"))
        val event = GameStatusEvent(eventId = "e1", sealedHomeResult = home, sealedAwayResult = away)
        // The league's datacrunch id matches the "nhl" league passed to getMatchUps.
        val configuration = Configuration(
            leagues = listOf(TeamEntity.League(id = "nhl", cmsIdentifiers = CmsIdentifiers(datacrunch = "nhl")))
        )
        val mapper = WidgetsRepositoryMapperImpl(
            fake<WidgetsRepository> { if (it == "fetchMatchUps") just(DataState.data<List<GameStatusEvent>, Throwable>(listOf(event))) else null },
            fake<NextGenWidgetsRepository>(),
            fake<ConfigurationUseCase> { if (it == "getCurrentConfiguration") configuration else null },
            Brands.TSN,
        )

        // single() fails if more than one match-up comes back.
        fun firstShown(sport: Sport) = mapper.getMatchUps(
            SeasonMatchUpsWidget.WidgetResponseDataType.EVENT, "url", sport, "nhl", "e1", null
        ).getOrNull()?.value()?.single()?.event

        // Hockey lists the home team second, so the away team comes first.
        assertEquals(2, firstShown(Sport.HOCKEY)?.firstResult?.competitorId)
        // The home team (competitor 1) is shown second.
        assertEquals(1, firstShown(Sport.HOCKEY)?.secondResult?.competitorId)
        // Soccer lists the home team first.
        assertEquals(1, firstShown(Sport.SOCCER)?.firstResult?.competitorId)
        // The home and away ids follow the event, not the display order.
        assertEquals(1, firstShown(Sport.SOCCER)?.homeCompetitorId)
        assertEquals(2, firstShown(Sport.SOCCER)?.awayCompetitorId)
    }

    @Test
    fun nextGenPlayerLeadersPutTheHomeTeamOnTheSportsSide() = runBlocking {
        // Top is competitor 2 and bottom is competitor 1.
        val top = NextGenEventPlayerStats.Team(Competitor(competitorId = 2), emptyMap())
        val bottom = NextGenEventPlayerStats.Team(Competitor(competitorId = 1), emptyMap())
        // The league is flagged for the next-gen API. Only the next-gen fake answers
        // getEventPlayerStats; the other repository fake answers nothing.
        val league = TeamEntity.League(
            id = "nhl", cmsIdentifiers = CmsIdentifiers(datacrunch = "nhl"), rawSportType = "hockey", useNextGenSportsApi = true
        )
        val mapper = SportEventsRepositoryMapperImpl(
            fake<GameStatusRepository>(),
            fake<NextGenGameStatusRepository> {
                if (it == "getEventPlayerStats") flowOf(DataState.data<NextGenEventPlayerStats, Throwable>(NextGenEventPlayerStats(top, bottom))) else null
            },
            fake<ConfigurationUseCase> { if (it == "getCurrentConfiguration") Configuration(leagues = listOf(league)) else null },
            fake<EnvironmentUseCase>(),
        )

        // Hockey lists the home team second, so the bottom team's leaders are the home leaders.
        val leaders = mapper.getEventPlayerStats("url", Sport.HOCKEY, "nhl", "e1").awaitFirst().value()
        // Competitor 1, the bottom team, comes out as home.
        assertEquals(1, leaders?.home?.competitor?.competitorId)
        assertEquals(2, leaders?.away?.competitor?.competitorId)
    }
}
