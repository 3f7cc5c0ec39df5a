package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.datacrunch.response.PlayerBioResponse
import com.evtara.media.sdk.model.nextgensports.response.NextGenPlayerBioResponse
import com.evtara.media.sdk.repository.PlayerRepository
import com.evtara.media.sdk.repository.nextgenstats.NextGenPlayerRepository
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class PlayerRepositoryMapperImpl(
    private val playerRepository: PlayerRepository,
    private val nextGenPlayerRepository: NextGenPlayerRepository
) : PlayerRepositoryMapper {
    override fun getBio(
        isNextGen: Boolean,
        sportType: Sport,
        leagueDatacrunchId: String,
        playerId: Int
    ): Publisher<DataState<NextGenPlayerBioResponse, Throwable>> {
        return if (isNextGen) {
            // The next-gen repository returns a flow, which is adapted to a Publisher here.
            nextGenPlayerRepository.fetchBio(sportType, leagueDatacrunchId, playerId).asPublisher()
        } else {
            playerRepository.fetchBio(sportType, leagueDatacrunchId, playerId).mapData { it.toNextGenBio() }
        }
    }

    /**
     * Named wrapper around toNextGen, passed to mapData.
     */
    private fun PlayerBioResponse.toNextGenBio(): NextGenPlayerBioResponse = toNextGen()
}
