package com.evtara.media.sdk.factories

import com.evtara.media.sdk.date.DateParserFactoryImpl
import com.evtara.media.sdk.helper.analytics.AnalyticsContextFormatter
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.usecase.viewdata.VideoViewData
import com.evtara.media.sdk.usecase.watchhub.ScheduleLiveChannel
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableWithItemsViewData
import com.evtara.media.sdk.usecase.watchhub.WatchHubWidgetViewData
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingListener
import com.evtara.media.sdk.viewmodel.betslip.BetSlipListener
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageListener
import com.evtara.media.sdk.viewmodel.dialog.DialogViewData
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogListener
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.IAPListNavigationData
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsNavigationListener
import com.evtara.media.sdk.viewmodel.iap.manage.ManageSubscriptionsNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogDialogNavigationData
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogListener
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.DowngradeDialogResult
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelListener
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeNavigationListener
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelListener
import com.evtara.media.sdk.viewmodel.statistics.StatsSortOptions
import com.evtara.media.sdk.viewmodel.tutorial.base.TutorialListener
import com.evtara.media.sdk.viewmodel.watchhub.DefaultVideoPlayerPageNavigationData
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.ScheduleItemAnalyticsData
import com.evtara.media.sdk.viewmodel.watchhub.schedule.WatchHubScheduleViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubScheduleTimeViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.livegrid.WatchHubShowItemViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableEmptyViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.WatchHubScheduleTableViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.WatchHubScheduleTableItemViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModel
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.header.WatchHubScheduleTableHeaderViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.table.item.row.WatchHubScheduleTableRowViewModelImpl
import com.evtara.media.sdk.viewmodel.watchhub.videolist.VideoListViewModelListener
import com.evtara.media.sdk.viewmodel.watchhub.videolist.WatchHubIdentifiableListItemFactory
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeNavigationData
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelListener
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestrator
import com.evtara.media.sdk.viewmodel.welcome.accountLinkingOrchestrator.AccountLinkingOrchestratorListener
import com.evtara.media.sdk.viewmodel.widgets.WidgetsInternalListener
import com.evtara.media.sdk.viewmodel.widgets.advancedbetting.BetData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingConfirmationDialogNavigationData
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogListener
import com.evtara.media.um.model.Token
import com.dralanor.trikot.kword.I18N
import com.soywiz.klock.Date
import kotlinx.coroutines.CoroutineScope

// Builds view models wired to no-op listeners, for previews.
class VMDViewModelFactoryPreview(
    private val i18n: I18N,
    private val listItemFactory: WatchHubIdentifiableListItemFactory,
    private val coroutineScope: CoroutineScope,
    private val platform: Platform,
    private val dateParserFactory: DateParserFactoryImpl,
    private val analyticsContextFormatter: AnalyticsContextFormatter
) : VMDViewModelFactory {
    /**
     * An empty companion object gives other code a receiver for extension functions, such as
     * `VMDViewModelFactoryPreview.someHelper()`. It has no members of its own.
     */
    companion object

    /**
     * The scope comes from the caller; only i18n is taken from the factory. The coroutineScope
     * parameter shadows the property of the same name.
     */
    override fun createWatchHubScheduleTableEmptyViewModel(coroutineScope: CoroutineScope): WatchHubScheduleTableViewModel.EmptyViewModel =
        WatchHubScheduleTableEmptyViewModelImpl(
            coroutineScope, i18n
        )

    /**
     * This is a non-override helper that builds with the factory-level coroutineScope, so it needs
     * only the view data. The returned type is the concrete implementation rather than the
     * interface.
     */
    fun createWatchHubScheduleTableHeaderItemViewModel(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem
    ): WatchHubScheduleTableHeaderViewModelImpl =
        WatchHubScheduleTableHeaderViewModelImpl(
            coroutineScope,
            viewData
        )

    /**
     * The coroutineScope parameter shadows the constructor property, so the view model runs in the
     * caller's scope. The factory's scope is not used here.
     */
    override fun createWatchHubScheduleTableHeaderViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableHeaderItem
    ): WatchHubScheduleTableHeaderViewModel =
        WatchHubScheduleTableHeaderViewModelImpl(
            coroutineScope,
            viewData
        )

    /**
     * Unlike the override below, this builds with the factory's own coroutineScope, not a
     * caller's. The tap action is fixed to noOpFourth(), so callers cannot pass their own.
     */
    fun createWatchHubScheduleTableItemViewModel(
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
    ): WatchHubScheduleTableRowViewModelImpl = WatchHubScheduleTableRowViewModelImpl(
        coroutineScope,
        viewData,
        { noOpFourth() },
    )

    /**
     * actionBlock is passed through unchanged, so taps run the caller's code even in previews.
     */
    override fun createWatchHubScheduleTableRowViewModel(
        coroutineScope: CoroutineScope,
        viewData: WatchHubScheduleContentTableWithItemsViewData.TableRowItem,
        actionBlock: () -> Unit
    ): WatchHubScheduleTableItemViewModel =
        WatchHubScheduleTableRowViewModelImpl(
            coroutineScope, viewData, actionBlock
        )

    /**
     * The time string is handed over as is, with no parsing. The factory's dateParserFactory is
     * not involved, so the caller supplies it already formatted.
     */
    override fun createWatchHubScheduleTimeViewModel(
        coroutineScope: CoroutineScope,
        time: String
    ): WatchHubScheduleTimeViewModel =
        WatchHubScheduleTimeViewModelImpl(
            coroutineScope, time
        )

    /**
     * onItemTapped is forwarded, not replaced with a no-op, so the caller decides what a tap does.
     */
    override fun createWatchHubShowItemViewModel(
        coroutineScope: CoroutineScope,
        content: ScheduleLiveChannel.ScheduleItem.Content,
        onItemTapped: () -> Unit
    ): WatchHubShowItemViewModel = WatchHubShowItemViewModelImpl(
        coroutineScope, content, onItemTapped
    )

    /**
     * This class is private, so only code inside this factory can create it. Each method ignores
     * its arguments, which means navigation requests, including back with an error token, do
     * nothing.
     */
    private class AccountLinkingListenerPreview : AccountLinkingListener {
        override fun navigateToDtcLogin(serializedData: String) {}
        override fun navigateToBduProviders(serializedData: String) {}
        // errorToken may be null and is never read, so both null and non-null tokens behave the
        // same.
        override fun navigateBack(error: Boolean, errorToken: Token.Value?) {}
        override fun navigateToWebUrl(url: String) {}
        override fun navigateToPlanSelection(serializedData: String) {}
    }

    /**
     * This class is open so the listener previews below can inherit no-op bodies for every
     * orchestrator navigation method. Those subclasses then add only the members of their extra
     * interface.
     */
    open class AccountLinkingOrchestratorListenerPreview : AccountLinkingOrchestratorListener {
        override fun navigateBack() {}
        override fun navigateToAccountLinking(serializedData: String) {}
        override fun navigateToAccountWelcomeScreen(navigationData: AccountWelcomeNavigationData) {}
        override fun navigateToBDULoginScreen(serializedData: String) {}
        override fun navigateToBDUProvidersSignInScreen(serializedData: String) {}
        override fun navigateToDTCPlanList(serializedData: String) {}
        override fun navigateToDTCPlanSelection(serializedData: String) {}
        override fun navigateToDTCSignInScreen(serializedData: String) {}
        override fun navigateToIAPPlanChangeScreen(iapListNavigationData: IAPListNavigationData?) {}
        override fun navigateToManageSubscriptionsScreen(manageSubscriptionsNavigationData: ManageSubscriptionsNavigationData) {}
        override fun setIntent(value: AccountLinkingOrchestrator.Intent) {}
    }

    /**
     * Every orchestrator method is inherited as a no-op; only the welcome-specific callbacks are
     * overridden here.
     */
    class AccountWelcomeViewModelListenerPreview : AccountLinkingOrchestratorListenerPreview(),
        AccountWelcomeViewModelListener {
        override fun launchBrowser(url: String) {}
        override fun showDialog(dialogViewData: DialogViewData) {}
    }

    /**
     * The dialog result is discarded, so a preview never sees a confirm or cancel outcome.
     */
    private class BettingWidgetConfirmationDialogListenerPreview :
        BettingWidgetConfirmationDialogListener {
        override fun navigateBack(result: BettingWidgetConfirmationDialogListener.DialogResult) {}
    }

    /**
     * Every bet slip navigation and pop-up toggle is empty, so the view model's state changes show
     * without any screen transition.
     */
    private class BetSlipPageListenerPreview : BetSlipPageListener {
        override fun navigateBack() {}
        override fun navigateToDeepLink(deepLink: String) {}
        override fun navigateToClearBetSlipConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {}
        override fun navigateToRemoveSlipFABConfirmationDialog(confirmationDialogNavigationData: ConfirmationDialogNavigationData) {}
        override fun navigateToBettingConfirmationDialog(navigationData: BettingConfirmationDialogNavigationData) {}
        override fun toggleSettingsPopUp() {}
        override fun hideSettingsPopUp() {}
        override fun toggleExpandedHeaderPopUp() {}
        override fun navigateToBetSlipTutorial() {}
    }

    private class BetSlipListenerPreview : BetSlipListener {
        override fun navigateToBetSlip() {}
        override fun navigateToBetSlipTutorial() {}
        override fun skipOnboarding() {}
    }

    /**
     * The downgrade result is dropped, so the preview stays on the same screen whatever the
     * choice.
     */
    private class IAPPlanSelectionDowngradeDialogViewModelListenerPreview :
        IAPPlanSelectionDowngradeDialogViewModelListener {
        override fun navigateBack(downgradeDialogResult: DowngradeDialogResult) {}
    }

    private class PrivacyNoticeNavigationListenerPreview : PrivacyNoticeNavigationListener {
        override fun navigateToUrl(url: String) {}
        override fun onBackPressed() {}
    }

    private class VideoListViewModelListenerPreview : VideoListViewModelListener {
        override fun onBackPressed() {}
        override fun onItemTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {}
    }

    /**
     * The selected and available dates are ignored, so opening the calendar has no effect. The
     * analytics data on taps may be null and is never read.
     */
    private class WatchHubScheduleViewModelListenerPreview : WatchHubScheduleViewModelListener {
        override fun navigateToCalendar(selectedDate: Date, availableDates: List<Date>) {}
        override fun onBackPressed() {}
        override fun onItemTapped(
            videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData,
            data: ScheduleItemAnalyticsData?
        ) {}
    }

    /**
     * tutorialName may be null; both skip and completion are ignored, so tutorial state never
     * advances.
     */
    private class TutorialListenerPreview : TutorialListener {
        override fun skipTutorial(tutorialName: String?) {}
        override fun didCompleteTutorial(tutorialName: String?) {}
    }

    /**
     * Unlike most previews here, this one is public, so code outside the factory can construct it.
     */
    class ConfirmationDialogListenerPreview : ConfirmationDialogListener {
        override fun navigateBack(result: ConfirmationDialogListener.DialogResult) {}
    }

    private class ManageBDUDialogListenerPreview : ManageBDUDialogListener {
        override fun navigateBack(result: ManageBDUDialogListener.DialogResult) {}
    }

    /**
     * This class has the same base and the same three overrides as
     * ManageSubscriptionsNavigationListenerPreview. Both rely on the orchestrator no-ops inherited
     * from their parent.
     */
    class JajaPreview : AccountLinkingOrchestratorListenerPreview(),
        ManageSubscriptionsNavigationListener {
        override fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData) {}
        override fun navigateToStorePlan() {}
        override fun showDialog(serializedData: String) {}
    }

    /**
     * The orchestrator methods come from the open base class, so only the three subscription
     * navigation callbacks need bodies here.
     */
    class ManageSubscriptionsNavigationListenerPreview : AccountLinkingOrchestratorListenerPreview(),
        ManageSubscriptionsNavigationListener {
        override fun navigateToManageBDUDialog(navigationData: ManageBDUDialogDialogNavigationData) {}
        override fun navigateToStorePlan() {}
        override fun showDialog(serializedData: String) {}
    }

    /**
     * All multiplex callbacks are empty. Adding, removing or selecting a main video by index never
     * changes anything, and no location permission prompt is shown.
     */
    class MultiplexViewModelListenerPreview : MultiplexViewModelListener {
        override fun add(videoViewData: VideoViewData) {}
        override fun onBackPressed() {}
        override fun remove(videoViewData: VideoViewData) {}
        override fun requestLocationPermission() {}
        override fun setIsDrawerPresented(presented: Boolean) {}
        override fun setMainVideo(index: Int) {}
        override fun showPerformanceWarning() {}
    }

    /**
     * Taps on leagues, posters, thumbnails and schedule links are swallowed; deep links are not
     * followed.
     */
    class WatchHubViewModelListenerPreview : WatchHubViewModelListener {
        override fun onLeagueTapped(leagueItem: WatchHubWidgetViewData.IconRotatorWatchHubWidgetViewData.Item.LeagueItem) {}
        override fun onLiveScheduleTapped(deepLink: String) {}
        override fun onVideoPosterListTapped(widgetViewData: WatchHubWidgetViewData.PosterCarouselWidgetViewData) {}
        override fun onVideoPosterTapped(videoPlayerPageNavigationData: DefaultVideoPlayerPageNavigationData) {}
        override fun onVideoThumbnailListSecondButtonTapped(deepLink: String) {}
        override fun onVideoThumbnailListTapped(widgetViewData: WatchHubWidgetViewData.VideoThumbnailListViewData) {}
    }

    /**
     * Widget state callbacks keep nothing. Selections, tab, page, sort and picker changes are not
     * stored, so a preview widget never sees its own updates come back.
     */
    class WidgetsInternalListenerPreview : WidgetsInternalListener {
        override fun clearBettingSelection() {}
        override fun onBetSelectionChanged(selectedBetsData: Set<BetData>) {}
        override fun onPeriodCollapsed(widgetId: String, period: String) {}
        override fun onSelectedPageIndexChanged(widgetId: String, selectedPageIndex: Int) {}
        override fun onSelectedPickerItemChanged(widgetId: String, selectedPickerItem: Map<String, String>) {}
        override fun onSelectedTabChanged(widgetId: String, selectedTab: String) {}
        override fun onSortOptionChanged(widgetId: String, sortOptions: StatsSortOptions) {}
        override fun onWidgetsInvalid(widgetIds: Set<String>) {}
    }
}
