package com.evtara.media.sdk.factories

import com.evtara.media.player.model.AxisContentId
import com.evtara.media.sdk.date.DateParserFactoryImpl
import com.evtara.media.sdk.date.TimezoneOffsetProviderImpl
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.model.configuration.navigation.page.LiveSchedulePage
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV1Page
import com.evtara.media.sdk.model.configuration.navigation.page.LiveScheduleV2Page
import com.evtara.media.sdk.model.configuration.navigation.page.WatchHubPage
import com.evtara.media.sdk.model.configuration.navigation.page.watchwidget.VideoThumbnailCarouselWidget
import com.evtara.media.sdk.model.domain.ApiSource
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.preview.ThemeProviderPreview
import com.evtara.media.sdk.preview.UseCaseFactoryPreview
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.viewdata.VideoViewDataMapper
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailItemViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.betslip.onboarding.BetSlipOnboardingViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModel
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelImpl
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialViewModel
import com.evtara.media.sdk.viewmodel.watchhub.VideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.calendar.WatchHubScheduleCalendarViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleLiveGridViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.filter.WatchHubScheduleFilterViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModel
import com.evtara.media.sdk.viewmodel.watchhub.widgets.LiveScheduleWidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.widgets.WatchHubWidgetViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeErrorStateViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModelImpl
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModel
import com.dralanor.trikot.kword.I18N
import korlibs.time.Date
import korlibs.time.DateTimeTz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.Clock

/**
 * Preview implementation of VMDViewModelFactory. The override methods build the real Impl classes
 * but take use cases from UseCaseFactoryPreview. The parameterless overloads below supply canned
 * data and this instance's stored coroutineScope, so preview code needs no collaborators of its
 * own.
 */
class VMDViewModelFactoryPreview(
    private val i18n: I18N,
    private val useCaseFactory: UseCaseFactoryPreview,
    private val coroutineScope: CoroutineScope,
    private val platform: Platform,
    private val dateParserFactory: DateParserFactoryImpl,
    private val videoViewDataMapper: VideoViewDataMapper,
    private val analyticsContextFormatter: AnalyticsContextFormatter,
    private val themeProvider: ThemeProviderPreview,
) : VMDViewModelFactory {

    override fun createLiveScheduleWidgetViewModel(
        viewData: WatchHubWidgetViewData.LiveScheduleWidgetViewData,
        coroutineScope: CoroutineScope,
        onLiveScheduleTapped: (String) -> Unit
    ): WatchHubWidgetViewModel.LiveSchedule {
        return LiveScheduleWidgetViewModelImpl(viewData, coroutineScope, onLiveScheduleTapped)
    }

    override fun createWatchHubScheduleCalendarViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveSchedulePage,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: MutableStateFlow<Date>
    ): WatchHubScheduleCalendarViewModel {
        // Only the date use case comes from the preview factory. `selectedDate` is the caller's
        // mutable flow, so date changes made by the calendar are visible to whoever else holds
        // that flow.
        return WatchHubScheduleCalendarViewModelImpl(
            coroutineScope,
            useCaseFactory.scheduleDateUseCase,
            liveSchedulePage,
            scheduleViewModelListener,
            selectedDate
        )
    }

    override fun createWatchHubScheduleFilterViewModel(
        coroutineScope: CoroutineScope,
        defaultChannels: List<LiveScheduleV2Page.ChannelConfiguration>,
        sportsFilters: LiveScheduleV2Page.SportsFilters
    ): WatchHubScheduleFilterViewModel {
        return WatchHubScheduleFilterViewModelImpl(
            coroutineScope,
            i18n,
            defaultChannels,
            sportsFilters
        )
    }

    override fun createWatchHubScheduleTableViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        scheduleViewModelListener: WatchHubScheduleViewModelListener,
        selectedDate: Flow<Date>,
        selectedChannels: Flow<List<LiveScheduleV2Page.ChannelConfiguration>>,
        selectedSportKey: Flow<String?>,
        searchText: Flow<String?>,
        isActive: Flow<Boolean>
    ): WatchHubScheduleTableViewModel {
        // Passing `this` means any child view models the table builds also come from this preview
        // factory and its preview use cases. A new TimezoneOffsetProviderImpl is made on each
        // call, so no offset state is shared between tables. The listener is wrapped in
        // PreviewItemTappedReference rather than passed as is.
        return WatchHubScheduleTableViewModelImpl(
            coroutineScope,
            this,
            useCaseFactory.scheduleContentUseCase,
            liveSchedulePage,
            selectedDate,
            selectedChannels,
            selectedSportKey,
            TimezoneOffsetProviderImpl(),
            searchText,
            isActive,
            PreviewItemTappedReference(scheduleViewModelListener)
        )
    }

    override fun createWatchHubScheduleV1ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV1Page,
        listener: WatchHubScheduleViewModelListener
    ): WatchHubScheduleV1ViewModel {
        // `this` is handed down so the V1 schedule creates its nested view models through this
        // preview factory as well.
        return WatchHubScheduleV1ViewModelImpl(
            coroutineScope,
            liveSchedulePage,
            listener,
            this
        )

    }

    override fun createWatchHubScheduleV2ViewModel(
        coroutineScope: CoroutineScope,
        liveSchedulePage: LiveScheduleV2Page,
        listener: WatchHubScheduleViewModelListener,
        isActive: Flow<Boolean>
    ): WatchHubScheduleV2ViewModel {
        // `isActive` is passed by name. The Impl's remaining parameters keep their defaults.
        return WatchHubScheduleV2ViewModelImpl(
            coroutineScope,
            liveSchedulePage,
            listener,
            this,
            isActive = isActive
        )
    }


    override fun createAccountWelcomePageViewModel(
        coroutineScope: CoroutineScope,
        listener: AccountWelcomeViewModelListener,
        navigationData: AccountWelcomeNavigationData
    ): AccountWelcomePageViewModel {
        // `this` lets the welcome page create its error-state view model through this factory,
        // which routes it to createAccountWelcomeErrorStateViewModel.
        return AccountWelcomePageViewModelImpl(
            navigationData,
            coroutineScope,
            listener,
            useCaseFactory.accountWelcomeUseCase,
            i18n,
            this
        )
    }

    override fun createAccountWelcomeErrorStateViewModel(
        coroutineScope: CoroutineScope,
        retryAction: () -> Unit
    ): AccountWelcomePageViewModel.ErrorStateViewModel {
        return AccountWelcomeErrorStateViewModelImpl(
            coroutineScope,
            i18n,
            retryAction
        )
    }

    override fun createManageBDUDialogViewModel(
        navigationData: ManageBDUDialogDialogNavigationData,
        listener: ManageBDUDialogListener,
        coroutineScope: CoroutineScope
    ): ManageBDUDialogViewModel {
        // Both the dialog use case and the unlink use case come from the preview factory, so
        // unlinking in a preview goes through preview use cases only.
        return ManageBDUDialogViewModelImpl(
            navigationData,
            listener,
            coroutineScope,
            useCaseFactory.manageBDUDialogUseCase,
            useCaseFactory.uMUnlinkBduUseCase
        )
    }

    /**
     * This uses the stored coroutineScope, not a caller scope, so the list lives as long as
     * whatever owns that scope. The three empty strings and `false` are fixed preview values.
     */
    fun createVideoThumbnailList(): VideoThumbnailListViewModel {
        return createVideoThumbnailList(
            coroutineScope,
            VideoThumbnailListNavigationData(
                "ESPN 30 for 30: Volume I",
                "",
                "",
                "",
                ApiSource.CAPI,
                false,
                VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
            ),
            VideoListViewModelListenerPreview(),
            themeProvider
        )
    }

    /**
     * A fixed date is used instead of the clock, so this preview renders the same grid whenever it
     * is run. The trailing lambda ignores taps.
     */
    fun createWatchHubScheduleLiveGridViewModel(liveSchedulePage: LiveScheduleV1Page): WatchHubScheduleLiveGridViewModel {
        return createWatchHubScheduleLiveGridViewModel(
            coroutineScope,
            MutableStateFlow(Date(2023, 2, 6)),
            liveSchedulePage
        ) { }
    }

    /**
     * An empty widget list with an empty title gives a hub with no content. `isRefreshing` is
     * false and `isActive` is true, so the view model behaves as a visible, idle screen.
     */
    fun createWatchHubViewModel(): WatchHubViewModel {
        return createWatchHubViewModel(
            coroutineScope,
            themeProvider,
            WatchHubNavigationData(WatchHubPage(emptyList(), title = "")),
            WatchHubViewModelListenerPreview(),
            isRefreshing = flowOf(false),
            isActive = flowOf(true)
        )
    }

    fun createShowcaseCarouselViewModel(): WatchHubWidgetViewModel.ShowcaseCarousel {
        // The five items are identical except for AxisContentId(index). Indices 0 to 4 give each
        // item a distinct content id.
        val items = List(5) { index ->
            VideoThumbnailItemViewData(
                "https://images.example/image_asset/sample_2000x3000.jpg",
                "Lorem ipsum",
                "Lore ipsum",
                "https://images.example/image_asset/sample_2000x3000.jpg",
                true,
                "Lorem ipsum",
                "6h ago",
                VideoViewData(AxisContentId(index)),
                true,
                VideoPlayerPageNavigationData.VideoAnalyticsData(-1, ""),
                ZenvaZoImageResources.TSN_PLUS_LOGO,
                false
            )
        }
        // Both callbacks are no-ops, so taps in the preview do nothing.
        return createShowcaseCarouselViewModel(
            WatchHubWidgetViewData.ShowcaseCarouselWidgetViewData(
                "ShowcaseCarousel1",
                "Most Popular",
                items = items,
                seeAllLink = "",
                seeAllTitle = null,
                apiSource = ApiSource.CAPI,
                isSponsored = false,
                analyticsData = VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW
            ),
            { },
            { },
            coroutineScope
        )
    }

    /**
     * The tutorial use case comes from the preview factory, so the tutorial shows preview content.
     */
    fun createTutorialViewModel(): TutorialViewModel {
        return createTutorialViewModel(coroutineScope, TutorialListenerPreview(), useCaseFactory.tutorialUseCase)
    }

    /**
     * This uses a preview listener, so navigation requests from the schedule are not acted on.
     */
    fun createWatchHubScheduleV1ViewModel(liveSchedulePage: LiveScheduleV1Page): WatchHubScheduleV1ViewModel {
        return createWatchHubScheduleV1ViewModel(coroutineScope, liveSchedulePage, WatchHubScheduleViewModelListenerPreview())
    }

    /**
     * The flow always emits true, so the V2 schedule treats itself as active for the whole
     * preview.
     */
    fun createWatchHubScheduleV2ViewModel(liveSchedulePage: LiveScheduleV2Page): WatchHubScheduleV2ViewModel {
        return createWatchHubScheduleV2ViewModel(
            coroutineScope,
            liveSchedulePage,
            WatchHubScheduleViewModelListenerPreview(),
            flowOf(true)
        )
    }

    /**
     * LOADING_VIEW_DATA_LIST renders the carousel in its loading state. `maxItemCount` is
     * Int.MAX_VALUE so no items from that list are cut off.
     */
    fun createThumbnailCarouselViewModel(): WatchHubWidgetViewModel.VideoThumbnailCarousel {
        return createThumbnailCarouselViewModel(
            WatchHubWidgetViewData.VideoThumbnailCarouselWidgetViewData(
                "ThumbnailCarousel1",
                VideoThumbnailItemViewData.LOADING_VIEW_DATA_LIST,
                "Originals",
                null,
                null,
                null,
                null,
                ApiSource.CAPI,
                false,
                VideoPlayerPageNavigationData.VideoWidgetAnalyticsData.PREVIEW,
                VideoThumbnailCarouselWidget.Size.REGULAR
            ),
            { },
            { },
            coroutineScope,
            maxItemCount = Int.MAX_VALUE
        )
    }

    /**
     * Clock.System.now() is read on every call, so any time-derived text in this dialog differs
     * between renders. This builds the Impl directly because the factory has no interface method
     * for this dialog.
     */
    fun createIAPPlanSelectionDowngradeDialogViewModel(): IAPPlanSelectionDowngradeDialogViewModel {
        return IAPPlanSelectionDowngradeDialogViewModelImpl(
            IAPPlanSelectionDowngradeDialogNavigationData(
                "TSN",
                "Month Pass",
                "TSN+",
                "Month Pass",
                9.99,
                "en-CA",
                Clock.System.now()
            ),
            coroutineScope,
            IAPPlanSelectionDowngradeDialogViewModelListenerPreview(),
            useCaseFactory.iapPlanSelectionDowngradeDialogUseCase
        )
    }

    /**
     * Only the local calendar date of `now` seeds the selection. The time of day and the offset
     * are dropped.
     */
    fun createWatchHubScheduleCalendarViewModel(
        liveSchedulePage: LiveSchedulePage,
        now: DateTimeTz
    ): WatchHubScheduleCalendarViewModel {
        return createWatchHubScheduleCalendarViewModel(
            coroutineScope,
            liveSchedulePage,
            WatchHubScheduleViewModelListenerPreview(),
            MutableStateFlow(now.local.date)
        )
    }

    /**
     * This builds the Impl directly with two fixed channels and a default SportsFilters, instead
     * of going through the override, so callers need not supply channel data.
     */
    fun createWatchHubScheduleFilterViewModel(): WatchHubScheduleFilterViewModel {
        return WatchHubScheduleFilterViewModelImpl(
            coroutineScope,
            i18n,
            listOf(
                LiveScheduleV2Page.ChannelConfiguration("API1", "Channel 1", "/logo/url/1"),
                LiveScheduleV2Page.ChannelConfiguration("API2", "Channel 2", "/logo/url/2")
            ),
            LiveScheduleV2Page.SportsFilters()
        )
    }

    /**
     * The listener is a preview stub, so onboarding actions lead nowhere.
     */
    fun createBetSlipOnboardingViewModel(): BetSlipOnboardingViewModel {
        return createBetSlipOnboardingViewModel(coroutineScope, BetSlipListenerPreview())
    }

    /**
     * The two `false` flags and the strings are fixed sample values for the confirmation dialog.
     */
    fun createBettingWidgetConfirmationDialogViewModel(): BettingWidgetConfirmationDialogViewModel {
        return createBettingWidgetConfirmationDialogViewModel(
            BettingConfirmationDialogNavigationData(
                previewBettingConfirmationDialogConfiguration(),
                "https://assets.example/bet-widget/res/drawable-mdpi-v4/ic_launcher.png",
                "com.fanduel.sportsbook.ca",
                false,
                false
            ),
            BettingWidgetConfirmationDialogListenerPreview(),
            coroutineScope
        )
    }
}
