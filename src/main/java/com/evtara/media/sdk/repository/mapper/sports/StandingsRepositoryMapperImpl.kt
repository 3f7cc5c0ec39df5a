package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.stats.standings.PlayerListResponse
import com.evtara.media.sdk.model.datacrunch.stats.standings.Standings
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsCupGroup
import com.evtara.media.sdk.model.datacrunch.stats.standings.StandingsWildCard
import com.evtara.media.sdk.repository.StandingsRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenStandingsRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class StandingsRepositoryMapperImpl(
    private val standingsRepository: StandingsRepository,
    private val nextGenStandingsRepository: NextGenStandingsRepository,
    private val brand: Brand,
) : StandingsRepositoryMapper {

    override fun getStandings(
        url: String,
        isNextGen: Boolean
    ): Publisher<DataState<List<Standings>, Throwable>> {
        // Next-gen standings arrive as a Flow in another model. They are mapped with the brand and
        // bridged to a Publisher so both branches match.
        return if (isNextGen) {
            nextGenStandingsRepository.getStandings(url)
                .mapValue { nextGenSportsStandings -> nextGenSportsStandings.toStandings(brand) }
                .asPublisher()
        } else {
            standingsRepository.getStandings(url)
        }
    }

    override fun getStandingsPlayerList(
        url: String,
        leagueDatacrunchId: String,
        sportType: Sport
    ): Publisher<DataState<PlayerListResponse, Throwable>> {
        // Always served by the next-gen repository. The Flow is bridged to a Publisher.
        return nextGenStandingsRepository.getStandingsPlayerList(url, leagueDatacrunchId, sportType).asPublisher()
    }

    override fun getStandingsCupGroup(url: String): Publisher<DataState<List<StandingsCupGroup>, Throwable>> {
        // Cup groups and wild cards are served only by the previous-gen repository.
        return standingsRepository.getStandingsCupGroup(url)
    }

    override fun getStandingsWildCard(url: String): Publisher<DataState<List<StandingsWildCard>, Throwable>> {
        return standingsRepository.getStandingsWildCard(url)
    }
}
