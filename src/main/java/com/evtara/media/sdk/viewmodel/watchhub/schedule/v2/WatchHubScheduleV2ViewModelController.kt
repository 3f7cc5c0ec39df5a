package com.evtara.media.sdk.viewmodel.watchhub.schedule.v2

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationState
import com.dralanor.trikot.viewmodels.lifecycle.ApplicationStatePublisher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import korlibs.time.Date
import korlibs.time.DateTime

/**
 * Drives the schedule screen, sending taps to analytics, authentication and navigation.
 */
class WatchHubScheduleV2ViewModelController constructor(
    viewModelFactory: VMDViewModelFactory,
    autoPlayActionFactory: AutoPlayActionFactory,
    liveSchedulePage: LiveScheduleV2Page,
    private val analyticsUseCase: AnalyticsUseCase,
    applicationStatePublisher: ApplicationStatePublisher,
) : AutoPlayVMDViewModelController<WatchHubScheduleV2ViewModel, WatchHubScheduleV2NavigationDelegate>(), WatchHubScheduleViewModelListener {

    private val actionFactory: AutoPlayActionFactory = autoPlayActionFactory
    /**
     * True between onAppear and onDisappear, and combined with the app state to form isActive.
     */
    private val foregroundFlow = MutableStateFlow(false)

    // Active only while the screen is shown and the app is in the foreground
    override val viewModel: WatchHubScheduleV2ViewModel =
        viewModelFactory.createWatchHubScheduleV2ViewModel(
            coroutineScope = viewModelScope,
            liveSchedulePage = liveSchedulePage,
            listener = this,
            isActive = applicationStatePublisher.safeCombine(
                foregroundFlow.asPublisher()
            ).map { (applicationState, isResumed) ->
                isResumed && applicationState == ApplicationState.FOREGROUND
            }.asFlow()
        )

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {
        navigationDelegate?.navigateToCalendar(selectedDate, availableDates)
    }

    override fun onAppear() {
        super.onAppear()
        // Resets the calendar to today's local date each time the screen appears, so a date picked
        // earlier is not kept.
        viewModel.calendar.setSelectedDate(DateTime.nowLocal().local.date)
        // Set after the date reset, so the table becomes active with today already selected.
        foregroundFlow.value = true
    }

    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }

    override fun onDisappear() {
        super.onDisappear()
        foregroundFlow.value = false
    }

    override fun onItemTapped(
        videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData,
        scheduleItemAnalyticsData: ScheduleItemAnalyticsData?
    ) {
        // Analytics is sent before authentication starts, so a tap is recorded even if playback is
        // later refused. A missing analytics payload is sent as empty strings.
        analyticsUseCase.onScheduleItemTapped(
            hasChannelFilter = viewModel.filter.hasChannelFilter,
            hasSearchFilter = viewModel.filter.searchTextField.text.isNotEmpty(),
            broadcastChannel = scheduleItemAnalyticsData?.broadcastChannel ?: "",
            videoTitle = scheduleItemAnalyticsData?.videoTitle ?: ""
        )

        // Authentication runs on the view model scope and stops if the controller is cleared.
        viewModelScope.launch {
            actionFactory.createPlaybackResourceCodesAuthenticationFlow(
                resourceCodes =  videoPlayerPageNavigationData.videoViewData.resourceCodes,
                requireAuth = videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                playbackAuthenticationListener = this@WatchHubScheduleV2ViewModelController,
                coroutineScope = viewModelScope,
                onAuthenticated = { openVideoPlayer(videoPlayerPageNavigationData) }
            )
                .launchFlow()
        }
    }

    private fun openVideoPlayer(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {
        navigationDelegate?.navigateToVideoPlayerPage(videoPlayerPageNavigationData)
    }
}
