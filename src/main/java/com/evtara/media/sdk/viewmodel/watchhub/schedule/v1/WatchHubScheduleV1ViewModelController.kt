package com.evtara.media.sdk.viewmodel.watchhub.schedule.v1

import com.evtara.media.sdk.factories.VMDViewModelFactory
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayVMDViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import korlibs.time.Date
import korlibs.time.DateTime
import kotlinx.coroutines.launch

class WatchHubScheduleV1ViewModelController(
    viewModelFactory: VMDViewModelFactory,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    liveSchedulePage: LiveScheduleV1Page
) : AutoPlayVMDViewModelController<WatchHubScheduleV1ViewModel, WatchHubScheduleV1NavigationDelegate>(),
    WatchHubScheduleViewModelListener {

    /**
     * The controller passes itself as the schedule listener, so taps and calendar requests from
     * child view models come back here.
     */
    override val viewModel: WatchHubScheduleV1ViewModel = viewModelFactory.createWatchHubScheduleV1ViewModel(
        viewModelScope,
        liveSchedulePage,
        this
    )

    override fun handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen: PlaybackAuthenticationUseCase.NextPlaybackScreen) {
        // With no navigation delegate attached, these calls do nothing rather than fail.
        navigationDelegate?.handleNextPlaybackScreenAuthenticationError(nextPlaybackScreen)
    }

    override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {
        navigationDelegate?.navigateToCalendar(selectedDate, availableDates)
    }

    override fun onAppear() {
        super.onAppear()
        // Each appearance resets the calendar to today's local date, so a date picked before
        // leaving the screen is not kept on return.
        viewModel.calendar.setSelectedDate(DateTime.nowLocal().local.date)
        viewModel.liveGrid.onAppear()
    }

    override fun onBackPressed() {
        navigationDelegate?.navigateBack()
    }

    override fun onItemTapped(
        videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData,
        scheduleItemAnalyticsData: ScheduleItemAnalyticsData?
    ) {
        // The authentication flow runs in its own coroutine on viewModelScope, so a tap returns at
        // once and the work is tied to the controller's lifetime.
        viewModelScope.launch {
            autoPlayActionFactory.createPlaybackResourceCodesAuthenticationFlow(
                videoPlayerPageNavigationData.videoViewData.resourceCodes,
                videoPlayerPageNavigationData.videoViewData.isAuthenticationRequired,
                this@WatchHubScheduleV1ViewModelController,
                viewModelScope
            ) {
                // Navigation happens only from this completion block, after the authentication
                // flow finishes; authentication errors go through
                // handleNextPlaybackScreenAuthenticationError instead.
                navigationDelegate?.navigateToVideoPlayerPage(videoPlayerPageNavigationData)
            }.launchFlow()
        }
    }
}
