package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.date.DateFormatterFactory
import com.evtara.media.sdk.date.TimezoneOffsetProvider
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.configuration.sports.Sport
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.SportType
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.ErrorViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueListViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableErrorViewModelImpl
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.gamestatus.BaseGameViewModelParams
import com.evtara.media.sdk.viewmodel.gamestatus.GameViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.gamestatus.TennisGameViewModelImpl
import com.evtara.media.sdk.viewmodel.scoreboard.listitems.SinglePlayerGameViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class HomeFeedScoreboardViewModelImpl(
    override val id: String,
    private val gameStatusEventDataState: DataState<Any, Throwable>,
    retryablePublisher: IRetryablePublisher<DataState<Any, Throwable>>,
    private val gameStatusEventNewsModel: GameStatusEventNewsModel,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    singlePlayerGameViewModelFactory: SinglePlayerGameViewModelFactory,
    genericTeamGameStatusUseCase: GenericTeamGameStatusUseCase,
    listener: HomeFeedViewModelListener,
    i18N: I18N,
    brand: Brand,
    timezoneOffsetProvider: TimezoneOffsetProvider,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    userPreferencesUseCase: UserPreferencesUseCase,
    override val homeFeedItem: HomeFeedScoreboard,
    private val dateFormatterFactory: DateFormatterFactory,
    themeProvider: ThemeProvider
) : MutableViewModel(), HomeFeedScoreboardViewModel {

    // A leaderboard holds a single event, scores hold a list of events
    @Suppress("UNCHECKED_CAST")
    private val statuses: List<SealedGameEventStatus> = when (gameStatusEventNewsModel.selectedWidget) {
        // The data state is cast unchecked to match the selected widget, so a mismatched payload
        // surfaces as a ClassCastException only when the value is read. A missing value yields an
        // empty list rather than a failure.
        GameStatusEventNewsModel.Widget.LEADERBOARD  -> (gameStatusEventDataState as DataState<SealedGameEventStatus, Throwable>).value()?.let { event ->
            listOf(event)
        } ?: listOf()
        // Any widget other than LEADERBOARD or SCORES throws during construction, so only those
        // two may reach this class.
        GameStatusEventNewsModel.Widget.SCORES -> (gameStatusEventDataState as DataState<List<SealedGameEventStatus>, Throwable>).value() ?: listOf()
        else -> throw IllegalArgumentException("Unsupported selectedWidget: ${gameStatusEventNewsModel.selectedWidget}")
    }

    /**
     * A null title shows as an empty label that stays visible. Only an empty, non-null title hides
     * it.
     */
    override val title: LabelViewModel = MutableRawValueLabelViewModel(
        rawText = gameStatusEventNewsModel.title ?: "",
        rawHidden = gameStatusEventNewsModel.title?.isEmpty() == true
    )

    /**
     * Statuses whose concrete type does not match their sportType are dropped by mapNotNull
     * instead of failing, so the list can be shorter than the data.
     */
    override val items: ListViewModel<GameViewModel> = MutableRawValueListViewModel(
        statuses.mapNotNull { gameEventStatus ->
            when (gameEventStatus.sportType) {
                // An unknown or null sport key falls back to Sport.EMPTY. The match against
                // customKey ignores case, so a key that differs only in case still resolves.
                SportType.PLAYER -> (gameEventStatus as? SealedGameEventStatus.SealedPlayerEventStatus)?.let { playerEventStatus ->
                    val sport = gameStatusEventNewsModel.sport?.let { gameSport ->
                        Sport.values().find { sport -> gameSport.equals(sport.customKey, ignoreCase = true) }
                    } ?: Sport.EMPTY
                    singlePlayerGameViewModelFactory.createViewModel(
                        sport,
                        gameStatusEventNewsModel.leagueId,
                        playerEventStatus,
                        ViewModelAction { listener.navigateToEventDetails(gameEventStatus.eventId, gameStatusEventNewsModel.leagueId) },
                        false,
                        identifier = gameEventStatus.eventId,
                        titlePrefix = ""
                    )
                }
                // Uses the same sport lookup as the player branch; the two must be kept in step if
                // the matching rule changes.
                SportType.TEAM -> (gameEventStatus as? SealedGameEventStatus.SealedTeamEventStatus)?.let { teamEventStatus ->
                    teamGameViewModelFactory.createInlineViewModel(
                        teamEventStatus,
                        GameStatusNavigationData(gameStatusEventNewsModel.leagueId, gameEventStatus.eventId),
                        gameStatusEventNewsModel.sport?.let { gameSport ->
                            Sport.values().find { sport -> gameSport.equals(sport.customKey, ignoreCase = true) }
                        } ?: Sport.EMPTY,
                        listener,
                        playbackAuthenticationListener,
                        cancellableManager,
                        onUserLocationPermissionRequested,
                        ViewModelAction { listener.navigateToEventDetails(gameEventStatus.eventId, gameStatusEventNewsModel.leagueId) },
                        showEventDateText = true,
                        themeProvider = themeProvider
                    )
                }
                // The params are built before the type check, so they are created even when the
                // status is not a tennis status and the item is dropped.
                SportType.TENNIS -> {
                    val baseGameViewModelParams = BaseGameViewModelParams(
                        gameEventStatus.eventId,
                        gameStatusEventNewsModel.leagueId,
                        brand,
                        false,
                        userPreferencesUseCase,
                        timezoneOffsetProvider,
                        i18N
                    )
                    (gameEventStatus as? SealedGameEventStatus.SealedTennisEventStatus)?.let { tennisStatus ->
                        TennisGameViewModelImpl(
                            baseGameViewModelParams,
                            genericTeamGameStatusUseCase,
                            tennisStatus,
                            ViewModelAction { listener.navigateToEventDetails(gameEventStatus.eventId, gameStatusEventNewsModel.leagueId) },
                            dateFormatterFactory = dateFormatterFactory
                        )
                    }
                }
            }
        }
    )

    /**
     * Visible only while the data state is an error. Pressing reload asks the shared publisher to
     * retry, which rebuilds the feed data rather than this row alone.
     */
    override val error: ErrorViewModel = MutableErrorViewModelImpl(
        titleText = i18N.get(KWordTranslation.ERROR_GAME_STATUS_HEADER_TEXT),
        retryButtonText = i18N.get(KWordTranslation.ERROR_GAME_STATUS_HEADER_BUTTON),
        action = ViewModelAction { retryablePublisher.retry() },
        hidden = !gameStatusEventDataState.isError()
    )

    /**
     * Identity used when diffing the list. A leaderboard is keyed by its model id. Scores are
     * keyed by their game id list, falling back to this instance's hash code, so such rows never
     * match across rebuilds.
     */
    override var comparableId: String = when (gameStatusEventNewsModel.selectedWidget) {
        GameStatusEventNewsModel.Widget.LEADERBOARD  -> gameStatusEventNewsModel.id
        GameStatusEventNewsModel.Widget.SCORES -> gameStatusEventNewsModel.gameIdList.orDefault(hashCode().toString())
        else -> throw IllegalArgumentException("Unsupported selectedWidget: ${gameStatusEventNewsModel.selectedWidget}")
    }

    /**
     * Content counts as equal only when the model, the feed item and the data state carry the same
     * data. A row rebuilt with unchanged data is then not redrawn.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is HomeFeedScoreboardViewModelImpl -> false
            gameStatusEventNewsModel == other.gameStatusEventNewsModel &&
                    homeFeedItem == other.homeFeedItem &&
                    gameStatusEventDataState.haveTheSameData(other.gameStatusEventDataState)
            -> true
            else -> false
        }
    }
}
