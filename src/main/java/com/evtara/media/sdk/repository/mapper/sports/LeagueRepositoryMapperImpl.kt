package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.LeagueLeadersStatsResponseWrapper
import com.evtara.media.sdk.model.datacrunch.response.LeadersStatsResponse
import com.evtara.media.sdk.model.datacrunch.response.SealedLeagueLeadersResponse
import com.evtara.media.sdk.model.datacrunch.response.toNextGen
import com.evtara.media.sdk.model.nextgensports.response.NextGenLeaguePlayerBiosResponse
import com.evtara.media.sdk.repository.LeagueRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenLeagueRepository
import com.evtara.media.sdk.viewmodel.injuries.InjuriesResponse
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.map
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class LeagueRepositoryMapperImpl constructor(
    private val leagueRepository: LeagueRepository,
    private val leagueNextGenRepository: NextGenLeagueRepository
) : LeagueRepositoryMapper {

    override fun getInjuries(url: String, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<List<InjuriesResponse>, Throwable>> =
        leagueRepository.getInjuries(url, sportType, leagueDatacrunchId)

    @Suppress("UNCHECKED_CAST")
    override fun getLeagueLeaders(
        isNextGen: Boolean,
        url: String, sportType: Sport,
        leagueDatacrunchId: String
    ): Publisher<DataState<SealedLeagueLeadersResponse, Throwable>> {
        // The next-gen flow is turned into a Publisher and cast to the sealed type; the cast is
        // unchecked because the element type is not verified at runtime.
        return if (isNextGen) {
            leagueNextGenRepository.fetchLeagueLeaders(url, sportType, leagueDatacrunchId).asPublisher() as Publisher<DataState<SealedLeagueLeadersResponse, Throwable>>
        } else {
            // The legacy stream carries untyped values, so each state is wrapped by
            // mapLeagueLeaders.
            leagueRepository.fetchLeagueLeaders(url, sportType, leagueDatacrunchId).map(::mapLeagueLeaders)
        }
    }

    override fun getPlayerBios(isNextGen: Boolean, sportType: Sport, leagueDatacrunchId: String): Publisher<DataState<List<NextGenLeaguePlayerBiosResponse>, Throwable>> {
        return if (isNextGen) {
            leagueNextGenRepository.fetchPlayerBios(sportType, leagueDatacrunchId).asPublisher()
        } else {
            // Legacy bios are converted per item; only Data states get the mapping, and other
            // states keep their kind.
            leagueRepository.fetchPlayerBios(sportType, leagueDatacrunchId).mapData { it.toNextGen() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapLeagueLeaders(response: DataState<*, Throwable>): DataState<SealedLeagueLeadersResponse, Throwable> = when (response) {
        is DataState.Data -> DataState.Data(LeagueLeadersStatsResponseWrapper(response.value as Map<String, Map<String, List<LeadersStatsResponse>>>))
        is DataState.Pending -> DataState.Pending((response.value as Map<String, Map<String, List<LeadersStatsResponse>>>?)?.let { LeagueLeadersStatsResponseWrapper(it) })
        is DataState.Error -> DataState.Error(response.error, (response.value as Map<String, Map<String, List<LeadersStatsResponse>>>?)?.let { LeagueLeadersStatsResponseWrapper(it) })
    }
}
