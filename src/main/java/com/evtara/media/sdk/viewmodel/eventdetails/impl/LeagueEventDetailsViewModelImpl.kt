package com.evtara.media.sdk.viewmodel.eventdetails.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.GameStatusEvent
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.NextGenGameStatus
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus.SealedTeamEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.gamestatus.GameStatusUseCases
import com.evtara.media.sdk.viewmodel.ar.ImmersiveARHeaderViewModel
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackResourceCodesAuthenticationAction
import com.evtara.media.sdk.viewmodel.common.ToolbarListener
import com.evtara.media.sdk.viewmodel.common.createMainScope
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModel
import com.evtara.media.sdk.viewmodel.components.NavigationBarViewModelFactory
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.EventDetailsViewModelFactory
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsInlinePlayerViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsNavigationData
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModel
import com.evtara.media.sdk.viewmodel.gamestatus.GameStatusListener
import com.evtara.media.sdk.viewmodel.gamestatus.TeamGameViewModelFactory
import com.evtara.media.sdk.viewmodel.leagues.LeagueEventDetailsListener
import com.evtara.media.sdk.viewmodel.player.ar.ARPlayerNavigationData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * The screen's child models all derive from one gameStatusEvent publisher. Subscriptions and the
 * main scope are tied to cancellableManager and end when it is cancelled.
 */
internal class LeagueEventDetailsViewModelImpl(
    navigationData: LeagueEventDetailsNavigationData,
    listener: LeagueEventDetailsListener,
    private val cancellableManager: CancellableManager,
    gameStatusUseCases: GameStatusUseCases,
    brand: Brand,
    i18N: I18N,
    teamGameViewModelFactory: TeamGameViewModelFactory,
    gameStatusEvent: RetryablePublisher<DataState<SealedTeamEventStatus, Throwable>>,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    configurationUseCase: ConfigurationUseCase,
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    autoPlayActionFactory: AutoPlayActionFactory,
    userLocationRequestResult: Publisher<UserLocationRequestResult>,
    gameStatusListener: GameStatusListener,
    toolbarListener: ToolbarListener,
    analyticsContext: Publisher<AnalyticsContext>,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    eventDetailsViewModelFactory: EventDetailsViewModelFactory,
    viewModelFactory: ViewModelFactory,
    immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    themeProvider: ThemeProvider
) : MutableViewModel(), LeagueEventDetailsViewModel {

    /**
     * An unknown league datacrunch id resolves to NoTeamEntity instead of null.
     * distinctUntilChanged keeps configuration reloads from re-emitting the same league to the
     * navigation bar.
     */
    private val leagueTeamEntity: Publisher<TeamEntity> = configurationUseCase.configuration.map { configuration ->
        navigationData.resolveLeague(configuration)
    }.distinctUntilChanged()

    /**
     * The third field is fixed to "0" for league event details. The league and event ids come
     * straight from the navigation data.
     */
    private val gameStatusNavigationData = GameStatusNavigationData(navigationData.leagueDatacrunchId, navigationData.eventId, "0")

    override val navigationBarViewModel: NavigationBarViewModel = navigationBarViewModelFactory.createLeagueEventDetailsNavigationBar(
        toolbarListener,
        leagueTeamEntity,
        analyticsContext,
        themeProvider.defaultLogoType(),
        createMainScope(cancellableManager)
    )

    override val loadingViewModel: LoadingViewModel = MutableLoadingViewModel().apply {
        // This is hidden as soon as the state is not pending. isPending(false) treats a pending
        // state that already carries cached data as pending too.
        hidden = gameStatusEvent.map { it.isNotLoading() }
    }

    private val retryableErrorViewModel: RetryableErrorViewModel = MutableRetryableErrorViewModel(
        just(i18N),
        errorUseCase,
        gameStatusEvent,
        just(ViewModelAction.none),
        analyticsUseCase,
        "League event details"
    )

    /**
     * gameStatusEvent is shared with the loading, error, AR and inline player models, so one retry
     * refreshes every section together.
     */
    private val gameStatusViewModel: GameStatusViewModel = GameStatusViewModelImpl(
        gameStatusNavigationData,
        i18N,
        teamGameViewModelFactory,
        false,
        gameStatusEvent,
        true,
        gameStatusListener,
        themeProvider = themeProvider,
        leagueEventDetailsNavigationData = navigationData
    )

    /**
     * This stays hidden until a status value exists. While pending or on error, value() is null,
     * so the button stays hidden rather than flashing before compatibility is known.
     */
    private val arButtonHidden = gameStatusEvent.map { data ->
        data.value()?.let { !gameStatusUseCases.genericTeamGameStatusUseCase.isArCompatible(it, brand) } ?: true
    }

    /**
     * The header becomes visible on the first game status emission of any kind, including pending
     * or error states. It stays true from then on.
     */
    private val arHeaderVisible = gameStatusEvent.map { true }

    private val playbackAuthenticationAction: PlaybackResourceCodesAuthenticationAction = autoPlayActionFactory.createPlaybackResourceCodesAuthenticationAction(
        brand.productSkuValues,
        playbackAuthenticationListener,
        cancellableManager
    ) {
        // This runs once per action invocation. The promise resolves on the first combined
        // emission of game status and analytics context, so the analytics event is sent before the
        // player is launched.
        Promise.from(gameStatusEvent.safeCombine(analyticsContext), cancellableManager)
            .onSuccess { (dataState, context) ->
                analyticsUseCase.onLaunchAR(context, i18N.get(KWordTranslation.AR_EVENT_HEADER_BUTTON))
                // The AR event id is only available on a GameStatusEvent. A NextGenGameStatus, or
                // a state with no value yet, launches the AR player with a null id instead of
                // failing.
                val arEventId = when (val status = dataState.value()) {
                    is GameStatusEvent -> status.arEventId?.toString()
                    is NextGenGameStatus, null -> null
                }
                listener.launchARPlayer(ARPlayerNavigationData(arEventId))
            }
    }

    override val immersiveARHeaderViewModel = viewModelFactory.createImmersiveARHeaderViewModel(
        immersiveARHeaderUseCase.getImmersiveARViewData(
            i18N.get(KWordTranslation.AR_EVENT_HEADER_TITLE),
            i18N.get(KWordTranslation.AR_EVENT_HEADER_SUBTITLE),
            i18N.get(KWordTranslation.AR_EVENT_HEADER_BUTTON),
            playbackAuthenticationAction
        ),
        ZenvaZoImageResources.AR_GAME_HEADER_LOGO,
        arButtonHidden,
        arHeaderVisible
    )

    private val inlinePlayerViewModel = eventDetailsViewModelFactory.createInlinePlayer(
        playbackAuthenticationListener,
        gameStatusEvent,
        cancellableManager,
        userLocationRequestResult
    )

    override val gameStatus: GameStatusViewModel get() = gameStatusViewModel
    override val retryableError: RetryableErrorViewModel get() = retryableErrorViewModel
    override val inlinePlayer: LeagueEventDetailsInlinePlayerViewModel get() = inlinePlayerViewModel

    /**
     * Only the inline player needs the ready signal. The other child models react to
     * gameStatusEvent directly.
     */
    override fun onReady() {
        inlinePlayer.onReady()
    }

    private fun LeagueEventDetailsNavigationData.resolveLeague(configuration: Configuration) =
        configuration.getLeagueByDatacrunchId(leagueDatacrunchId) ?: TeamEntity.NoTeamEntity

    /**
     * The false argument means a refresh holding a stale value still counts as loading, so the
     * loader shows again during retries.
     */
    private fun DataState<SealedTeamEventStatus, Throwable>.isNotLoading() = !isPending(false)

    companion object
}
