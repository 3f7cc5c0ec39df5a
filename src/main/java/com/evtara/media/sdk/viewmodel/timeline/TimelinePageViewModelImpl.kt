package com.evtara.media.sdk.viewmodel.timeline

import com.evtara.media.sdk.bootstrap.ThemeProvider
import com.evtara.media.sdk.model.configuration.sports.LogoType
import com.evtara.media.sdk.model.datacrunch.response.EventTimelineResponse
import com.evtara.media.sdk.streams.IRetryablePublisher
import com.evtara.media.sdk.streams.RetryablePublisher
import com.evtara.media.sdk.usecase.ErrorUseCase
import com.evtara.media.sdk.usecase.TimelineUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.components.LoadingViewModel
import com.evtara.media.sdk.viewmodel.components.RetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableLoadingViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableRetryableErrorViewModel
import com.evtara.media.sdk.viewmodel.refresh.RefreshableDataViewModel
import com.evtara.media.sdk.viewmodel.timeline.data.TimelineData
import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewModelFactory
import com.evtara.media.sdk.viewmodel.widgets.notableplays.NotablePlayViewData
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import kotlinx.coroutines.reactive.asPublisher
import org.reactivestreams.Publisher

class TimelinePageViewModelImpl(
    i18N: I18N,
    private val navigationData: TimelineNavigationData,
    private val timelineUseCase: TimelineUseCase,
    listener: HighlightAuthenticationListener,
    errorUseCase: ErrorUseCase,
    analyticsUseCase: AnalyticsUseCase,
    notablePlaysFactory: NotablePlayViewModelFactory,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    cancellableManager: CancellableManager,
    themeProvider: ThemeProvider
) : MutableViewModel(), TimelinePageViewModel, RefreshableDataViewModel<TimelineResponseWithData> {

    /**
     * Starts from the width known at navigation time; setDeviceWidth pushes later changes to the
     * content.
     */
    private val deviceWidthSubject = Publishers.behaviorSubject(navigationData.deviceWidth)
    /**
     * Retrying re-runs fetchTimeline, which starts a new filtered timeline request.
     */
    override val data: IRetryablePublisher<DataState<TimelineResponseWithData, Throwable>> = RetryablePublisher { fetchTimeline() }
    private val filteredData = data.filterValue()
    private val timelineData = filteredData.map { it.timelineData }
    /**
     * Recomputed whenever the default logo type or the fetched data emits, so a theme change
     * refreshes the logos without refetching.
     */
    private val notablePlays = themeProvider.defaultLogoType().asPublisher().safeCombine(filteredData).map(::getNotablePlaysForLogo)

    override val content: TimelineContentViewModel = TimelineContentViewModelImpl(
        notablePlaysFactory, listener, timelineData, notablePlays, deviceWidthSubject, onUserLocationPermissionRequested, cancellableManager
    ).apply {
        // Content stays hidden whenever the current state does not count as having data.
        hidden = data.map { !it.hasData(false, false) }
    }
    /**
     * The loading view model is built only when first read.
     */
    private val loadingViewModelLazy = lazy { createLoadingViewModel() }
    override val loadingViewModel: LoadingViewModel
        get() = loadingViewModelLazy.value
    override val retryableError: RetryableErrorViewModel = MutableRetryableErrorViewModel(
        just(i18N), errorUseCase, data, just(ViewModelAction.none), analyticsUseCase, "Timeline"
    )

    override fun setDeviceWidth(width: Int) {
        deviceWidthSubject.value = width
    }

    private fun fetchTimeline() = timelineUseCase.fetchFilteredEventTimelineResponse(navigationData).map { dataState ->
        dataState.mapTimelineState()
    }

    /**
     * Each state is paired with its timeline. An unbuildable timeline becomes an Error that still
     * carries the response with TimelineData.INVALID. Pending and Error states that keep an
     * earlier response also get INVALID. Without a response, no value is attached.
     */
    private fun DataState<EventTimelineResponse, Throwable>.mapTimelineState(): DataState<TimelineResponseWithData, Throwable> = when (this) {
        is DataState.Data -> {
            // Null here means no timeline could be derived from this response.
            timelineUseCase.getEventTimeline(value, navigationData)?.let {
                DataState.Data(TimelineResponseWithData(value, it))
            } ?: DataState.Error(error = TimelineData.TimelineDataError, value = TimelineResponseWithData(value, TimelineData.INVALID))
        }
        is DataState.Pending -> value?.let { DataState.Pending(TimelineResponseWithData(it, TimelineData.INVALID)) } ?: DataState.Pending()
        is DataState.Error -> value?.let {
            DataState.Error(error, TimelineResponseWithData(it, TimelineData.INVALID))
        } ?: DataState.Error(error)
    }

    private fun createLoadingViewModel(): MutableLoadingViewModel {
        val loadingViewModel = MutableLoadingViewModel()
        // The loader is visible only while the data is pending.
        loadingViewModel.hidden = data.map { !it.isPending() }
        return loadingViewModel
    }

    private fun getNotablePlaysForLogo(logoTypeWithData: Pair<LogoType, TimelineResponseWithData>): List<NotablePlayViewData> {
        val (logoType, timelineResponseWithData) = logoTypeWithData
        return timelineUseCase.getNotablePlays(timelineResponseWithData.response, logoType)
    }

    companion object
}
