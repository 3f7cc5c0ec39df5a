package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.repository.NextGenRosterRepository
import com.evtara.media.sdk.repository.RosterRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.just
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class RosterRepositoryMapperImpl(
    private val rosterRepository: RosterRepository,
    private val nextGenRosterRepository: NextGenRosterRepository,
    private val configurationUseCase: ConfigurationUseCase
) : RosterRepositoryMapper {

    override fun getRoster(
        url: String,
        sportsType: Sport,
        leagueDatacrunchId: String,
        competitorId: Int
    ): Publisher<DataState<List<Map<String, String>>, Throwable>> {
        // The league's API flag comes from the current configuration, not from the caller, so a
        // missing configuration or an unknown id can't choose a source.
        val entity = configurationUseCase.currentConfiguration?.getLeagueByDatacrunchId(leagueDatacrunchId)
        return if (entity != null) {
            if (entity.useNextGenSportsApi) {
                nextGenRosterRepository.fetchRoster(url, sportsType, leagueDatacrunchId, competitorId)
                    .asPublisher()
                    .mapData { it.toRosterMaps() }
            } else {
                rosterRepository.getRoster(url, sportsType, leagueDatacrunchId, competitorId)
            }
        } else {
            // With no matching league, one Error state is emitted instead of a request being made.
            just(DataState.error(Throwable("No league found in current configuration matching id: $leagueDatacrunchId")))
        }
    }

    /**
     * Removes null entries so the result fits Map<String, String>; the ?: "" is never reached
     * after filtering. Example: {a=1, b=null} becomes {a=1}.
     */
    private fun List<Map<String, String?>>.toRosterMaps() = map { map -> map.filterValues { it != null }.mapValues { it.value ?: "" } }
}
