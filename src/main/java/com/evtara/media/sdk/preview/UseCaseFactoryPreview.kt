package com.evtara.media.sdk.preview

import com.evtara.media.sdk.usecase.AdInsertionUseCase
import com.evtara.media.sdk.usecase.BetSlipUseCase
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.FavouritesFeedUseCase
import com.evtara.media.sdk.usecase.FavouritesUseCase
import com.evtara.media.sdk.usecase.PrivacyNoticeUseCase
import com.evtara.media.sdk.usecase.TrackerPickerUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.usecase.VisitWidgetSponsorUseCase
import com.evtara.media.sdk.usecase.WatchHubUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCase
import com.evtara.media.sdk.usecase.account.UMAccountLinkingUseCasePreview
import com.evtara.media.sdk.usecase.account.UMAccountLinkingViewData
import com.evtara.media.sdk.usecase.account.UMUnlinkBduUseCase
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipContentUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipCountUseCase
import com.evtara.media.sdk.usecase.betting.BetSlipNavigationBarSettingsPopUpUseCase
import com.evtara.media.sdk.usecase.iap.ManageBDUDialogUseCase
import com.evtara.media.sdk.usecase.iap.ManageSubscriptionsUseCase
import com.evtara.media.sdk.usecase.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogUseCase
import com.evtara.media.sdk.usecase.localnotifications.LocalNotificationSettingUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexContentUseCase
import com.evtara.media.sdk.usecase.multiplex.MultiplexDrawerUseCase
import com.evtara.media.sdk.usecase.notifications.SportEventsNotificationsUseCase
import com.evtara.media.sdk.usecase.search.SportsSearchUseCase
import com.evtara.media.sdk.usecase.search.TextSimilarityUseCase
import com.evtara.media.sdk.usecase.sportstracker.draft.DraftTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.freeagency.FreeAgencyTrackerUseCase
import com.evtara.media.sdk.usecase.sportstracker.trade.TradeTrackerUseCase
import com.evtara.media.sdk.usecase.tutorial.TutorialUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoItemDataTimeMetaDataUseCase
import com.evtara.media.sdk.usecase.watchhub.VideoThumbnailProviderUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleContentTableUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleDateUseCase
import com.evtara.media.sdk.usecase.watchhub.WatchHubScheduleLiveGridUseCase
import com.evtara.media.sdk.usecase.welcome.AccountWelcomeUseCase
import com.evtara.media.sdk.usecase.widgets.bettingconfirmationdialog.BettingWidgetConfirmationDialogUseCase

/**
 * Holds one use case for each screen area, and every one of them defaults to its preview
 * implementation. A caller can pass only the use cases it wants to replace, for example a custom
 * watchHubUseCase, and keep the preview defaults for the rest. The defaults are evaluated for each
 * construction, so every UseCaseFactoryPreview gets its own fresh preview instances unless the
 * caller passes shared ones. posterListUseCase is declared as the concrete
 * PosterListUseCasePreview type rather than an interface, so any replacement must be that type or
 * a subclass of it. Parameters are exposed as read-only vals, so a use case cannot be swapped
 * after the factory is built. To change one, construct a new factory.
 */
class UseCaseFactoryPreview(
    val watchHubUseCase: WatchHubUseCase = WatchHubUseCasePreview(),
    val videoItemDataTimeMetaDataUseCase: VideoItemDataTimeMetaDataUseCase = VideoItemDataTimeMetaDataUseCasePreview(),
    val watchHubScheduleLiveGridUseCase: WatchHubScheduleLiveGridUseCase = WatchHubScheduleLiveGridUseCasePreview(),
    val accountWelcomeUseCase: AccountWelcomeUseCase = AccountWelcomeUseCasePreview(),
    val manageSubscriptionsUseCase: ManageSubscriptionsUseCase = ManageSubscriptionsUseCasePreview(),
    val analyticsUseCase: AnalyticsUseCase = AnalyticsUseCasePreview(),
    val videoThumbnailProviderUseCase: VideoThumbnailProviderUseCase = VideoThumbnailProviderUseCasePreview(),
    val iapPlanSelectionDowngradeDialogUseCase: IAPPlanSelectionDowngradeDialogUseCase = IAPPlanSelectionDowngradeDialogUseCasePreview(),
    val manageBDUDialogUseCase: ManageBDUDialogUseCase = ManageBDUDialogUseCasePreview(),
    val bettingWidgetConfirmationDialogUseCase: BettingWidgetConfirmationDialogUseCase = BettingWidgetConfirmationDialogUseCasePreview(),
    val uMUnlinkBduUseCase: UMUnlinkBduUseCase = UMUnlinkBduUseCasePreview(),
    val configurationUseCase: ConfigurationUseCase = ConfigurationUseCasePreview(),
    val userPreferencesUseCase: UserPreferencesUseCase = UserPreferencesUseCasePreview(),
    val visitWidgetSponsorUseCase: VisitWidgetSponsorUseCase = VisitWidgetSponsorUseCasePreview(),
    val favouritesUseCase: FavouritesUseCase = FavouritesUseCasePreview(),
    val favouritesFeedUseCase: FavouritesFeedUseCase = FavouritesFeedUseCasePreview(),
    val adInsertionUseCase: AdInsertionUseCase = AdInsertionUseCasePreview(),
    val betSlipUseCase: BetSlipUseCase = BetSlipUseCasePreview(),
    val betSlipCountUseCase: BetSlipCountUseCase = BetSlipCountUseCasePreview(),
    val betSlipContentUseCase: BetSlipContentUseCase = BetSlipContentUseCasePreview(),
    val posterListUseCase: PosterListUseCasePreview = PosterListUseCasePreview(),
    val betSlipNavigationBarSettingsPopUpUseCase: BetSlipNavigationBarSettingsPopUpUseCase = BetSlipNavigationBarSettingsPopUpUseCasePreview(),
    val multiplexContentUseCase: MultiplexContentUseCase = MultiplexContentUseCasePreview(),
    val multiplexDrawerUseCase: MultiplexDrawerUseCase = MultiplexDrawerUseCasePreview(),
    val tutorialUseCase: TutorialUseCase = TutorialUseCasePreview(),
    val privacyNoticeUseCase: PrivacyNoticeUseCase = PrivacyNoticeUseCasePreview(),
    val scheduleDateUseCase: WatchHubScheduleDateUseCase = WatchHubScheduleDateUseCasePreview(),
    val scheduleContentUseCase: WatchHubScheduleContentTableUseCase = WatchHubScheduleContentTableUseCasePreview(),
    val draftTrackerUseCase: DraftTrackerUseCase = DraftTrackerUseCasePreview(),
    val freeAgencyTrackerUseCase: FreeAgencyTrackerUseCase = FreeAgencyTrackerUseCasePreview(),
    val textSimilarityUseCase: TextSimilarityUseCase = TextSimilarityUseCasePreview(),
    val trackerPickerUseCase: TrackerPickerUseCase = TrackerPickerUseCasePreview(),
    val tradeTrackerUseCase: TradeTrackerUseCase = TradeTrackerUseCasePreview(),
    val sportsSearchUseCase: SportsSearchUseCase = SportsSearchUseCasePreview(),
    val sportEventsNotificationSettingsUseCase: SportEventsNotificationsUseCase = SportEventNotificationSettingsUseCasePreview(),
    val localNotificationSettingUseCase: LocalNotificationSettingUseCase = LocalNotificationSettingUseCasePreview()
) {

    // Account linking is a function rather than a constructor property because its preview needs
    // the caller's view data. Each call builds a new UMAccountLinkingUseCasePreview from the given
    // data, and nothing is cached or shared between calls. Two calls with the same data therefore
    // return two separate instances.
    fun accountLinkingUseCase(accountLinkingViewData: UMAccountLinkingViewData): UMAccountLinkingUseCase {
        return UMAccountLinkingUseCasePreview(accountLinkingViewData)
    }
}
