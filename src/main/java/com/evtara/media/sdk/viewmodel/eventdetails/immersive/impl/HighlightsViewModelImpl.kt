package com.evtara.media.sdk.viewmodel.eventdetails.immersive.impl

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.sdk.model.configuration.sports.orEmpty
import com.evtara.media.sdk.model.datacrunch.EventVideoInfo
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.EmptyViewModel
import com.evtara.media.sdk.viewmodel.components.EmptyViewModelFactory
import com.evtara.media.sdk.viewmodel.components.list
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.eventdetails.VideoHighlightViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.impl.RegularVideoHighlightViewModelImpl
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableListViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class HighlightsViewModelImpl(
    private val highlightListener: HighlightListener,
    private val highlightsUseCase: HighlightsUseCase,
    private val configurationUseCase: ConfigurationUseCase,
    private val navigationData: HighlightsNavigationData,
    private val i18N: I18N,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val cancellableManager: CancellableManager,
    emptyViewModelFactory: EmptyViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val onUserLocationPermissionRequested: Publisher<Boolean>,
) : MutableViewModel(), HighlightsViewModel, RefreshableDataViewModel<List<EventVideoInfo.Value>> {

    /**
     * Declared before data, so it is initialized if the data factory lambda runs during
     * construction.
     */
    private val leaguePublisher = observeLeague(navigationData.leagueDatacrunchId)

    /**
     * Each configuration emission re-resolves the league, and switchMap drops the previous
     * highlights request in favour of the new one.
     */
    override val data: RetryablePublisher<DataState<List<EventVideoInfo.Value>, Throwable>> = RetryablePublisher {
        leaguePublisher.switchMap { fetchHighlights(it) }
    }

    /**
     * Must stay after data: initializers run in order, and a use of data declared earlier would
     * see it unset.
     */
    private val highlightsList = list<VideoHighlightViewModel> { bindHighlightElements(this) }

    private val emptyViewModel = emptyViewModelFactory
        .createDefaultEmptyViewModel(observeDataVisible())

    override val emptyView: EmptyViewModel get() = emptyViewModel
    override val highlights: ListViewModel<VideoHighlightViewModel> get() = highlightsList
    override val loadingViewModel by lazy { createLoadingViewModel() }
    override val retryableError: MutableRetryableErrorViewModel<List<EventVideoInfo.Value>> by lazy { createRetryableError(errorUseCase, analyticsUseCase) }

    /**
     * Only a League supplies sportType. Any other entity, including NoTeamEntity, falls back to
     * orEmpty() on null.
     */
    private fun fetchHighlights(league: TeamEntity) = highlightsUseCase.getHighlights(
        navigationData.url,
        navigationData.eventId,
        navigationData.leagueDatacrunchId,
        (league as? TeamEntity.League)?.sportType.orEmpty(),
        DataSourceRequest.Type.REFRESH_CACHE
    )

    private fun observeLeague(leagueDatacrunchId: String): Publisher<TeamEntity> = configurationUseCase
        .configuration
        .map { findLeague(leagueDatacrunchId, it) }

    private fun findLeague(leagueDatacrunchId: String, configuration: Configuration): TeamEntity {
        // An unknown id maps to NoTeamEntity instead of null, so highlights are still fetched.
        return configuration.getLeagueByDatacrunchId(leagueDatacrunchId) ?: TeamEntity.NoTeamEntity
    }

    private fun observeDataVisible(): Publisher<Boolean> {
        // True when there are items, a request is pending, or an error occurred. It is false only
        // for a settled, non-error state with an empty or absent list.
        return data.map { dataState ->
            dataState.value().orEmpty().isNotEmpty() || dataState.isPending() || dataState.isError()
        }
    }

    private fun bindHighlightElements(element: MutableListViewModel<VideoHighlightViewModel>) {
        // Pending states are skipped, so the list keeps its previous items during a reload instead
        // of clearing.
        element.elements = data
            .filter { dataState -> !dataState.isPending() }
            .map { dataState -> dataState.toHighlightViewModels() }
    }

    private fun DataState<List<EventVideoInfo.Value>, Throwable>.toHighlightViewModels(): List<VideoHighlightViewModel> {
        // Any non-Data state that gets here, such as an error, yields an empty list.
        return when (this) {
            is DataState.Data -> toRegularVideoHighlights(value)
            else -> emptyList()
        }
    }

    private fun createLoadingViewModel() = MutableLoadingViewModel(
        just(i18N[KWordTranslation.LOADING_TITLE])
    ).apply {
        hidden = observeLoadingHidden()
    }

    /**
     * The loader shows only while the state is pending.
     */
    private fun observeLoadingHidden(): Publisher<Boolean> = data.map { !it.isPending() }

    private fun createRetryableError(
        errorUseCase: ErrorUseCase,
        analyticsUseCase: AnalyticsUseCase
    ) = MutableRetryableErrorViewModel(
        just(i18N),
        errorUseCase,
        data,
        just(ViewModelAction.none),
        analyticsUseCase,
        "Highlights"
    )

    /**
     * Builds one view model per entry, in the same order, all sharing this cancellableManager.
     */
    private fun toRegularVideoHighlights(eventVideoInfoList: List<EventVideoInfo.Value>): List<VideoHighlightViewModel> {
        return eventVideoInfoList.map {
            RegularVideoHighlightViewModelImpl(
                highlightListener,
                it,
                highlightsUseCase,
                playbackAuthenticationListener,
                cancellableManager,
                autoPlayActionFactory
            )
        }
    }

    companion object
}
