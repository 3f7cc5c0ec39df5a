package com.evtara.media.sdk.usecase.impl.home

import com.evtara.media.sdk.extensions.combineList
import com.evtara.media.sdk.extensions.debounceAfterFirst
import com.evtara.media.sdk.extensions.dataStateValue
import com.evtara.media.sdk.extensions.withPreviousDataStateValue
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.dapi.FeedWidgetEventStatusNewsModel
import com.evtara.media.sdk.model.dapi.FeedWidgetStatsWidgetNewsModel
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.repository.mapper.sports.SportEventsRepositoryMapper
import com.evtara.media.sdk.streams.ClockPublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.HomeFeedDownloadUseCase
import com.evtara.media.sdk.usecase.HomeFeedLayoutDefinitionProvider
import com.evtara.media.sdk.usecase.impl.DeviceWidthBreak
import com.evtara.media.sdk.usecase.personalization.CollectionPersonalizationUseCase
import com.evtara.media.sdk.usecase.viewdata.PersonalizationConfiguration
import com.evtara.media.sdk.viewmodel.home.HomeFeedScoreboard
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelListener
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedContext
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
internal class HomeFeedDownloadUseCaseImpl(
    private val configurationUseCase: ConfigurationUseCase,
    private val sportEventsRepositoryMapper: SportEventsRepositoryMapper,
    private val personalizationUseCase: CollectionPersonalizationUseCase,
    private val layoutDefinitionProvider: HomeFeedLayoutDefinitionProvider,
    private val applicationStatePublisher: ApplicationStatePublisher,
) : HomeFeedDownloadUseCase {

    companion object {
        /**
         * This quiet period merges near-simultaneous updates from many game streams into a single
         * feed emission.
         */
        private val DEBOUNCE_DURATION = 500.toDuration(DurationUnit.MILLISECONDS)
    }

    /**
     * Ties a game-status model to the feed entry that holds it and the item used to look up its
     * layout. For a standalone item, both references are the item itself.
     */
    private data class SingleGameStatus(
        private val gameStatusNewsModel: GameStatusEventNewsModel,
        private val homeFeedNewsModel: HomeFeedNewsModel,
        private val homeFeedItemNewsModel: HomeFeedItemNewsModel
    ) {
        fun getGameStatusNewsModel(): GameStatusEventNewsModel = gameStatusNewsModel
        fun getHomeFeedNewsModel(): HomeFeedNewsModel = homeFeedNewsModel
        fun getHomeFeedItemNewsModel(): HomeFeedItemNewsModel = homeFeedItemNewsModel
    }

    /**
     * One SCORES widget entry; gameIds is passed to the repository unchanged and also serves as
     * the DownloadableGame id.
     */
    private data class GameStatusGroup(
        private val sport: Sport,
        private val leagueId: String,
        private val gameIds: String,
        private val homeFeedNewsModel: HomeFeedNewsModel,
        private val homeFeedItemNewsModel: HomeFeedItemNewsModel
    ) {
        fun getGameIds(): String = gameIds
        fun getHomeFeedNewsModel(): HomeFeedNewsModel = homeFeedNewsModel
        fun getHomeFeedItemNewsModel(): HomeFeedItemNewsModel = homeFeedItemNewsModel
        fun getLeagueId(): String = leagueId
    }

    private fun toSingleGameStatuses(homeFeedNewsModels: List<HomeFeedNewsModel>): List<SingleGameStatus> {
        return homeFeedNewsModels
            .filter {
                // Only game-status items and the two widget types are kept. A plain item that
                // passes this filter must itself be a GameStatusEventNewsModel, or
                // singleGameStatusFromItem throws.
                it.newsModel is GameStatusEventNewsModel ||
                    it.newsModel is FeedWidgetEventStatusNewsModel ||
                    it.newsModel is FeedWidgetStatsWidgetNewsModel
            }
            .flatMap { homeFeedNewsModel ->
                when (homeFeedNewsModel) {
                    is HomeFeedWidgetNewsModel -> homeFeedNewsModel.singleGameStatusesFromWidget()
                    is HomeFeedItemNewsModel -> listOf(homeFeedNewsModel.singleGameStatusFromItem())
                }
            }
    }

    private fun HomeFeedItemNewsModel.singleGameStatusFromItem(): SingleGameStatus {
        val projectItem = newsModel
        return when (projectItem) {
            is GameStatusEventNewsModel -> SingleGameStatus(
                projectItem,
                this,
                this
            )

            else -> throw IllegalArgumentException("Unhandled item type: ${newsModel.type}")
        }
    }

    private fun HomeFeedWidgetNewsModel.singleGameStatusesFromWidget() =
        items.filter {
            // SCORES widgets are left out here because gameStatusGroups turns them into grouped
            // score lists. Each game item goes to exactly one of the two paths.
            it.newsModel is GameStatusEventNewsModel &&
                (it.newsModel as GameStatusEventNewsModel).selectedWidget != GameStatusEventNewsModel.Widget.SCORES
        }
            .map {
                SingleGameStatus(
                    it.newsModel as GameStatusEventNewsModel,
                    this,
                    it
                )
            }

    private fun gameStatusGroups(homeFeedNewsModels: List<HomeFeedNewsModel>): List<GameStatusGroup> {
        return homeFeedNewsModels
            .filterIsInstance<HomeFeedWidgetNewsModel>().flatMap { widget ->
                when (widget.newsModel) {
                    is FeedWidgetStatsWidgetNewsModel -> {
                        widget.items.filter {
                            // Only SCORES items inside a stats widget become groups. Items in
                            // other widget types yield nothing here.
                            it.newsModel is GameStatusEventNewsModel && (it.newsModel as GameStatusEventNewsModel).selectedWidget == GameStatusEventNewsModel.Widget.SCORES
                        }.mapNotNull {
                            val item = it.newsModel as GameStatusEventNewsModel
                            // Items without a gameIdList are dropped instead of producing a group.
                            item.gameIdList?.let { gameIdList ->
                                GameStatusGroup(
                                    item.sport?.let { sport ->
                                        Sport.values().find {
                                            sport.equals(
                                                it.customKey,
                                                ignoreCase = true
                                            )
                                        }
                                    } ?: Sport.EMPTY,
                                    item.leagueId,
                                    gameIdList,
                                    widget,
                                    it
                                )
                            }
                        }
                    }
                    else -> emptyList()
                }
            }
    }

    private fun singleGameStatusPublisher(
        isVisible: Publisher<Boolean>,
        singleGameStatus: SingleGameStatus,
        configurationUseCase: ConfigurationUseCase,
        deviceWidthBreak: DeviceWidthBreak
    ) = RetryablePublisher {
        singleGameStatusUpdates(
            configurationUseCase,
            isVisible,
            singleGameStatus,
            deviceWidthBreak
        )
    }

    private fun gameStatusGroupPublisher(
        isVisible: Publisher<Boolean>,
        gameStatusGroup: GameStatusGroup,
        configurationUseCase: ConfigurationUseCase,
        deviceWidthBreak: DeviceWidthBreak
    ) = RetryablePublisher {
        gameStatusGroupUpdates(
            configurationUseCase,
            isVisible,
            gameStatusGroup,
            deviceWidthBreak
        )
    }

    /**
     * Single-game stream. While a refresh is in progress, withPreviousDataStateValue keeps the
     * last value, and startWith(pending) gives subscribers a state before the first fetch. The
     * group stream also starts with pending but does not keep the last value during a refresh.
     */
    private fun singleGameStatusUpdates(
        configurationUseCase: ConfigurationUseCase,
        isVisible: Publisher<Boolean>,
        singleGameStatus: SingleGameStatus,
        deviceWidthBreak: DeviceWidthBreak
    ) = configurationUseCase.gameStatusEventHeaderRefreshIntervalMs.safeCombine(
        isVisible.distinctUntilChanged(),
        applicationStatePublisher,
    ).switchMap { (ms, shouldRefresh, appState) ->
        ClockPublisher(ms).startWith(0L).filter {
            // Ticks pass only while the feed is visible and the app is in the foreground.
            // startWith(0L) makes the first fetch happen at once instead of one interval later.
            // Any change of interval, visibility or app state restarts the clock, and the inner
            // switchMap drops a fetch still in flight when the next tick arrives.
            shouldRefresh && appState == ApplicationState.FOREGROUND
        }.switchMap { fetchSingleGameStatus(singleGameStatus, deviceWidthBreak) }
    }
        .withPreviousDataStateValue()
        .map<DataState<SealedGameEventStatus, Throwable>, DataState<Any, Throwable>> { it }
        .startWith(DataState.pending<Any, Throwable>())
        .distinctUntilChanged()

    private fun gameStatusGroupUpdates(
        configurationUseCase: ConfigurationUseCase,
        isVisible: Publisher<Boolean>,
        gameStatusGroup: GameStatusGroup,
        deviceWidthBreak: DeviceWidthBreak
    ) = configurationUseCase.gameStatusEventHeaderRefreshIntervalMs.safeCombine(
        isVisible.distinctUntilChanged(),
        applicationStatePublisher,
    ).switchMap { (ms, shouldRefresh, appState) ->
        ClockPublisher(ms).startWith(0L).filter {
            shouldRefresh && appState == ApplicationState.FOREGROUND
        }.switchMap { fetchGameStatusGroupEvents(gameStatusGroup, deviceWidthBreak) }
    }
        .startWith(DataState.pending<Any, Throwable>())
        .distinctUntilChanged()

    private fun fetchGameStatusGroupEvents(
        gameStatusGroup: GameStatusGroup,
        deviceWidthBreak: DeviceWidthBreak
    ): Publisher<DataState<Any, Throwable>> {
        // The event count comes from the layout item whose id matches this group's item for the
        // current width break. It falls back to 0 when there is no layout, no match, or the item
        // is not a HomeFeedScoreboard.
        val numberOfEvents =
            layoutDefinitionProvider.getLayoutDefinition(
                gameStatusGroup.getHomeFeedNewsModel(),
                deviceWidthBreak
            )?.items?.find { it.id == gameStatusGroup.getHomeFeedItemNewsModel().id }
                ?.let { it as? HomeFeedScoreboard }?.numberOfEvents ?: 0
        return sportEventsRepositoryMapper.getEvents(
            gameStatusGroup.getLeagueId(),
            gameStatusGroup.getGameIds(),
            numberOfEvents
        ).switchMap { gameStatusEventsDataState ->
            val eventsState =
                gameStatusEventsDataState.mapData {
                    // Events are capped at the scoreboard's numberOfEvents. For example, 8 events
                    // with numberOfEvents = 3 keep the first 3. When the layout has no matching
                    // HomeFeedScoreboard, the count is 0 and the list comes out empty.
                    it.take(numberOfEvents)
                }
            // The cast widens the list state to DataState<Any, Throwable> so groups share
            // DownloadableGame's value type with singles.
            just(eventsState as DataState<Any, Throwable>)
        }
    }

    private fun fetchSingleGameStatus(
        singleGameStatus: SingleGameStatus,
        deviceWidthBreak: DeviceWidthBreak
    ): Publisher<DataState<SealedGameEventStatus, Throwable>> {
        // This is null when no matching HomeFeedScoreboard exists. Null means the player list is
        // left untrimmed, and null is also what gets passed to the repository.
        val nbPlayersToDisplay =
            layoutDefinitionProvider.getLayoutDefinition(
                singleGameStatus.getHomeFeedNewsModel(),
                deviceWidthBreak
            )?.items?.find { it.id == singleGameStatus.getHomeFeedItemNewsModel().id }
                ?.let { it as? HomeFeedScoreboard }?.numberOfPlayers
        return fetchGameEvent(singleGameStatus, nbPlayersToDisplay).map { dataState ->
            dataState.mapData {
                if (nbPlayersToDisplay != null) {
                    when (it) {
                        is SealedGameEventStatus.GameStatusEvent -> {
                            // Only GameStatusEvent carries a player list to trim. For example, 10
                            // players with numberOfPlayers = 4 keep the first 4.
                            it.copy(
                                playerEventStatsList = it.playerEventStatsList.take(
                                    nbPlayersToDisplay
                                )
                            )
                        }
                        is SealedGameEventStatus.NextGenGameStatus, is SealedGameEventStatus.NextGenTournament -> {
                            // Next-gen statuses are passed through unchanged even when a player
                            // count is set.
                            it
                        }
                    }
                } else {
                    it
                }
            }
        }
    }

    private fun fetchGameEvent(
        singleGameStatus: SingleGameStatus,
        nbPlayersToDisplay: Int?
    ) = if (singleGameStatus.getGameStatusNewsModel().selectedWidget == GameStatusEventNewsModel.Widget.LEADERBOARD) {
        sportEventsRepositoryMapper.getTournament(
            singleGameStatus.getGameStatusNewsModel().leagueId,
            singleGameStatus.getGameStatusNewsModel().id,
            singleGameStatus.getGameStatusNewsModel().gameIdList,
            nbPlayersToDisplay,
            singleGameStatus.getGameStatusNewsModel().nextGenGameId
        ).map {
            it.resolveTournamentSubGame()
        }
    } else {
        sportEventsRepositoryMapper.getEvent(
            singleGameStatus.getGameStatusNewsModel().leagueId,
            singleGameStatus.getGameStatusNewsModel().id,
            nbPlayersToDisplay,
            singleGameStatus.getGameStatusNewsModel().nextGenGameId
        )
    }

    // Keeps the state as is when it has no value; otherwise resolves the tournament's first sub-game
    private fun DataState<SealedGameEventStatus, Throwable>.resolveTournamentSubGame() =
        (value() as SealedGameEventStatus.SealedPlayerEventStatus?)?.let { status ->
            when (status) {
                is SealedGameEventStatus.GameStatusEvent -> {
                    // For a GameStatusEvent tournament, only the first sub-event is shown. With no
                    // sub-events, the state becomes an error.
                    status.events.firstOrNull()?.dataStateValue
                }
                is SealedGameEventStatus.NextGenTournament -> {
                    status.dataStateValue
                }
            }
                ?: DataState.error<SealedGameEventStatus, Throwable>(
                    Throwable("Unable to find tournament's sub-game")
                )
        } ?: this

    private fun personalizationPublisher(
        personalizationConfiguration: PersonalizationConfiguration,
        isVisible: Publisher<Boolean>
    ) = RetryablePublisher {
        fetchPersonalization(
            isVisible,
            personalizationConfiguration
        )
    }

    private fun fetchPersonalization(
        isVisible: Publisher<Boolean>,
        personalizationConfiguration: PersonalizationConfiguration
    ) = isVisible
        .distinctUntilChanged()
        .filter { it }
        .switchMap {
            personalizationUseCase.fetchCollectionPersonalization(
                personalizationConfiguration.collection
            )
        }

    private fun Publisher<Pair<List<HomeFeedNewsModel>, DeviceWidthBreak>>.buildFeedPublisher(
        isVisible: Publisher<Boolean>,
        newsFeedContext: NewsFeedContext
    ) = switchMap { (feedSections, dwb) ->
        val gameStatuses = toSingleGameStatuses(feedSections)
        val gameStatusesGroups = gameStatusGroups(feedSections)
        val singles = gameStatuses.map { singleGameStatus ->
            val gameStatusPublisher =
                singleGameStatusPublisher(isVisible, singleGameStatus, configurationUseCase, dwb)
            gameStatusPublisher.map { gameStatus ->
                DownloadableGame(
                    gameStatus,
                    singleGameStatus.getGameStatusNewsModel().id,
                    DownloadableGame.Type.SINGLE,
                    gameStatusPublisher
                )
            }
        } + gameStatusesGroups.map { gameStatusGroup ->
            val gameStatusPublisher =
                gameStatusGroupPublisher(isVisible, gameStatusGroup, configurationUseCase, dwb)
            // Group results use the gameIds string as their id, while singles use the news model
            // id.
            gameStatusPublisher.map { gameStatus ->
                DownloadableGame(
                    gameStatus,
                    gameStatusGroup.getGameIds(),
                    DownloadableGame.Type.LIST,
                    gameStatusPublisher
                )
            }
        }
        // When the context has no personalization configuration, the recommendations slot is a
        // constant NotSet, so combining never waits on it.
        val recommendations: Publisher<DownloadableRecommendations> =
            newsFeedContext.personalizationConfiguration?.let { personalizationConfiguration ->
                val recommendationsPublisher = personalizationPublisher(
                    personalizationConfiguration,
                    isVisible
                )
                recommendationsPublisher.map {
                    DownloadableRecommendations.Value(
                        it,
                        recommendationsPublisher,
                        personalizationConfiguration.index
                    )
                }
            } ?: just(DownloadableRecommendations.NotSet)
        // The combined list contains both single games and groups, so every game stream must emit
        // before the first result appears. Their pending start values ensure singles and groups
        // emit right away.
        recommendations.combineList(
            singles
        ).map {
            it.combineFeedModels(
                feedSections
            )
        }.debounceAfterFirst(DEBOUNCE_DURATION)
    }

    private fun Pair<DownloadableRecommendations, List<DownloadableGame>>.combineFeedModels(
        feedSections: List<HomeFeedNewsModel>
    ) =
        HomeFeedNewsModelsWithDownloadableGamesAndRecommendations(
            feedSections,
            this.second,
            this.first
        )

    private fun HomeFeedNewsModelsWithDownloadableGamesAndRecommendations.toDownloadResult(): HomeFeedDownloadUseCase.HomeFeedDownloadResult {
        val (feedSections, downloadableGames, recommendations) = this
        return HomeFeedDownloadUseCase.HomeFeedDownloadResult(
            feedSections,
            downloadableGames,
            recommendations
        )
    }

    override fun downloadHomeFeed(
        homeFeedNewsModels: List<HomeFeedNewsModel>,
        isVisible: Publisher<Boolean>,
        listener: HomeFeedViewModelListener,
        newsFeedContext: NewsFeedContext,
        deviceWidthBreak: Publisher<DeviceWidthBreak>
    ): Publisher<HomeFeedDownloadUseCase.HomeFeedDownloadResult> {
        // A new device width break rebuilds every game and recommendation publisher through the
        // switchMap in buildFeedPublisher. This is needed because layout counts depend on the
        // width. It also cancels the previous subscriptions and restarts their clocks.
        return just(homeFeedNewsModels)
            .safeCombine(deviceWidthBreak)
            .buildFeedPublisher(isVisible, newsFeedContext)
            .map {
                it.toDownloadResult()
            }
    }
}
