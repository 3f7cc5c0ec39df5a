package com.evtara.media.sdk.repository.mapper.sports

import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.withPreviousDataStateValue
import com.evtara.media.sdk.model.configuration.scoreboard.ScoreboardEntity
import com.evtara.media.sdk.model.configuration.scoreboard.schedule.ScoreboardSchedule
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.ScoreboardTimeFilter
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.ScoreboardRepository
import com.evtara.media.sdk.repository.nextgenstats.ScoreboardNextGenRepository
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.datasources.flow.extensions.withPreviousDataStateValue
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher
import kotlin.Pair

@Single
class ScoreboardRepositoryMapperImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val scoreboardRepository: ScoreboardRepository,
    private val scoreboardNextGenRepository: ScoreboardNextGenRepository,
) : ScoreboardRepositoryMapper {

    // Only lets a combined pair through when both states have data, both are pending, or either one failed.
    private val Pair<DataState<*, *>, DataState<*, *>>.isCombinable: Boolean
        get() {
            val listOfDataState = listOf(first, second)
            return listOfDataState.all { it.hasData() } || listOfDataState.all { it.isPending(false) } || listOfDataState.any { it.isError(false) }
        }

    /**
     * Folds the next-gen and previous-gen scoreboard states into one state. Whatever data either
     * side holds is merged first, so a pending or error state still carries partial results.
     */
    private fun Pair<DataState<Map<String, List<Any>>, Throwable>, DataState<ScoreboardEntity, Throwable>>.combineScoreboardStates(): DataState<Map<String, List<SealedGameEventStatus>>, Throwable> {
        val listOfDataState = listOf(first, second)
        val scoreboardEntity: ScoreboardEntity? = second.value()
        val scoreboardNextGenEntity: Map<String, List<Any>>? = first.value()
        val mergedMap: Map<String, List<SealedGameEventStatus>> = mergeLeagues(scoreboardEntity, scoreboardNextGenEntity)

        return when {
            // When both sides are pending, an empty merge becomes a null value, so there is no
            // empty map to show as a loaded result.
            listOfDataState.all { it.isPending() } -> DataState.pending(mergedMap.ifEmpty { null })
            // If either side has not failed, the result is data; one failing source does not hide
            // the other's leagues.
            listOfDataState.any { !it.isError() } -> DataState.data(mergedMap)
            else -> DataState.error(first.error() ?: Throwable(), mergedMap.ifEmpty { null })
        }
    }

    private fun mergeLeagues(
        scoreboardEntity: ScoreboardEntity?,
        scoreboardNextGenEntity: Map<String, List<Any>>?
    ): Map<String, List<SealedGameEventStatus>> {
        // Previous-gen leagues go first, so on a duplicate league key the next-gen list replaces
        // the previous-gen one.
        val previousLeagues = scoreboardEntity?.leagues.orEmpty()
        // For example, if previous gives {"A": a1, "B": b1} and next-gen gives {"B": b2}, the
        // result is {"A": a1, "B": b2}.
        val nextGenLeagues = scoreboardNextGenEntity.orEmpty().mapValues { (_, value) ->
            value.filterIsInstance<SealedGameEventStatus>()
        }
        return previousLeagues.plus(nextGenLeagues)
    }

    override fun getSchedule(
        url: String,
        league: TeamEntity.League
    ): Publisher<DataState<ScoreboardSchedule, Throwable>> {
        // Next-gen schedules come back as a Flow in another model, so they are converted and
        // bridged to a Publisher to match the previous-gen return type.
        return if (league.useNextGenSportsApi) {
            scoreboardNextGenRepository.getSchedule(url)
                .mapValue { nextGenSportsSchedule -> nextGenSportsSchedule.toScoreboardSchedule() }
                .asPublisher()
        } else {
            scoreboardRepository.getSchedule(url)
        }
    }

    override fun getScoreboard(
        url: String?,
        leagues: ConfigurationUseCase.ScoreboardLeagues,
        timeFilter: ScoreboardTimeFilter,
        nbPlayersToDisplay: Int
    ): Publisher<DataState<Map<String, List<SealedGameEventStatus>>, Throwable>> {
        // With no next-gen leagues, a fixed empty data state stands in, so the combine below still
        // gets a value from both sides.
        val nextGenFlow = if (leagues.nextGenLeagues.isEmpty()) {
            flowOf<DataState<Map<String, List<Any>>, Throwable>>(DataState.data(emptyMap()))
        } else {
            // A caller-supplied url overrides the configured next-gen default. With no
            // configuration, the url is an empty string.
            val nextGenUrl =
                url ?: configurationUseCase.currentConfiguration?.scoreboard?.nextGenDefaultScoreboardUrl.orEmpty()
            scoreboardNextGenRepository.getScoreboard(
                url = nextGenUrl,
                leagues = leagues.nextGenLeagues,
                timeFilter = timeFilter,
                nbPlayersToDisplay = nbPlayersToDisplay
            )
        }
        // Keeps the last value while the source reloads, so merged results do not empty out during
        // refresh.
        val nextGenPublisher = nextGenFlow
            .withPreviousDataStateValue()
            .asPublisher()

        // Same placeholder as the next-gen side: an empty entity in a data state lets the combine
        // emit without a request.
        val scoreboardIPSPublisher: Publisher<DataState<ScoreboardEntity, Throwable>> = if (leagues.previousGenLeagues.isEmpty()) {
            just<DataState<ScoreboardEntity, Throwable>>(ScoreboardEntity(leagues = emptyMap()).dataStateValue)
        } else {
            // The previous-gen default url is used only when the caller gives none. The same url
            // argument feeds both sides.
            val fallbackUrl =
                url ?: configurationUseCase.currentConfiguration?.scoreboard?.defaultScoreboardUrl.orEmpty()
            scoreboardRepository.getScoreboard(
                url = fallbackUrl,
                leagues = leagues.previousGenLeagues,
                timeFilter = timeFilter,
                nbPlayersToDisplay = nbPlayersToDisplay
            )
        }.withPreviousDataStateValue()


        // Both sides are combined, and intermediate pairs that are half-loaded are dropped by
        // isCombinable.
        return nextGenPublisher
            .safeCombine(scoreboardIPSPublisher)
            .filter { it.isCombinable }
            .map { it.combineScoreboardStates() }
    }
}
