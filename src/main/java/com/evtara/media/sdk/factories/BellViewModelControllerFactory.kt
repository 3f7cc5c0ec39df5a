package com.evtara.media.sdk.factories

import com.evtara.media.sdk.declarativeviewmodel.debug.DebugViewModelController
import com.evtara.media.sdk.model.configuration.RefreshPolicy
import com.evtara.media.sdk.viewmodel.account.linking.AccountLinkingViewModelController
import com.evtara.media.sdk.viewmodel.betslip.BetSlipViewModelController
import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipPageViewModelController
import com.evtara.media.sdk.viewmodel.comments.details.CommentsDetailsViewModelController
import com.evtara.media.sdk.viewmodel.comments.login.CommentsLoginViewModelController
import com.evtara.media.sdk.viewmodel.common.LegacyViewModelController
import com.evtara.media.sdk.viewmodel.common.TabbingSectionViewModelController
import com.evtara.media.sdk.viewmodel.dialog.DialogViewModelController
import com.evtara.media.sdk.viewmodel.dialog.confirmation.ConfirmationDialogViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.LeagueEventDetailsViewModelController
import com.evtara.media.sdk.viewmodel.eventdetails.immersive.HighlightsViewModelController
import com.evtara.media.sdk.viewmodel.favourites.ManageFavouritesViewModelController
import com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusViewModelController
import com.evtara.media.sdk.viewmodel.home.HomeFeedViewModelController
import com.evtara.media.sdk.viewmodel.iap.ManageSubscriptionsViewModelController
import com.evtara.media.sdk.viewmodel.iap.change.IAPPlanChangeViewModelController
import com.evtara.media.sdk.viewmodel.iap.legal.IAPLegalWebViewModelController
import com.evtara.media.sdk.viewmodel.iap.list.IAPPlanListViewModelController
import com.evtara.media.sdk.viewmodel.iap.manage.managebdu.dialog.ManageBDUDialogViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.IAPPlanSelectionViewModelController
import com.evtara.media.sdk.viewmodel.iap.selection.downgrade.IAPPlanSelectionDowngradeDialogViewModelController
import com.evtara.media.sdk.viewmodel.injuries.LeagueInjuriesViewModelController
import com.evtara.media.sdk.viewmodel.injuries.TeamInjuriesViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeagueLeadersViewModelController
import com.evtara.media.sdk.viewmodel.leagues.LeaguesViewModelController
import com.evtara.media.sdk.viewmodel.leagueseasondetails.LeagueSeasonDetailsViewModelController
import com.evtara.media.sdk.viewmodel.more.PrivacyNoticeViewModelController
import com.evtara.media.sdk.viewmodel.multiplex.MultiplexViewModelController
import com.evtara.media.sdk.viewmodel.newsfeed.FavouritesFeedViewModelController
import com.evtara.media.sdk.viewmodel.newsfeed.NewsFeedViewModelController
import com.evtara.media.sdk.viewmodel.newsfeed.customFeed.CustomFeedViewModelController
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.evtara.media.sdk.viewmodel.player.videoplayer.VideoPlayerViewModelController
import com.evtara.media.sdk.viewmodel.playerdetails.PlayerDetailsViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.ScoreboardViewModelController
import com.evtara.media.sdk.viewmodel.scoreboard.ScoresViewModelController
import com.evtara.media.sdk.viewmodel.settings.SettingsViewModelController
import com.evtara.media.sdk.viewmodel.settings.dialog.MobileNetworksConfirmationDialogViewModelController
import com.evtara.media.sdk.viewmodel.splash.SponsoredSplashPageViewModelController
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.advancedstatistics.AdvancedStatisticsViewModelController
import com.evtara.media.sdk.viewmodel.statistics.roster.RosterViewModelController
import com.evtara.media.sdk.viewmodel.statistics.standings.StandingsViewModelController
import com.evtara.media.sdk.viewmodel.survey.app.AppSurveyDialogViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.LeagueDetailsViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TeamScoreboardViewModelController
import com.evtara.media.sdk.viewmodel.teamdetails.TransactionsViewModelController
import com.evtara.media.sdk.viewmodel.timeline.controller.TimelineViewModelController
import com.evtara.media.sdk.viewmodel.tracker.draft.DraftTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tracker.freeagency.FreeAgencyTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tracker.trade.TradeTrackerViewModelController
import com.evtara.media.sdk.viewmodel.tutorial.BetSlipTutorialViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.WatchHubViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v1.WatchHubScheduleV1ViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.schedule.v2.WatchHubScheduleV2ViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.poster.VideoPosterListViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videolist.thumbnail.VideoThumbnailListViewModelController
import com.evtara.media.sdk.viewmodel.watchhub.videoplayerpage.VideoPlayerPageViewModelController
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomeViewModelController
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModelController
import com.evtara.media.sdk.viewmodel.widgets.betting.dialog.BettingWidgetConfirmationDialogViewModelController

/**
 * One method per controller type; there are no default bodies, so adding a method forces every
 * implementation to provide it. The string arguments are opaque here: this interface does not fix
 * their format.
 */
interface BellViewModelControllerFactory {
    fun accountLinkingViewModelController(serializedData: String): AccountLinkingViewModelController
    fun accountWelcomeViewModelController(serializedData: String): AccountWelcomeViewModelController
    fun advancedStatisticsViewModelController(serializedData: String): AdvancedStatisticsViewModelController
    fun appSurveyDialogViewModelController(serializedData: String): AppSurveyDialogViewModelController
    fun statisticsViewModelController(serializedData: String): StatisticsViewModelController
    fun rosterViewModelController(serializedData: String): RosterViewModelController
    fun standingsViewModelController(serializedData: String): StandingsViewModelController
    fun betSlipPageViewModelController(): BetSlipPageViewModelController
    fun betSlipTutorialViewModelController(): BetSlipTutorialViewModelController
    fun videoPlayerPageViewModelController(serializedData: String): VideoPlayerPageViewModelController
    /**
     * This is the only method keyed by a RefreshPolicy rather than a string.
     */
    fun refreshPageViewModelController(refreshPolicy: RefreshPolicy): RefreshPageViewModelController
    fun commentsDetailsViewModelController(serializedData: String): CommentsDetailsViewModelController
    fun commentsLoginViewModelController(): CommentsLoginViewModelController
    fun videoThumbnailListViewModelController(serializedData: String): VideoThumbnailListViewModelController
    fun videoPosterListViewModelController(serializedData: String): VideoPosterListViewModelController
    fun watchHubViewModelController(serializedData: String): WatchHubViewModelController
    fun leagueSeasonDetailsViewModelController(serializedData: String): LeagueSeasonDetailsViewModelController
    fun leagueInjuriesViewModelController(serializedData: String): LeagueInjuriesViewModelController
    fun teamInjuriesViewModelController(serializedData: String): TeamInjuriesViewModelController
    fun leagueLeadersViewModelController(serializedData: String): LeagueLeadersViewModelController
    fun leaguesViewModelController(): LeaguesViewModelController
    fun multiplexViewModelController(serializedData: String): MultiplexViewModelController
    fun playerDetailsViewModelController(serializedData: String): PlayerDetailsViewModelController
    fun homeFeedViewModelController(serializedData: String): HomeFeedViewModelController
    fun feedGameStatusViewModelController(serializedData: String): FeedGameStatusViewModelController
    fun betSlipViewModelController(): BetSlipViewModelController
    fun dialogViewModelController(serializedData: String): DialogViewModelController
    /**
     * This is overloaded with a no-argument form. Kotlin picks the overload by argument count, so
     * removing either one breaks the callers that use it.
     */
    fun manageSubscriptionsViewModelController(serializedData: String): ManageSubscriptionsViewModelController
    fun manageSubscriptionsViewModelController(): ManageSubscriptionsViewModelController
    /**
     * This is overloaded by argument count like manageSubscriptionsViewModelController. Both forms
     * must stay for existing callers.
     */
    fun iapPlanListViewModelController(): IAPPlanListViewModelController
    fun iapPlanListViewModelController(serializedData: String): IAPPlanListViewModelController
    /**
     * This has a no-argument overload on the next line; both forms must stay for existing callers.
     */
    fun iapPlanSelectionViewModelController(serializedData: String): IAPPlanSelectionViewModelController
    fun iapPlanSelectionViewModelController(): IAPPlanSelectionViewModelController
    fun iapPlanSelectionDowngradeDialogViewModelController(serializedData: String): IAPPlanSelectionDowngradeDialogViewModelController
    fun leagueEventDetailsViewModelController(serializedData: String): LeagueEventDetailsViewModelController
    /**
     * This has a no-argument overload on the next line; both forms must stay for existing callers.
     */
    fun iapPlanChangeViewModelController(serializedData: String): IAPPlanChangeViewModelController
    fun iapPlanChangeViewModelController(): IAPPlanChangeViewModelController
    fun transactionsViewModelController(serializedData: String): TransactionsViewModelController
    fun draftTrackerViewModelController(serializedData: String): DraftTrackerViewModelController
    fun tradeTrackerViewModelController(serializedData: String): TradeTrackerViewModelController
    fun freeAgencyTrackerViewModelController(serializedData: String): FreeAgencyTrackerViewModelController
    fun watchHubScheduleV1ViewModelController(serializedData: String): WatchHubScheduleV1ViewModelController
    fun watchHubScheduleV2ViewModelController(serializedData: String): WatchHubScheduleV2ViewModelController
    fun leagueDetailsViewModelController(serializedData: String): LeagueDetailsViewModelController
    fun teamDetailsViewModelController(serializedData: String): TeamDetailsViewModelController
    fun teamScoreboardViewModelController(serializedData: String): TeamScoreboardViewModelController
    fun debugViewModelController(): DebugViewModelController
    fun mobileNetworksConfirmationDialogViewModelController(): MobileNetworksConfirmationDialogViewModelController
    fun settingsViewModelController(): SettingsViewModelController
    fun bettingWidgetConfirmationDialogViewModelController(serializedData: String): BettingWidgetConfirmationDialogViewModelController
    fun iapLegalWebViewModelController(serializedData: String): IAPLegalWebViewModelController
    fun newsFeedViewModelController(serializedData: String): NewsFeedViewModelController
    fun favouritesFeedViewModelController(serializedData: String): FavouritesFeedViewModelController
    fun customFeedViewModelController(serializedData: String): CustomFeedViewModelController
    fun privacyNoticeViewModelController(): PrivacyNoticeViewModelController
    fun legacyViewModelController(): LegacyViewModelController
    fun scoreboardViewModelController(serializedData: String): ScoreboardViewModelController
    fun scoresViewModelController(serializedData: String): ScoresViewModelController
    fun widgetsViewModelController(serializedData: String): WidgetsViewModelController
    fun timelineViewModelController(serializedData: String): TimelineViewModelController
    fun manageBDUDialogViewModelController(serializedData: String): ManageBDUDialogViewModelController
    /**
     * The parameter is named serializedString, unlike the rest. Kotlin call sites using named
     * arguments depend on this name, so renaming it breaks them.
     */
    fun confirmationDialogViewModelController(serializedString: String): ConfirmationDialogViewModelController
    fun tabbingSectionViewModelController(): TabbingSectionViewModelController
    fun highlightsViewModelController(serializedData: String): HighlightsViewModelController
    fun sponsoredSplashPageViewModelController(): SponsoredSplashPageViewModelController
    fun manageFavouritesViewModelController(serializedData: String): ManageFavouritesViewModelController
    fun videoPlayerViewModelController(serializedData: String): VideoPlayerViewModelController
}
