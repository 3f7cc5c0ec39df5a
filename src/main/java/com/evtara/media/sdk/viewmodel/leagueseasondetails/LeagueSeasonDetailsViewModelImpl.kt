package com.evtara.media.sdk.viewmodel.leagueseasondetails

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.factories.ViewModelFactory
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.domain.AnalyticsContext
import com.evtara.media.sdk.model.domain.location.UserLocationRequestResult
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.model.nextgensports.response.NextGenTournamentStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.ImmersiveARHeaderUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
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
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class LeagueSeasonDetailsViewModelImpl(
    playbackAuthenticationListener: PlaybackAuthenticationListener,
    cancellableManager: CancellableManager,
    userLocationRequestResult: Publisher<UserLocationRequestResult>,
    leagueSeasonEventDataPublisher: RetryablePublisher<DataState<List<LeagueSeasonEventData>, Throwable>>,
    eventViewModels: RetryablePublisher<DataState<List<LeagueScheduleEventViewModel>, Throwable>>,
    selectedEventIndex: Publisher<Int>,
    navigationData: LeagueSeasonDetailsNavigationData,
    selectedEventImageUrl: Publisher<String>,
    selectedTournamentStatus: RetryablePublisher<DataState<NextGenTournamentStatus, Throwable>>,
    activeGameStatusEvent: RetryablePublisher<DataState<SealedGameEventStatus.SealedPlayerEventStatus, Throwable>>,
    viewModelFactory: ViewModelFactory,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    i18N: I18N,
    toolbarListener: ToolbarListener,
    analyticsContext: Publisher<AnalyticsContext>,
    navigationBarViewModelFactory: NavigationBarViewModelFactory,
    configurationUseCase: ConfigurationUseCase,
    immersiveARHeaderUseCase: ImmersiveARHeaderUseCase,
    autoPlayActionFactory: AutoPlayActionFactory,
    brand: Brand,
    themeProvider: ThemeProvider
) : MutableViewModel(), LeagueSeasonDetailsViewModel {
    /**
     * A league missing from the configuration maps to TeamEntity.NoTeamEntity instead of null, so
     * the navigation bar always receives a value. distinctUntilChanged stops repeated
     * configuration emissions from re-rendering the same league.
     */
    private val leaguePublisher = configurationUseCase.configuration.map {
        it.getLeagueByDatacrunchId(
            navigationData.leagueDatacrunchId
        )
            ?: TeamEntity.NoTeamEntity
    }
        .distinctUntilChanged()

    override val navigationBarViewModel: NavigationBarViewModel =
        navigationBarViewModelFactory.createLeagueSeasonDetailsNavigationBar(
            toolbarListener,
            leaguePublisher,
            analyticsContext,
            selectedEventImageUrl.map { it }, themeProvider.defaultLogoType(),
            createMainScope(cancellableManager)
        )

    /**
     * The header shares cancellableManager with this view model, so its subscriptions end when
     * this screen is cancelled.
     */
    override val header: LeagueSeasonEventViewModel =
        viewModelFactory.createScheduleLeagueSeasonEventViewModel(
            playbackAuthenticationListener,
            eventViewModels,
            activeGameStatusEvent,
            cancellableManager,
            userLocationRequestResult, selectedEventIndex
        )
    private val activePublisher = true.just()
    private val enabled = true
    /**
     * The trailing lambda is the completion callback for the authentication action; this screen
     * takes no follow-up step after authentication.
     */
    private val playbackAuthenticationAction: PlaybackResourceCodesAuthenticationAction =
        autoPlayActionFactory.createPlaybackResourceCodesAuthenticationAction(
            brand.productSkuValues,
            playbackAuthenticationListener,
            cancellableManager
        )
    {
        // Do nothing.
    }

    /**
     * The AR header is built from localized strings and the shared authentication action. It is
     * passed constant true publishers for both active and enabled, so it is never toggled off from
     * this screen.
     */
    override val immersiveARHeaderViewModel = viewModelFactory.createImmersiveARHeaderViewModel(
        immersiveARHeaderUseCase.getImmersiveARViewData(
            title = i18N[KWordTranslation.AR_EVENT_HEADER_TITLE],
            subtitle = i18N[KWordTranslation.AR_EVENT_HEADER_SUBTITLE],
            buttonTitle = i18N[KWordTranslation.AR_EVENT_HEADER_BUTTON],
            action = playbackAuthenticationAction,
        ),
        ZenvaZoImageResources.FORMULA_ONE,
        activePublisher,
        enabled.just()
    )

    override val loadingViewModel = MutableLoadingViewModel().apply {
        // safeCombine pairs the latest tournament status with the latest event list, so visibility
        // is recomputed whenever either source emits.
        hidden =
            selectedTournamentStatus.safeCombine(eventViewModels).map { it.isNotBothPending() }
    }

    /**
     * Errors are driven only by leagueSeasonEventDataPublisher; failures in the tournament status
     * or event view model streams do not show this retryable error.
     */
    override val retryableError = MutableRetryableErrorViewModel(
        i18N = i18N.just(),
        errorUseCase = errorUseCase,
        retryablePublisher = leagueSeasonEventDataPublisher,
        cancelAction = ViewModelAction.none.just(),
        analyticsUseCase = analyticsUseCase,
        pageSection = "League season event details"
    )

    /**
     * Loading hides once either stream has left pending. The tournament status passes
     * pendingIfDataIsAvailable = false, so a reload that still holds a status does not count as
     * pending there, while the event list uses the default.
     */
    private fun Pair<DataState<NextGenTournamentStatus, Throwable>, DataState<List<LeagueScheduleEventViewModel>, Throwable>>.isNotBothPending(): Boolean =
        (this.first.isPending(pendingIfDataIsAvailable = false).not() || this.second.isPending().not())

    /**
     * Only the header needs readiness forwarded; the other children start from their publishers.
     */
    override fun onReady() {
        header.onReady()
    }

    companion object
}
