package com.evtara.media.sdk.viewmodel.home

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.dapi.GameStatusEventNewsModel
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.JustRetryablePublisher
import com.evtara.media.sdk.usecase.ImageProviderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusHeaderUseCase
import com.evtara.media.sdk.usecase.gamestatus.GenericGameStatusUseCase
import com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.impl.GameStatusViewModelImpl
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelImpl
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * View model for one game-status event in the home feed, built once from a single DataState
 * snapshot rather than a live stream.
 */
class HomeFeedEventViewModelImpl(
    override val id: String,
    i18N: I18N,
    private val listener: HomeFeedViewModelListener,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    gameStatusHeaderUseCase: GameStatusHeaderUseCase,
    genericGameStatusUseCase: GenericGameStatusUseCase,
    imageProviderUseCase: ImageProviderUseCase,
    private val gameStatusEventNewsModel: GameStatusEventNewsModel,
    private val gameStatusEvent: DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>,
    realRetryablePublisher: IRetryablePublisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
    private val brand: Brand,
    override val isFreestanding: Boolean,
    override val homeFeedItem: HomeFeedEvent,
    themeProvider: ThemeProvider
) : MutableViewModel(), HomeFeedEventViewModel {

    /**
     * Without loaded event data there is no event id to navigate to, so the action is none.
     */
    override var action: Publisher<ViewModelAction> = gameStatusEvent.value()
        ?.let { status ->
            ViewModelAction { listener.navigateToEventDetails(status.eventId, gameStatusEventNewsModel.leagueId) }.just()
        }
        ?: ViewModelAction.none.just()

    /**
     * Missing event data counts as AR-incompatible, so the background treats it as incompatible by
     * default.
     */
    private val arIncompatible = gameStatusEvent.value()?.let { !genericGameStatusUseCase.isArCompatible(it, brand) } ?: true

    /**
     * adjustImageContentMode is true when freestanding and AR-compatible, or AR-compatible at all;
     * either way it needs loaded data.
     */
    private val gameStatusViewModel = GameStatusViewModelImpl(
        navigationData = GameStatusNavigationData(
            gameStatusEventNewsModel.leagueId,
            gameStatusEventNewsModel.id,
            gameStatusEventNewsModel.contrast
        ),
        i18N = i18N,
        teamGameViewModelFactory = teamGameViewModelFactory,
        supportLightContrast = isFreestanding && !arIncompatible || gameStatusEvent.value()?.let { genericGameStatusUseCase.isArCompatible(it, brand) } ?: false,
        gameStatusEvent = JustRetryablePublisher(gameStatusEvent, realRetryablePublisher) as IRetryablePublisher<DataState<SealedGameEventStatus.SealedTeamEventStatus, Throwable>>,
        supportHeaderInfo = false,
        gameStatusListener = null,
        themeProvider = themeProvider)
    /**
     * Emits true while the game is not live, the inverse of teamGame.isLive().
     */
    private val notLive = gameStatusViewModel.teamGame.isLive.reverse()
    private val lightContrast = (
        if (gameStatusEvent is DataState.Data) {
            // Contrast "1" on the news model requests light contrast; this only applies once data
            // has loaded.
            genericGameStatusUseCase.isLightContrast(gameStatusEventNewsModel.contrast == "1", gameStatusEvent.value, brand)
        } else {
            false
        }
    ).just()
    /**
     * True only when both the loading indicator and the error label are hidden, meaning content is
     * ready to show.
     */
    private val loadingAndErrorHidden = gameStatusViewModel.loading.hidden
        .safeCombine(gameStatusViewModel.errorLabel.hidden)
        .map { (isLoadingHidden, isErrorHidden) -> isLoadingHidden && isErrorHidden }

    override val feedGameStatus: FeedGameStatusViewModel = FeedGameStatusViewModelImpl(
        header = FeedGameStatusHeaderViewModelImpl(
            i18N = i18N,
            leagueDatacrunchId = gameStatusEventNewsModel.leagueId,
            gameStatusHeaderUseCase = gameStatusHeaderUseCase,
            imageProviderUseCase = imageProviderUseCase,
            liveButtonHidden = notLive,
            liveButtonAction = action,
            lightContrast = lightContrast,
            title = gameStatusEventNewsModel.title,
            themeProvider = themeProvider
        ).apply {
            // Starts hidden; after that, the header shows only when freestanding and content is
            // ready.
            hidden = loadingAndErrorHidden.reverse().map { it || !this@HomeFeedEventViewModelImpl.isFreestanding }.startWith(true)
        },
        gameStatus = gameStatusViewModel,
        backgroundImage = teamGameViewModelFactory.createBackgroundImageViewModel(gameStatusEvent.just(), gameVisible = loadingAndErrorHidden.reverse(), lightContrast = lightContrast, shouldHideBackgroundImage = arIncompatible)
    )

    /**
     * List diffing matches items by the news model id, not the view model id.
     */
    override var comparableId: String = gameStatusEventNewsModel.id

    /**
     * Same content requires equal news model, feed item and event data; any other view model type
     * never matches.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        if (this === other) return true

        if (other !is HomeFeedEventViewModelImpl) return false
        if (gameStatusEventNewsModel != other.gameStatusEventNewsModel) return false
        if (homeFeedItem != other.homeFeedItem) return false

        if (!gameStatusEvent.haveTheSameData(other.gameStatusEvent)) return false

        return true
    }
}
