package com.evtara.media.sdk.usecase.gamestatus

import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapToDataState
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.switchMap
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import java.util.NoSuchElementException

@Single
class GameStatusHeaderUseCaseImpl(private val configurationUseCase: ConfigurationUseCase) : GameStatusHeaderUseCase {

    override fun getLeague(leagueDatacrunchId: String): Publisher<DataState<TeamEntity.League, Throwable>> {
        // switchMap drops the previous lookup whenever a new configuration arrives, so the result
        // tracks the latest configuration.
        return configurationUseCase.configuration.switchMap { configuration: Configuration ->
            configuration.getLeagueByDatacrunchId(leagueDatacrunchId)?.let { Publishers.just(it) } ?: Publishers.error(
                NoSuchElementException()
            )
        }.mapToDataState()
    }
}
