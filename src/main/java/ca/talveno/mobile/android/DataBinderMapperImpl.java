package ca.talveno.mobile.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ca.talveno.mobile.android.databinding.ActivityIapPlanChangeBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityIapPlanChangeHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityIapPlanListBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityIapPlanSelectionBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityIapTermsBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityMainBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityManageFavouritesBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityMobileDataDialogBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityModalBindingImpl;
import ca.talveno.mobile.android.databinding.ActivitySurveyDialogBindingImpl;
import ca.talveno.mobile.android.databinding.ActivityWebViewModelBindingImpl;
import ca.talveno.mobile.android.databinding.AdLabelBottomBindingImpl;
import ca.talveno.mobile.android.databinding.AdLabelNoneBindingImpl;
import ca.talveno.mobile.android.databinding.AdLabelTopBindingImpl;
import ca.talveno.mobile.android.databinding.BreakingNewsBindingImpl;
import ca.talveno.mobile.android.databinding.EmptyScrollableViewBindingImpl;
import ca.talveno.mobile.android.databinding.EmptyViewBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentCalendarBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentHighlightsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentHomeBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentLeadersBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentLeagueDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentLeagueEventDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentLeagueInjuriesBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentMenuPageBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentPlayerDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentScoreboardBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentSeasonEventDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentSettingsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentSingleWidgetBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentStatisticsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentTabbingLayoutBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentTeamDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentTeamScoreboardBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentTimelineBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentTransactionsBindingImpl;
import ca.talveno.mobile.android.databinding.FragmentWidgetsBindingImpl;
import ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionFooterSharedBindingImpl;
import ca.talveno.mobile.android.databinding.IncludeIapPlanSelectionSharedBindingImpl;
import ca.talveno.mobile.android.databinding.IncludeIapPlansSharedBindingImpl;
import ca.talveno.mobile.android.databinding.LayoutStatisticsScrollContainerBindingImpl;
import ca.talveno.mobile.android.databinding.LayoutStatisticsTableBindingImpl;
import ca.talveno.mobile.android.databinding.MediaRouteButtonBlackBindingImpl;
import ca.talveno.mobile.android.databinding.MediaRouteButtonWhiteBindingImpl;
import ca.talveno.mobile.android.databinding.MultiplexPlayerItemBindingImpl;
import ca.talveno.mobile.android.databinding.RowPageMenuCategoryBindingImpl;
import ca.talveno.mobile.android.databinding.RowPageMenuSectionBindingImpl;
import ca.talveno.mobile.android.databinding.RowSettingsSwitchBindingImpl;
import ca.talveno.mobile.android.databinding.TablayoutIapSubscriptionTabBindingImpl;
import ca.talveno.mobile.android.databinding.TablayoutTeamTabBindingImpl;
import ca.talveno.mobile.android.databinding.ViewArticleCommentsButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewArticleVerticalContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBaseballDiamondBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingMoneyLinesTabRowBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingOverUnderOddsSingleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingOverUnderTabBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingSpreadTabBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBettingTeamLogoBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomNavigationBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomNavigationLargeItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomNavigationRegularItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomSheetHandleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedDualItemDonutBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDonutBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsLabelsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedExpectedGoalsPlotsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedItemSideBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsFeaturedTripleVerticalItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsRegularItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsTeamHeaderItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewComparativeStatsVerticalItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewContainerAccentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewContainerAccentLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewDonutStatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewDonutStatListLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewDonutStatLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewEmptyContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewErrorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewEventItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouriteItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouriteOptionGridItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouriteOptionHeaderItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouritesDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouritesEmptyBindingImpl;
import ca.talveno.mobile.android.databinding.ViewFavouritesHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewGameFlowBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHighlightItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHighlightItemBindingW720dpImpl;
import ca.talveno.mobile.android.databinding.ViewHighlightsHorizontalListBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHighlightsHorizontalListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeAdBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeAdItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleAuthorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleAuthorListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleAuthorStyleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleListBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticlePictureLeftBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticlePictureRightBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleSpecialEventBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedTagLayoutBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeArticleVerticalShowcasedVideoStatusBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeEventBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeFeedLeagueHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeGameStatusStandaloneBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleHorizontalBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeLoadingArticleVerticalBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeLoadingGridBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeLoadingLinearBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeRecommandationListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeScoreboardBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeScoreboardItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeWidgetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeWidgetHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeWidgetItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewIapEmptyPlanBindingImpl;
import ca.talveno.mobile.android.databinding.ViewIapLoadingPlanBindingImpl;
import ca.talveno.mobile.android.databinding.ViewIapPlanBindingImpl;
import ca.talveno.mobile.android.databinding.ViewIapPlanContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewIapPlanSeparatorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewInjuriesLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewInjuryItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewInjuryItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewItemDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewItemDividerNotableDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewItemDividerProjectedCutsDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewItemsCarouselLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeadersSectionBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeadersSectionLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeadersSubleaderListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeadersSubleaderListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsHeaderLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsImmersiveArHeaderBindingW720dpImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventDetailsPlayerThumbnailBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventMotionBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeaguesAdItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeaguesBottomSheetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeaguesBottomSheetGroupDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeaguesBottomSheetLeaguesBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLoadingButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewManageFavouritesBottomSheetGridCellBindingImpl;
import ca.talveno.mobile.android.databinding.ViewMoneyTabValuesColumnBindingImpl;
import ca.talveno.mobile.android.databinding.ViewMultiLabelButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewNewsFeedGameStatusCardBindingImpl;
import ca.talveno.mobile.android.databinding.ViewNewsFeedGameStatusHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoBindingImpl;
import ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewPlayerDetailsHeaderInfoLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewRecommendationsHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewRetryableErrorGenericBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScheduleRacingFutureBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScheduleRacingMainBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScheduleRacingPastBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardBlankGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardDateBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardEmptyBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardLabelBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardLeagueOrderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardPlayerCellBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardPlayerFlagBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardSectionBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardSinglePlayerGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardTeamGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardTennisGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardTennisGamePlayerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewScoreboardTennisGamePlayerSetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewSearchEmptyBindingImpl;
import ca.talveno.mobile.android.databinding.ViewSearchTextInputBindingImpl;
import ca.talveno.mobile.android.databinding.ViewSettingsButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewShotsChartNotablePlayBindingImpl;
import ca.talveno.mobile.android.databinding.ViewShotsChartNotablePlayLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewShowcasedEventsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewStatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewStatsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewStatsFilterBottomSheetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewStatsFilterItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewStatsFilterTitleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewSwipeIndicatorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTabLayoutLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTeamDetailsHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTextAndIconTabBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTimelineBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTimelineEventBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTimelineLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTimelineMarkerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTimelineMarkerFilledBindingImpl;
import ca.talveno.mobile.android.databinding.ViewToolbarBindingImpl;
import ca.talveno.mobile.android.databinding.ViewToolbarButtonItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewToolbarImageItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewToolbarLegacyBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTransactionItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewTransactionTitleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewVideoHighlightThumbnailBindingImpl;
import ca.talveno.mobile.android.databinding.ViewVideoLoadingIndicatorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelBottomBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelNoneBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelTopBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatLeftPlayerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatPlayerStatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatRightPlayerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatStatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetAtBatStatCircleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetBettingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetBioBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetBioInfoBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetBioLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetComparativeStatsLoadingItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowChartItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowLegendBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetGameFlowLegendItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetHorizontalStatListBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGameResultLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGamesBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGamesListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGamesListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLastGamesLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLeadersBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLeadersListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetLeadersLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetListItemNavigationButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetMatchUpsRowLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetNewsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetNewsListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetNewsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerDetailsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerDoubleTextListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerDoubleTextListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportBodyListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportBodyListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportFooterListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportFooterListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportHeaderListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportHeaderListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerNewsReportLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerVerticalDoubleTextListBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPlayerVerticalDoubleTextListLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPodiumBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPodiumListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPodiumListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetPodiumLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersColumnsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersContentLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRaceLeadersListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetRacingStandingsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleLoadingMainGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleLoadingOtherGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleMainGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleOtherGameBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoreByPeriodBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoreByPeriodLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryEmptyPeriodBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryPeriodHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryPeriodTitleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryPlayBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonMatchUpsLoadingEventBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodTeamBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountDoubleTextLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountSectionBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartCountSectionLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerCardsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerCardsItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerCardsItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerCardsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSoccerSubstitutionsLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListItemLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridListRowLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingGridPageBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingLineupBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStartingLineupLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStatsTableBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetStatsTableLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersLeftPlayerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersLoadingStatBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTeamLeadersRightPlayerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTestBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoItemDividerBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetTrackInfoLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetVerticalListBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetVmdContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetWinProbabilityBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetWinProbabilityLoadingBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetWinProbabilityTeamDetailsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWinProbabilityNotablePlayBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to small integer binding indices in a single static table, built once
 * when the class is first loaded. The class declares nothing else, so the table can only be filled
 * here and is never changed afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  private static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 345 equals the number of entries put below, so the backing arrays
    // never have to grow while the table is built. If layouts are added, raise this number to
    // match the new count. A smaller value still works, because SparseIntArray grows on demand,
    // but it then reallocates and copies during class loading.
    layoutIds = new SparseIntArray(345);
    // Indices start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was
    // never put. A lookup result of 0 therefore means "this layout has no binding index", so no
    // real layout may be given index 0. Each layout id appears only once here; putting the same
    // key twice would silently keep only the last value.
    layoutIds.put(R.layout.activity_iap_plan_change, 1);
    layoutIds.put(R.layout.activity_iap_plan_change_header, 2);
    // Entries are listed in alphabetical order of layout name, and the indices rise by one with
    // each line. This order is for readability only: SparseIntArray sorts its keys by the numeric
    // resource id, not by the order of the put calls. What matters is that each index stays unique
    // and that the range stays contiguous from 1 to the capacity.
    layoutIds.put(R.layout.activity_iap_plan_list, 3);
    layoutIds.put(R.layout.activity_iap_plan_selection, 4);
    layoutIds.put(R.layout.activity_iap_terms, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.activity_manage_favourites, 7);
    layoutIds.put(R.layout.activity_mobile_data_dialog, 8);
    layoutIds.put(R.layout.activity_modal, 9);
    layoutIds.put(R.layout.activity_survey_dialog, 10);
    layoutIds.put(R.layout.activity_web_view_model, 11);
    layoutIds.put(R.layout.ad_label_bottom, 12);
    layoutIds.put(R.layout.ad_label_none, 13);
    layoutIds.put(R.layout.ad_label_top, 14);
    layoutIds.put(R.layout.breaking_news, 15);
    layoutIds.put(R.layout.empty_scrollable_view, 16);
    layoutIds.put(R.layout.empty_view, 17);
    layoutIds.put(R.layout.fragment_calendar, 18);
    layoutIds.put(R.layout.fragment_highlights, 19);
    layoutIds.put(R.layout.fragment_home, 20);
    layoutIds.put(R.layout.fragment_leaders, 21);
    layoutIds.put(R.layout.fragment_league_details, 22);
    layoutIds.put(R.layout.fragment_league_event_details, 23);
    layoutIds.put(R.layout.fragment_league_injuries, 24);
    layoutIds.put(R.layout.fragment_menu_page, 25);
    layoutIds.put(R.layout.fragment_player_details, 26);
    layoutIds.put(R.layout.fragment_scoreboard, 27);
    layoutIds.put(R.layout.fragment_season_event_details, 28);
    layoutIds.put(R.layout.fragment_settings, 29);
    layoutIds.put(R.layout.fragment_single_widget, 30);
    layoutIds.put(R.layout.fragment_statistics, 31);
    layoutIds.put(R.layout.fragment_tabbing_layout, 32);
    layoutIds.put(R.layout.fragment_team_details, 33);
    layoutIds.put(R.layout.fragment_team_scoreboard, 34);
    layoutIds.put(R.layout.fragment_timeline, 35);
    layoutIds.put(R.layout.fragment_transactions, 36);
    layoutIds.put(R.layout.fragment_widgets, 37);
    // The include_ layouts get their own indices like every other layout. Adding, removing or
    // renaming a layout in the middle of this list shifts the indices of everything after it. That
    // is only sound if every other piece of code that relies on these numbers is changed to the
    // same values at the same time.
    layoutIds.put(R.layout.include_iap_plan_selection_footer_shared, 38);
    layoutIds.put(R.layout.include_iap_plan_selection_shared, 39);
    layoutIds.put(R.layout.include_iap_plans_shared, 40);
    layoutIds.put(R.layout.layout_statistics_scroll_container, 41);
    layoutIds.put(R.layout.layout_statistics_table, 42);
    layoutIds.put(R.layout.media_route_button_black, 43);
    layoutIds.put(R.layout.media_route_button_white, 44);
    layoutIds.put(R.layout.multiplex_player_item, 45);
    layoutIds.put(R.layout.row_page_menu_category, 46);
    layoutIds.put(R.layout.row_page_menu_section, 47);
    layoutIds.put(R.layout.row_settings_switch, 48);
    layoutIds.put(R.layout.tablayout_iap_subscription_tab, 49);
    layoutIds.put(R.layout.tablayout_team_tab, 50);
    layoutIds.put(R.layout.view_article_comments_button, 51);
    layoutIds.put(R.layout.view_article_vertical_content, 52);
    layoutIds.put(R.layout.view_baseball_diamond, 53);
    layoutIds.put(R.layout.view_betting_loading, 54);
    layoutIds.put(R.layout.view_betting_money_lines_tab, 55);
    layoutIds.put(R.layout.view_betting_money_lines_tab_row, 56);
    layoutIds.put(R.layout.view_betting_over_under_odds, 57);
    layoutIds.put(R.layout.view_betting_over_under_odds_single, 58);
    layoutIds.put(R.layout.view_betting_over_under_tab, 59);
    layoutIds.put(R.layout.view_betting_spread_tab, 60);
    layoutIds.put(R.layout.view_betting_team_logo, 61);
    layoutIds.put(R.layout.view_bottom_navigation, 62);
    layoutIds.put(R.layout.view_bottom_navigation_large_item, 63);
    layoutIds.put(R.layout.view_bottom_navigation_regular_item, 64);
    layoutIds.put(R.layout.view_bottom_sheet_handle, 65);
    layoutIds.put(R.layout.view_comparative_stats_featured_dual_item, 66);
    layoutIds.put(R.layout.view_comparative_stats_featured_dual_item_donut, 67);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals, 68);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_donut, 69);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_double_text, 70);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_labels, 71);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_plots, 72);
    layoutIds.put(R.layout.view_comparative_stats_featured_item, 73);
    layoutIds.put(R.layout.view_comparative_stats_featured_item_side, 74);
    layoutIds.put(R.layout.view_comparative_stats_featured_triple_vertical_item, 75);
    layoutIds.put(R.layout.view_comparative_stats_regular_item, 76);
    layoutIds.put(R.layout.view_comparative_stats_team_header_item, 77);
    layoutIds.put(R.layout.view_comparative_stats_vertical_item, 78);
    layoutIds.put(R.layout.view_container_accent, 79);
    layoutIds.put(R.layout.view_container_accent_loading, 80);
    layoutIds.put(R.layout.view_donut_stat, 81);
    layoutIds.put(R.layout.view_donut_stat_list_loading, 82);
    layoutIds.put(R.layout.view_donut_stat_loading, 83);
    layoutIds.put(R.layout.view_empty_content, 84);
    layoutIds.put(R.layout.view_error, 85);
    layoutIds.put(R.layout.view_event_item, 86);
    layoutIds.put(R.layout.view_favourite_item, 87);
    layoutIds.put(R.layout.view_favourite_option_grid_item, 88);
    layoutIds.put(R.layout.view_favourite_option_header_item, 89);
    layoutIds.put(R.layout.view_favourites_divider, 90);
    layoutIds.put(R.layout.view_favourites_empty, 91);
    layoutIds.put(R.layout.view_favourites_header, 92);
    layoutIds.put(R.layout.view_game_flow, 93);
    layoutIds.put(R.layout.view_highlight_item, 94);
    layoutIds.put(R.layout.view_highlights_horizontal_list, 95);
    layoutIds.put(R.layout.view_highlights_horizontal_list_item, 96);
    // A long name only picks the resource constant. The index depends solely on the layout's
    // position in this list, so two layouts with similar names do not share or derive indices from
    // each other.
    layoutIds.put(R.layout.view_home_ad, 97);
    layoutIds.put(R.layout.view_home_ad_item, 98);
    layoutIds.put(R.layout.view_home_ar_item, 99);
    layoutIds.put(R.layout.view_home_article_author, 100);
    layoutIds.put(R.layout.view_home_article_author_list_item, 101);
    layoutIds.put(R.layout.view_home_article_author_style, 102);
    layoutIds.put(R.layout.view_home_article_list, 103);
    layoutIds.put(R.layout.view_home_article_list_item, 104);
    layoutIds.put(R.layout.view_home_article_picture_left, 105);
    layoutIds.put(R.layout.view_home_article_picture_right, 106);
    layoutIds.put(R.layout.view_home_article_special_event, 107);
    layoutIds.put(R.layout.view_home_article_vertical, 108);
    layoutIds.put(R.layout.view_home_article_vertical_showcased, 109);
    layoutIds.put(R.layout.view_home_article_vertical_showcased_tag_layout, 110);
    layoutIds.put(R.layout.view_home_article_vertical_showcased_video_status, 111);
    layoutIds.put(R.layout.view_home_divider, 112);
    layoutIds.put(R.layout.view_home_event, 113);
    layoutIds.put(R.layout.view_home_feed_league_header, 114);
    layoutIds.put(R.layout.view_home_game_status_standalone, 115);
    layoutIds.put(R.layout.view_home_loading_article_horizontal, 116);
    layoutIds.put(R.layout.view_home_loading_article_vertical, 117);
    layoutIds.put(R.layout.view_home_loading_grid, 118);
    layoutIds.put(R.layout.view_home_loading_linear, 119);
    layoutIds.put(R.layout.view_home_recommandation_list_item, 120);
    layoutIds.put(R.layout.view_home_scoreboard, 121);
    layoutIds.put(R.layout.view_home_scoreboard_item, 122);
    layoutIds.put(R.layout.view_home_widget, 123);
    layoutIds.put(R.layout.view_home_widget_header, 124);
    layoutIds.put(R.layout.view_home_widget_item, 125);
    layoutIds.put(R.layout.view_iap_empty_plan, 126);
    layoutIds.put(R.layout.view_iap_loading_plan, 127);
    layoutIds.put(R.layout.view_iap_plan, 128);
    layoutIds.put(R.layout.view_iap_plan_content, 129);
    layoutIds.put(R.layout.view_iap_plan_separator, 130);
    layoutIds.put(R.layout.view_injuries_loading, 131);
    layoutIds.put(R.layout.view_injury_item, 132);
    layoutIds.put(R.layout.view_injury_item_loading, 133);
    layoutIds.put(R.layout.view_item_divider, 134);
    layoutIds.put(R.layout.view_item_divider_notable_divider, 135);
    layoutIds.put(R.layout.view_item_divider_projected_cuts_divider, 136);
    layoutIds.put(R.layout.view_items_carousel_loading, 137);
    layoutIds.put(R.layout.view_leaders_section, 138);
    layoutIds.put(R.layout.view_leaders_section_loading, 139);
    layoutIds.put(R.layout.view_leaders_subleader_list_item, 140);
    layoutIds.put(R.layout.view_leaders_subleader_list_item_loading, 141);
    layoutIds.put(R.layout.view_league_event, 142);
    layoutIds.put(R.layout.view_league_event_content, 143);
    layoutIds.put(R.layout.view_league_event_details_header_loading, 144);
    layoutIds.put(R.layout.view_league_event_details_immersive_ar_header, 145);
    layoutIds.put(R.layout.view_league_event_details_player_thumbnail, 146);
    layoutIds.put(R.layout.view_league_event_loading, 147);
    layoutIds.put(R.layout.view_league_event_motion, 148);
    layoutIds.put(R.layout.view_league_item, 149);
    layoutIds.put(R.layout.view_leagues_ad_item, 150);
    layoutIds.put(R.layout.view_leagues_bottom_sheet, 151);
    layoutIds.put(R.layout.view_leagues_bottom_sheet_group_details, 152);
    layoutIds.put(R.layout.view_leagues_bottom_sheet_leagues, 153);
    layoutIds.put(R.layout.view_loading_button, 154);
    layoutIds.put(R.layout.view_manage_favourites_bottom_sheet, 155);
    layoutIds.put(R.layout.view_manage_favourites_bottom_sheet_grid_cell, 156);
    layoutIds.put(R.layout.view_money_tab_values_column, 157);
    layoutIds.put(R.layout.view_multi_label_button, 158);
    layoutIds.put(R.layout.view_news_feed_game_status_card, 159);
    layoutIds.put(R.layout.view_news_feed_game_status_header, 160);
    layoutIds.put(R.layout.view_player_details_header, 161);
    layoutIds.put(R.layout.view_player_details_header_info, 162);
    layoutIds.put(R.layout.view_player_details_header_info_content, 163);
    layoutIds.put(R.layout.view_player_details_header_info_loading, 164);
    layoutIds.put(R.layout.view_recommendations_header, 165);
    layoutIds.put(R.layout.view_retryable_error_generic, 166);
    layoutIds.put(R.layout.view_schedule_racing_future, 167);
    layoutIds.put(R.layout.view_schedule_racing_main, 168);
    layoutIds.put(R.layout.view_schedule_racing_past, 169);
    layoutIds.put(R.layout.view_scoreboard_blank_game, 170);
    layoutIds.put(R.layout.view_scoreboard_button, 171);
    layoutIds.put(R.layout.view_scoreboard_date, 172);
    layoutIds.put(R.layout.view_scoreboard_divider, 173);
    layoutIds.put(R.layout.view_scoreboard_empty, 174);
    layoutIds.put(R.layout.view_scoreboard_label, 175);
    layoutIds.put(R.layout.view_scoreboard_league_order, 176);
    layoutIds.put(R.layout.view_scoreboard_player_cell, 177);
    layoutIds.put(R.layout.view_scoreboard_player_flag, 178);
    layoutIds.put(R.layout.view_scoreboard_section, 179);
    layoutIds.put(R.layout.view_scoreboard_single_player_game, 180);
    layoutIds.put(R.layout.view_scoreboard_team_game, 181);
    layoutIds.put(R.layout.view_scoreboard_tennis_game, 182);
    layoutIds.put(R.layout.view_scoreboard_tennis_game_player, 183);
    layoutIds.put(R.layout.view_scoreboard_tennis_game_player_set, 184);
    layoutIds.put(R.layout.view_search_empty, 185);
    layoutIds.put(R.layout.view_search_text_input, 186);
    layoutIds.put(R.layout.view_settings_button, 187);
    layoutIds.put(R.layout.view_shots_chart_notable_play, 188);
    layoutIds.put(R.layout.view_shots_chart_notable_play_loading, 189);
    layoutIds.put(R.layout.view_showcased_events, 190);
    layoutIds.put(R.layout.view_stat, 191);
    layoutIds.put(R.layout.view_stats, 192);
    layoutIds.put(R.layout.view_stats_filter_bottom_sheet, 193);
    layoutIds.put(R.layout.view_stats_filter_item, 194);
    layoutIds.put(R.layout.view_stats_filter_title, 195);
    layoutIds.put(R.layout.view_swipe_indicator, 196);
    layoutIds.put(R.layout.view_tab_layout_loading, 197);
    layoutIds.put(R.layout.view_team_details_header, 198);
    layoutIds.put(R.layout.view_text_and_icon_tab, 199);
    layoutIds.put(R.layout.view_timeline, 200);
    layoutIds.put(R.layout.view_timeline_event, 201);
    layoutIds.put(R.layout.view_timeline_loading, 202);
    layoutIds.put(R.layout.view_timeline_marker, 203);
    layoutIds.put(R.layout.view_timeline_marker_filled, 204);
    layoutIds.put(R.layout.view_toolbar, 205);
    layoutIds.put(R.layout.view_toolbar_button_item, 206);
    layoutIds.put(R.layout.view_toolbar_image_item, 207);
    layoutIds.put(R.layout.view_toolbar_legacy, 208);
    layoutIds.put(R.layout.view_transaction_item, 209);
    layoutIds.put(R.layout.view_transaction_title, 210);
    layoutIds.put(R.layout.view_video_highlight_thumbnail, 211);
    layoutIds.put(R.layout.view_video_loading_indicator, 212);
    layoutIds.put(R.layout.view_widget_ad_label_bottom, 213);
    layoutIds.put(R.layout.view_widget_ad_label_none, 214);
    layoutIds.put(R.layout.view_widget_ad_label_top, 215);
    layoutIds.put(R.layout.view_widget_at_bat, 216);
    layoutIds.put(R.layout.view_widget_at_bat_left_player, 217);
    layoutIds.put(R.layout.view_widget_at_bat_loading, 218);
    layoutIds.put(R.layout.view_widget_at_bat_player_stat, 219);
    layoutIds.put(R.layout.view_widget_at_bat_right_player, 220);
    layoutIds.put(R.layout.view_widget_at_bat_stat, 221);
    layoutIds.put(R.layout.view_widget_at_bat_stat_circle, 222);
    layoutIds.put(R.layout.view_widget_betting, 223);
    layoutIds.put(R.layout.view_widget_bio, 224);
    layoutIds.put(R.layout.view_widget_bio_info, 225);
    layoutIds.put(R.layout.view_widget_bio_loading, 226);
    layoutIds.put(R.layout.view_widget_comparative_stats, 227);
    layoutIds.put(R.layout.view_widget_comparative_stats_loading, 228);
    layoutIds.put(R.layout.view_widget_comparative_stats_loading_item, 229);
    layoutIds.put(R.layout.view_widget_game_flow, 230);
    layoutIds.put(R.layout.view_widget_game_flow_chart_item, 231);
    layoutIds.put(R.layout.view_widget_game_flow_legend, 232);
    layoutIds.put(R.layout.view_widget_game_flow_legend_item, 233);
    layoutIds.put(R.layout.view_widget_header, 234);
    layoutIds.put(R.layout.view_widget_horizontal_stat_list, 235);
    layoutIds.put(R.layout.view_widget_last_game_result, 236);
    layoutIds.put(R.layout.view_widget_last_game_result_loading, 237);
    layoutIds.put(R.layout.view_widget_last_games, 238);
    layoutIds.put(R.layout.view_widget_last_games_list_item, 239);
    layoutIds.put(R.layout.view_widget_last_games_list_item_loading, 240);
    layoutIds.put(R.layout.view_widget_last_games_loading, 241);
    layoutIds.put(R.layout.view_widget_leaders, 242);
    layoutIds.put(R.layout.view_widget_leaders_list_item, 243);
    layoutIds.put(R.layout.view_widget_leaders_list_item_loading, 244);
    layoutIds.put(R.layout.view_widget_leaders_loading, 245);
    layoutIds.put(R.layout.view_widget_list_item_navigation_button, 246);
    layoutIds.put(R.layout.view_widget_match_ups, 247);
    layoutIds.put(R.layout.view_widget_match_ups_header, 248);
    layoutIds.put(R.layout.view_widget_match_ups_loading, 249);
    layoutIds.put(R.layout.view_widget_match_ups_row, 250);
    layoutIds.put(R.layout.view_widget_match_ups_row_loading, 251);
    layoutIds.put(R.layout.view_widget_news, 252);
    layoutIds.put(R.layout.view_widget_news_list_item, 253);
    layoutIds.put(R.layout.view_widget_news_list_item_loading, 254);
    layoutIds.put(R.layout.view_widget_news_loading, 255);
    layoutIds.put(R.layout.view_widget_player_details, 256);
    layoutIds.put(R.layout.view_widget_player_details_loading, 257);
    layoutIds.put(R.layout.view_widget_player_double_text_list_item, 258);
    layoutIds.put(R.layout.view_widget_player_double_text_list_item_loading, 259);
    layoutIds.put(R.layout.view_widget_player_news_report, 260);
    layoutIds.put(R.layout.view_widget_player_news_report_body_list_item, 261);
    layoutIds.put(R.layout.view_widget_player_news_report_body_list_item_loading, 262);
    layoutIds.put(R.layout.view_widget_player_news_report_footer_list_item, 263);
    layoutIds.put(R.layout.view_widget_player_news_report_footer_list_item_loading, 264);
    layoutIds.put(R.layout.view_widget_player_news_report_header_list_item, 265);
    layoutIds.put(R.layout.view_widget_player_news_report_header_list_item_loading, 266);
    layoutIds.put(R.layout.view_widget_player_news_report_loading, 267);
    layoutIds.put(R.layout.view_widget_player_vertical_double_text_list, 268);
    layoutIds.put(R.layout.view_widget_player_vertical_double_text_list_loading, 269);
    layoutIds.put(R.layout.view_widget_podium, 270);
    layoutIds.put(R.layout.view_widget_podium_list_item, 271);
    layoutIds.put(R.layout.view_widget_podium_list_item_loading, 272);
    layoutIds.put(R.layout.view_widget_podium_loading, 273);
    layoutIds.put(R.layout.view_widget_race_leaders, 274);
    layoutIds.put(R.layout.view_widget_race_leaders_columns, 275);
    layoutIds.put(R.layout.view_widget_race_leaders_content, 276);
    layoutIds.put(R.layout.view_widget_race_leaders_content_loading, 277);
    layoutIds.put(R.layout.view_widget_race_leaders_list_item, 278);
    layoutIds.put(R.layout.view_widget_race_leaders_list_item_loading, 279);
    layoutIds.put(R.layout.view_widget_racing_standings, 280);
    layoutIds.put(R.layout.view_widget_schedule, 281);
    layoutIds.put(R.layout.view_widget_schedule_loading_main_game, 282);
    layoutIds.put(R.layout.view_widget_schedule_loading_other_game, 283);
    layoutIds.put(R.layout.view_widget_schedule_main_game, 284);
    layoutIds.put(R.layout.view_widget_schedule_other_game, 285);
    layoutIds.put(R.layout.view_widget_score_by_period, 286);
    layoutIds.put(R.layout.view_widget_score_by_period_loading, 287);
    layoutIds.put(R.layout.view_widget_scoring_summary, 288);
    layoutIds.put(R.layout.view_widget_scoring_summary_empty_period, 289);
    layoutIds.put(R.layout.view_widget_scoring_summary_loading, 290);
    layoutIds.put(R.layout.view_widget_scoring_summary_period_header, 291);
    layoutIds.put(R.layout.view_widget_scoring_summary_period_title, 292);
    layoutIds.put(R.layout.view_widget_scoring_summary_play, 293);
    layoutIds.put(R.layout.view_widget_season_match_ups, 294);
    layoutIds.put(R.layout.view_widget_season_match_ups_item, 295);
    layoutIds.put(R.layout.view_widget_season_match_ups_loading, 296);
    layoutIds.put(R.layout.view_widget_season_match_ups_loading_event, 297);
    layoutIds.put(R.layout.view_widget_season_stats_per_period, 298);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading, 299);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_bottom, 300);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_middle, 301);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_top, 302);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_team, 303);
    layoutIds.put(R.layout.view_widget_shots_chart, 304);
    layoutIds.put(R.layout.view_widget_shots_chart_count_double_text, 305);
    layoutIds.put(R.layout.view_widget_shots_chart_count_double_text_loading, 306);
    layoutIds.put(R.layout.view_widget_shots_chart_count_section, 307);
    layoutIds.put(R.layout.view_widget_shots_chart_count_section_loading, 308);
    layoutIds.put(R.layout.view_widget_shots_chart_item, 309);
    layoutIds.put(R.layout.view_widget_shots_chart_loading, 310);
    layoutIds.put(R.layout.view_widget_soccer_cards, 311);
    layoutIds.put(R.layout.view_widget_soccer_cards_item, 312);
    layoutIds.put(R.layout.view_widget_soccer_cards_item_loading, 313);
    layoutIds.put(R.layout.view_widget_soccer_cards_loading, 314);
    layoutIds.put(R.layout.view_widget_soccer_substitutions, 315);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_item, 316);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_item_loading, 317);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_loading, 318);
    layoutIds.put(R.layout.view_widget_starting_grid, 319);
    layoutIds.put(R.layout.view_widget_starting_grid_list_item, 320);
    layoutIds.put(R.layout.view_widget_starting_grid_list_item_loading, 321);
    layoutIds.put(R.layout.view_widget_starting_grid_list_row_loading, 322);
    layoutIds.put(R.layout.view_widget_starting_grid_loading, 323);
    layoutIds.put(R.layout.view_widget_starting_grid_page, 324);
    layoutIds.put(R.layout.view_widget_starting_lineup, 325);
    layoutIds.put(R.layout.view_widget_starting_lineup_loading, 326);
    layoutIds.put(R.layout.view_widget_stats_table, 327);
    layoutIds.put(R.layout.view_widget_stats_table_loading, 328);
    layoutIds.put(R.layout.view_widget_team_leaders, 329);
    layoutIds.put(R.layout.view_widget_team_leaders_item, 330);
    layoutIds.put(R.layout.view_widget_team_leaders_left_player, 331);
    layoutIds.put(R.layout.view_widget_team_leaders_loading, 332);
    layoutIds.put(R.layout.view_widget_team_leaders_loading_stat, 333);
    layoutIds.put(R.layout.view_widget_team_leaders_right_player, 334);
    layoutIds.put(R.layout.view_widget_test, 335);
    layoutIds.put(R.layout.view_widget_track_info, 336);
    layoutIds.put(R.layout.view_widget_track_info_item, 337);
    layoutIds.put(R.layout.view_widget_track_info_item_divider, 338);
    layoutIds.put(R.layout.view_widget_track_info_loading, 339);
    layoutIds.put(R.layout.view_widget_vertical_list, 340);
    layoutIds.put(R.layout.view_widget_vmd_content, 341);
    layoutIds.put(R.layout.view_widget_win_probability, 342);
    layoutIds.put(R.layout.view_widget_win_probability_loading, 343);
    layoutIds.put(R.layout.view_widget_win_probability_team_details, 344);
    // This is the last entry, and its index (345) equals the capacity passed to the constructor
    // above. Keeping the highest index equal to the entry count is a quick check that no index was
    // skipped or reused. For example, after adding one layout, the table should end at 346 with a
    // capacity of 346.
    layoutIds.put(R.layout.view_win_probability_notable_play, 345);
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A localized id of 0 means the layout is unknown here, so the method falls through to return
    // null instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before dispatch, so a known layout whose root view has no tag fails
      // with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 ids each
      switch((localizedLayoutId - 1) / 50) {
        // Index 1 through 50 lands in group 0 and 51 through 100 in group 1; for example 53 gives
        // (53 - 1) / 50 = 1. Subtracting 1 first keeps 50 in group 0.
        case 0:
          return createBindingForLayoutIndex(component, view, localizedLayoutId, tag);
        case 1:
          return createBinding2(component, view, localizedLayoutId, tag);
        case 2:
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        case 3:
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 4:
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        case 5:
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        case 6:
          return createBinding4(component, view, localizedLayoutId, tag);
        // An index of 351 or more would reach this branch and return null; the largest index shown
        // here is 303, which falls in group 6.
        default:
          break;
      }
    }
    return null;
  }

  /**
   * Handles layouts whose root is split across several views; only the first view's tag is used to
   * check which layout variant was inflated.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the localized ids listed below can be bound from a view array; any other known id
      // falls to default and returns null.
      switch(localizedLayoutId) {
        case  15: {
          // The tag must match exactly; a known id with a different tag throws
          // IllegalArgumentException instead of returning null, so the caller sees the mismatch.
          if ("layout/breaking_news_0".equals(tag)) {
            return new BreakingNewsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for breaking_news is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/view_baseball_diamond_0".equals(tag)) {
            return new ViewBaseballDiamondBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_baseball_diamond is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/view_bottom_navigation_large_item_0".equals(tag)) {
            return new ViewBottomNavigationLargeItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation_large_item is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/view_bottom_navigation_regular_item_0".equals(tag)) {
            return new ViewBottomNavigationRegularItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation_regular_item is invalid. Received: " + tag);
        }
        case  97: {
          if ("layout/view_home_ad_0".equals(tag)) {
            return new ViewHomeAdBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_home_ad is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/view_home_scoreboard_0".equals(tag)) {
            return new ViewHomeScoreboardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_home_scoreboard is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/view_home_widget_0".equals(tag)) {
            return new ViewHomeWidgetBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_home_widget is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/view_league_event_content_0".equals(tag)) {
            return new ViewLeagueEventContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_league_event_content is invalid. Received: " + tag);
        }
        case  151: {
          if ("layout/view_leagues_bottom_sheet_0".equals(tag)) {
            return new ViewLeaguesBottomSheetBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_leagues_bottom_sheet is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/view_loading_button_0".equals(tag)) {
            return new ViewLoadingButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_loading_button is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/view_multi_label_button_0".equals(tag)) {
            return new ViewMultiLabelButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_multi_label_button is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/view_news_feed_game_status_header_0".equals(tag)) {
            return new ViewNewsFeedGameStatusHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_news_feed_game_status_header is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/view_swipe_indicator_0".equals(tag)) {
            return new ViewSwipeIndicatorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_swipe_indicator is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/view_video_loading_indicator_0".equals(tag)) {
            return new ViewVideoLoadingIndicatorBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_video_loading_indicator is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/view_widget_season_stats_per_period_team_0".equals(tag)) {
            return new ViewWidgetSeasonStatsPerPeriodTeamBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_team is invalid. Received: " + tag);
        }
        default:
          break;
      }
    }
    // Reached for unknown layouts and for known layouts that have no multi-view binding.
    return null;
  }



  // Creates the binding for internal layout indexes 1 to 50 after checking the view's tag.
  private final ViewDataBinding createBindingForLayoutIndex(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Each case checks the tag with a literal on the left side of equals, so a null tag on a view
    // without binding markup fails that comparison and lands on the IllegalArgumentException. It
    // never causes a NullPointerException.
    switch(localizedLayoutId) {
      case 1: {
        // The tag string has the form "layout/" plus the layout name plus "_0". It must match
        // exactly, so the check fails if a layout is renamed without updating this literal.
        if ("layout/activity_iap_plan_change_0".equals(tag)) {
          return new ActivityIapPlanChangeBindingImpl(component, view);
        }
        // The received tag is put in the message so a mismatch shows which layout was actually
        // inflated. A null tag prints as "null".
        throw new IllegalArgumentException("The tag for activity_iap_plan_change is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_iap_plan_change_header_0".equals(tag)) {
          return new ActivityIapPlanChangeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iap_plan_change_header is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_iap_plan_list_0".equals(tag)) {
          return new ActivityIapPlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iap_plan_list is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_iap_plan_selection_0".equals(tag)) {
          return new ActivityIapPlanSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iap_plan_selection is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_iap_terms_0".equals(tag)) {
          return new ActivityIapTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_iap_terms is invalid. Received: " + tag);
      }
      case 6: {
        // The main activity layout gets the same exact tag check as every other case. There is no
        // fallback binding if the tag does not match.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_manage_favourites_0".equals(tag)) {
          return new ActivityManageFavouritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manage_favourites is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_mobile_data_dialog_0".equals(tag)) {
          return new ActivityMobileDataDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mobile_data_dialog is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_modal_0".equals(tag)) {
          return new ActivityModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modal is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_survey_dialog_0".equals(tag)) {
          return new ActivitySurveyDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_survey_dialog is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_web_view_model_0".equals(tag)) {
          return new ActivityWebViewModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view_model is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/ad_label_bottom_0".equals(tag)) {
          return new AdLabelBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_label_bottom is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/ad_label_none_0".equals(tag)) {
          return new AdLabelNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_label_none is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/ad_label_top_0".equals(tag)) {
          return new AdLabelTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ad_label_top is invalid. Received: " + tag);
      }
      // This is the only case that wraps the root in a View array and calls the multi-root
      // constructor. Switching it to the single-view form would not match the constructor this
      // binding class exposes.
      case 15: {
        if ("layout/breaking_news_0".equals(tag)) {
          // The array holds just the one root view it was given, so this binding sees a single
          // root even though it goes through the multi-root constructor.
          return new BreakingNewsBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for breaking_news is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/empty_scrollable_view_0".equals(tag)) {
          return new EmptyScrollableViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_scrollable_view is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/empty_view_0".equals(tag)) {
          return new EmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_highlights_0".equals(tag)) {
          return new FragmentHighlightsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_highlights is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_leaders_0".equals(tag)) {
          return new FragmentLeadersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leaders is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/fragment_league_details_0".equals(tag)) {
          return new FragmentLeagueDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_details is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_league_event_details_0".equals(tag)) {
          return new FragmentLeagueEventDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_event_details is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/fragment_league_injuries_0".equals(tag)) {
          return new FragmentLeagueInjuriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_injuries is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_menu_page_0".equals(tag)) {
          return new FragmentMenuPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_page is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_player_details_0".equals(tag)) {
          return new FragmentPlayerDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_details is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/fragment_scoreboard_0".equals(tag)) {
          return new FragmentScoreboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scoreboard is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_season_event_details_0".equals(tag)) {
          return new FragmentSeasonEventDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_season_event_details is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_single_widget_0".equals(tag)) {
          return new FragmentSingleWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_single_widget is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_statistics_0".equals(tag)) {
          return new FragmentStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_tabbing_layout_0".equals(tag)) {
          return new FragmentTabbingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tabbing_layout is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_team_details_0".equals(tag)) {
          return new FragmentTeamDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_details is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_team_scoreboard_0".equals(tag)) {
          return new FragmentTeamScoreboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_team_scoreboard is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_timeline_0".equals(tag)) {
          return new FragmentTimelineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timeline is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_transactions_0".equals(tag)) {
          return new FragmentTransactionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transactions is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_widgets_0".equals(tag)) {
          return new FragmentWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_widgets is invalid. Received: " + tag);
      }
      case 38: {
        // The shared include layouts in cases 38 to 40 are checked by their own tags. A binding
        // for an included layout is created only when that include's root view carries the
        // matching tag.
        if ("layout/include_iap_plan_selection_footer_shared_0".equals(tag)) {
          return new IncludeIapPlanSelectionFooterSharedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_iap_plan_selection_footer_shared is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/include_iap_plan_selection_shared_0".equals(tag)) {
          return new IncludeIapPlanSelectionSharedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_iap_plan_selection_shared is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/include_iap_plans_shared_0".equals(tag)) {
          return new IncludeIapPlansSharedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_iap_plans_shared is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/layout_statistics_scroll_container_0".equals(tag)) {
          return new LayoutStatisticsScrollContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistics_scroll_container is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/layout_statistics_table_0".equals(tag)) {
          return new LayoutStatisticsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_statistics_table is invalid. Received: " + tag);
      }
      case 43: {
        // Cases 43 and 44 are two variants of one button layout with separate tags. A view tagged
        // for one variant is rejected by the other case rather than bound to the wrong class.
        if ("layout/media_route_button_black_0".equals(tag)) {
          return new MediaRouteButtonBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_route_button_black is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/media_route_button_white_0".equals(tag)) {
          return new MediaRouteButtonWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_route_button_white is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/multiplex_player_item_0".equals(tag)) {
          return new MultiplexPlayerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for multiplex_player_item is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/row_page_menu_category_0".equals(tag)) {
          return new RowPageMenuCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_page_menu_category is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/row_page_menu_section_0".equals(tag)) {
          return new RowPageMenuSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_page_menu_section is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/row_settings_switch_0".equals(tag)) {
          return new RowSettingsSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_settings_switch is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/tablayout_iap_subscription_tab_0".equals(tag)) {
          return new TablayoutIapSubscriptionTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablayout_iap_subscription_tab is invalid. Received: " + tag);
      }
      case 50: {
        // Case 50 is the last index handled here. Any index above it falls through past the switch
        // and returns null.
        if ("layout/tablayout_team_tab_0".equals(tag)) {
          return new TablayoutTeamTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablayout_team_tab is invalid. Received: " + tag);
      }
    }
    // An index outside 1 to 50 has no case and returns null instead of throwing. Callers must
    // treat null as "not handled here" and keep it distinct from a rejected tag, which always
    // throws.
    return null;
  }
  /**
   * The ids continue in steps of 1 in alphabetical layout order. If a layout is inserted, the ids
   * after it shift, so the constants and the cases must be renumbered together.
   */
  private static final int LAYOUT_VIEWARTICLECOMMENTSBUTTON = 51;

  private static final int LAYOUT_VIEWARTICLEVERTICALCONTENT = 52;

  private static final int LAYOUT_VIEWBASEBALLDIAMOND = 53;

  private static final int LAYOUT_VIEWBETTINGLOADING = 54;

  private static final int LAYOUT_VIEWBETTINGMONEYLINESTAB = 55;

  private static final int LAYOUT_VIEWBETTINGMONEYLINESTABROW = 56;

  private static final int LAYOUT_VIEWBETTINGOVERUNDERODDS = 57;

  private static final int LAYOUT_VIEWBETTINGOVERUNDERODDSSINGLE = 58;

  private static final int LAYOUT_VIEWBETTINGOVERUNDERTAB = 59;

  private static final int LAYOUT_VIEWBETTINGSPREADTAB = 60;

  private static final int LAYOUT_VIEWBETTINGTEAMLOGO = 61;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATION = 62;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATIONLARGEITEM = 63;

  private static final int LAYOUT_VIEWBOTTOMNAVIGATIONREGULARITEM = 64;

  private static final int LAYOUT_VIEWBOTTOMSHEETHANDLE = 65;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDDUALITEM = 66;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDDUALITEMDONUT = 67;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALS = 68;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSDONUT = 69;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSDOUBLETEXT = 70;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSLABELS = 71;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSPLOTS = 72;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDITEM = 73;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDITEMSIDE = 74;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSFEATUREDTRIPLEVERTICALITEM = 75;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSREGULARITEM = 76;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSTEAMHEADERITEM = 77;

  private static final int LAYOUT_VIEWCOMPARATIVESTATSVERTICALITEM = 78;

  private static final int LAYOUT_VIEWCONTAINERACCENT = 79;

  private static final int LAYOUT_VIEWCONTAINERACCENTLOADING = 80;

  private static final int LAYOUT_VIEWDONUTSTAT = 81;

  private static final int LAYOUT_VIEWDONUTSTATLISTLOADING = 82;

  private static final int LAYOUT_VIEWDONUTSTATLOADING = 83;

  private static final int LAYOUT_VIEWEMPTYCONTENT = 84;

  private static final int LAYOUT_VIEWERROR = 85;

  private static final int LAYOUT_VIEWEVENTITEM = 86;

  private static final int LAYOUT_VIEWFAVOURITEITEM = 87;

  private static final int LAYOUT_VIEWFAVOURITEOPTIONGRIDITEM = 88;

  private static final int LAYOUT_VIEWFAVOURITEOPTIONHEADERITEM = 89;

  private static final int LAYOUT_VIEWFAVOURITESDIVIDER = 90;

  private static final int LAYOUT_VIEWFAVOURITESEMPTY = 91;

  private static final int LAYOUT_VIEWFAVOURITESHEADER = 92;

  private static final int LAYOUT_VIEWGAMEFLOW = 93;

  private static final int LAYOUT_VIEWHIGHLIGHTITEM = 94;

  private static final int LAYOUT_VIEWHIGHLIGHTSHORIZONTALLIST = 95;

  private static final int LAYOUT_VIEWHIGHLIGHTSHORIZONTALLISTITEM = 96;

  private static final int LAYOUT_VIEWHOMEAD = 97;

  private static final int LAYOUT_VIEWHOMEADITEM = 98;

  private static final int LAYOUT_VIEWHOMEARITEM = 99;

  private static final int LAYOUT_VIEWHOMEARTICLEAUTHOR = 100;

  /**
   * Builds the binding for one inflated root view, with the id picking the layout and the tag
   * picking the variant. An id outside 51..100 matches no case and returns null, so the caller has
   * to handle null. A known id whose tag matches none of its accepted strings throws
   * IllegalArgumentException, and a null tag also throws because every check calls equals on the
   * string literal.
   */
  private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // Each case first checks that the tag matches before it constructs anything, because a binding
    // built against the wrong layout file would look up child views that are not there.
    switch(internalId) {
        case  LAYOUT_VIEWARTICLECOMMENTSBUTTON: {
          // The tag string includes the resource folder and a trailing index. A tag with a
          // different folder or a different suffix, for example from another configuration
          // variant, is rejected even though the layout name matches.
          if ("layout/view_article_comments_button_0".equals(tag)) {
            return new ViewArticleCommentsButtonBindingImpl(bindingComponent, view);
          }
          // The message includes the tag it received, so a mismatch can be traced to the actual
          // resource that was inflated.
          throw new IllegalArgumentException("The tag for view_article_comments_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWARTICLEVERTICALCONTENT: {
          if ("layout/view_article_vertical_content_0".equals(tag)) {
            return new ViewArticleVerticalContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_article_vertical_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASEBALLDIAMOND: {
          if ("layout/view_baseball_diamond_0".equals(tag)) {
            // This constructor takes a View array instead of a single View, unlike most cases
            // here. Wrapping the one root in an array is what this class's constructor requires,
            // so switching to the single-View form would not compile.
            return new ViewBaseballDiamondBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_baseball_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGLOADING: {
          if ("layout/view_betting_loading_0".equals(tag)) {
            return new ViewBettingLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGMONEYLINESTAB: {
          if ("layout/view_betting_money_lines_tab_0".equals(tag)) {
            return new ViewBettingMoneyLinesTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_money_lines_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGMONEYLINESTABROW: {
          if ("layout/view_betting_money_lines_tab_row_0".equals(tag)) {
            return new ViewBettingMoneyLinesTabRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_money_lines_tab_row is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGOVERUNDERODDS: {
          if ("layout/view_betting_over_under_odds_0".equals(tag)) {
            return new ViewBettingOverUnderOddsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_over_under_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGOVERUNDERODDSSINGLE: {
          if ("layout/view_betting_over_under_odds_single_0".equals(tag)) {
            return new ViewBettingOverUnderOddsSingleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_over_under_odds_single is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGOVERUNDERTAB: {
          if ("layout/view_betting_over_under_tab_0".equals(tag)) {
            return new ViewBettingOverUnderTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_over_under_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGSPREADTAB: {
          if ("layout/view_betting_spread_tab_0".equals(tag)) {
            return new ViewBettingSpreadTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_spread_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBETTINGTEAMLOGO: {
          if ("layout/view_betting_team_logo_0".equals(tag)) {
            return new ViewBettingTeamLogoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_betting_team_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMNAVIGATION: {
          if ("layout/view_bottom_navigation_0".equals(tag)) {
            return new ViewBottomNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMNAVIGATIONLARGEITEM: {
          if ("layout/view_bottom_navigation_large_item_0".equals(tag)) {
            // This case passes the root wrapped in a one-element View array, in the same way as
            // view_baseball_diamond.
            return new ViewBottomNavigationLargeItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation_large_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMNAVIGATIONREGULARITEM: {
          if ("layout/view_bottom_navigation_regular_item_0".equals(tag)) {
            // This case also wraps the root in a one-element View array, because its constructor
            // takes an array.
            return new ViewBottomNavigationRegularItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_bottom_navigation_regular_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMSHEETHANDLE: {
          if ("layout/view_bottom_sheet_handle_0".equals(tag)) {
            return new ViewBottomSheetHandleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_sheet_handle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDDUALITEM: {
          if ("layout/view_comparative_stats_featured_dual_item_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedDualItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_dual_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDDUALITEMDONUT: {
          if ("layout/view_comparative_stats_featured_dual_item_donut_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedDualItemDonutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_dual_item_donut is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALS: {
          if ("layout/view_comparative_stats_featured_expected_goals_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedExpectedGoalsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_expected_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSDONUT: {
          if ("layout/view_comparative_stats_featured_expected_goals_donut_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedExpectedGoalsDonutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_expected_goals_donut is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSDOUBLETEXT: {
          if ("layout/view_comparative_stats_featured_expected_goals_double_text_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedExpectedGoalsDoubleTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_expected_goals_double_text is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSLABELS: {
          if ("layout/view_comparative_stats_featured_expected_goals_labels_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedExpectedGoalsLabelsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_expected_goals_labels is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDEXPECTEDGOALSPLOTS: {
          if ("layout/view_comparative_stats_featured_expected_goals_plots_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedExpectedGoalsPlotsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_expected_goals_plots is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDITEM: {
          if ("layout/view_comparative_stats_featured_item_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDITEMSIDE: {
          if ("layout/view_comparative_stats_featured_item_side_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedItemSideBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_item_side is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSFEATUREDTRIPLEVERTICALITEM: {
          if ("layout/view_comparative_stats_featured_triple_vertical_item_0".equals(tag)) {
            return new ViewComparativeStatsFeaturedTripleVerticalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_featured_triple_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSREGULARITEM: {
          if ("layout/view_comparative_stats_regular_item_0".equals(tag)) {
            return new ViewComparativeStatsRegularItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_regular_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSTEAMHEADERITEM: {
          if ("layout/view_comparative_stats_team_header_item_0".equals(tag)) {
            return new ViewComparativeStatsTeamHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_team_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPARATIVESTATSVERTICALITEM: {
          if ("layout/view_comparative_stats_vertical_item_0".equals(tag)) {
            return new ViewComparativeStatsVerticalItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_comparative_stats_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERACCENT: {
          if ("layout/view_container_accent_0".equals(tag)) {
            return new ViewContainerAccentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_container_accent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCONTAINERACCENTLOADING: {
          if ("layout/view_container_accent_loading_0".equals(tag)) {
            return new ViewContainerAccentLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_container_accent_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDONUTSTAT: {
          if ("layout/view_donut_stat_0".equals(tag)) {
            return new ViewDonutStatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_donut_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDONUTSTATLISTLOADING: {
          if ("layout/view_donut_stat_list_loading_0".equals(tag)) {
            return new ViewDonutStatListLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_donut_stat_list_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDONUTSTATLOADING: {
          if ("layout/view_donut_stat_loading_0".equals(tag)) {
            return new ViewDonutStatLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_donut_stat_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYCONTENT: {
          if ("layout/view_empty_content_0".equals(tag)) {
            return new ViewEmptyContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWERROR: {
          if ("layout/view_error_0".equals(tag)) {
            return new ViewErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_error is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEVENTITEM: {
          if ("layout/view_event_item_0".equals(tag)) {
            return new ViewEventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_event_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITEITEM: {
          if ("layout/view_favourite_item_0".equals(tag)) {
            return new ViewFavouriteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITEOPTIONGRIDITEM: {
          if ("layout/view_favourite_option_grid_item_0".equals(tag)) {
            return new ViewFavouriteOptionGridItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourite_option_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITEOPTIONHEADERITEM: {
          if ("layout/view_favourite_option_header_item_0".equals(tag)) {
            return new ViewFavouriteOptionHeaderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourite_option_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITESDIVIDER: {
          if ("layout/view_favourites_divider_0".equals(tag)) {
            return new ViewFavouritesDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourites_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITESEMPTY: {
          if ("layout/view_favourites_empty_0".equals(tag)) {
            return new ViewFavouritesEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourites_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAVOURITESHEADER: {
          if ("layout/view_favourites_header_0".equals(tag)) {
            return new ViewFavouritesHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_favourites_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGAMEFLOW: {
          if ("layout/view_game_flow_0".equals(tag)) {
            return new ViewGameFlowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_game_flow is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHIGHLIGHTITEM: {
          // This layout has two variants. The w720dp resource qualifier is checked first, and each
          // variant gets its own binding class. Swapping the classes would bind the wide layout's
          // views with the narrow layout's field map.
          if ("layout-w720dp/view_highlight_item_0".equals(tag)) {
            return new ViewHighlightItemBindingW720dpImpl(bindingComponent, view);
          }
          // This is the default-qualifier variant, which is used when the w720dp resource was not
          // the one inflated.
          if ("layout/view_highlight_item_0".equals(tag)) {
            return new ViewHighlightItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_highlight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHIGHLIGHTSHORIZONTALLIST: {
          if ("layout/view_highlights_horizontal_list_0".equals(tag)) {
            return new ViewHighlightsHorizontalListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_highlights_horizontal_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHIGHLIGHTSHORIZONTALLISTITEM: {
          if ("layout/view_highlights_horizontal_list_item_0".equals(tag)) {
            return new ViewHighlightsHorizontalListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_highlights_horizontal_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEAD: {
          if ("layout/view_home_ad_0".equals(tag)) {
            // This case also builds its binding from a one-element View array rather than a bare
            // View.
            return new ViewHomeAdBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_home_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEADITEM: {
          if ("layout/view_home_ad_item_0".equals(tag)) {
            return new ViewHomeAdItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEARITEM: {
          if ("layout/view_home_ar_item_0".equals(tag)) {
            return new ViewHomeArItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_ar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEARTICLEAUTHOR: {
          if ("layout/view_home_article_author_0".equals(tag)) {
            return new ViewHomeArticleAuthorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_article_author is invalid. Received: " + tag);
        }
    }
    // This is reached only when no case matches internalId, which means the id belongs to another
    // block or to no layout at all. The method returns null here instead of throwing, so it can be
    // tried as one step in a chain of lookups.
    return null;
  }

  // Maps layout ids 101 to 150 to their generated binding classes, checking each layout tag;
  // returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases run without gaps from 101 to 150. Moving a layout to a different id means moving
    // its case too, or an unknown id returns null below.
    switch(internalId) {
      case  101: {
        // Every case follows this pattern. The view's tag must equal "layout/<name>_0" exactly,
        // and equals is called on the literal, so a null tag falls through to the throw instead of
        // raising a NullPointerException. Renaming a layout file means updating both the tag
        // string and the name in the message.
        if ("layout/view_home_article_author_list_item_0".equals(tag)) {
          return new ViewHomeArticleAuthorListItemBindingImpl(component, view);
        }
        // A recognised id with a wrong or missing tag is treated as an error and throws. It never
        // returns null, so callers can tell an id outside this range apart from a broken layout.
        throw new IllegalArgumentException("The tag for view_home_article_author_list_item is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/view_home_article_author_style_0".equals(tag)) {
          return new ViewHomeArticleAuthorStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_author_style is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/view_home_article_list_0".equals(tag)) {
          return new ViewHomeArticleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_list is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/view_home_article_list_item_0".equals(tag)) {
          return new ViewHomeArticleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_list_item is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/view_home_article_picture_left_0".equals(tag)) {
          return new ViewHomeArticlePictureLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_picture_left is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/view_home_article_picture_right_0".equals(tag)) {
          return new ViewHomeArticlePictureRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_picture_right is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/view_home_article_special_event_0".equals(tag)) {
          return new ViewHomeArticleSpecialEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_special_event is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/view_home_article_vertical_0".equals(tag)) {
          return new ViewHomeArticleVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_vertical is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/view_home_article_vertical_showcased_0".equals(tag)) {
          return new ViewHomeArticleVerticalShowcasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_vertical_showcased is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/view_home_article_vertical_showcased_tag_layout_0".equals(tag)) {
          return new ViewHomeArticleVerticalShowcasedTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_vertical_showcased_tag_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/view_home_article_vertical_showcased_video_status_0".equals(tag)) {
          return new ViewHomeArticleVerticalShowcasedVideoStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_article_vertical_showcased_video_status is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/view_home_divider_0".equals(tag)) {
          return new ViewHomeDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_divider is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/view_home_event_0".equals(tag)) {
          return new ViewHomeEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_event is invalid. Received: " + tag);
      }
      case  114: {
        // This is the only id here with two accepted tags. The default layout and the w720dp
        // variant share one id but get different binding classes, so the tag, not the id, chooses
        // between them. Adding another resource-qualified variant of this layout needs another tag
        // check here, or views inflated from it will fail with the exception below.
        if ("layout/view_home_feed_league_header_0".equals(tag)) {
          return new ViewHomeFeedLeagueHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_feed_league_header is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/view_home_game_status_standalone_0".equals(tag)) {
          return new ViewHomeGameStatusStandaloneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_game_status_standalone is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/view_home_loading_article_horizontal_0".equals(tag)) {
          return new ViewHomeLoadingArticleHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_loading_article_horizontal is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/view_home_loading_article_vertical_0".equals(tag)) {
          return new ViewHomeLoadingArticleVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_loading_article_vertical is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/view_home_loading_grid_0".equals(tag)) {
          return new ViewHomeLoadingGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_loading_grid is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/view_home_loading_linear_0".equals(tag)) {
          return new ViewHomeLoadingLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_loading_linear is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/view_home_recommandation_list_item_0".equals(tag)) {
          return new ViewHomeRecommandationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_recommandation_list_item is invalid. Received: " + tag);
      }
      // Unlike most cases, this one wraps the single root view in an array. That form of the
      // binding constructor takes several root views, so it has to stay in step with the
      // constructor the generated class declares.
      case  121: {
        if ("layout/view_home_scoreboard_0".equals(tag)) {
          return new ViewHomeScoreboardBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_home_scoreboard is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/view_home_scoreboard_item_0".equals(tag)) {
          return new ViewHomeScoreboardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_scoreboard_item is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/view_home_widget_0".equals(tag)) {
          // Same array-wrapped root form as the scoreboard case. Changing it to a bare view would
          // not compile unless the binding class also offers that constructor.
          return new ViewHomeWidgetBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_home_widget is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/view_home_widget_header_0".equals(tag)) {
          return new ViewHomeWidgetHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_widget_header is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/view_home_widget_item_0".equals(tag)) {
          return new ViewHomeWidgetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_widget_item is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/view_iap_empty_plan_0".equals(tag)) {
          return new ViewIapEmptyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_iap_empty_plan is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/view_iap_loading_plan_0".equals(tag)) {
          return new ViewIapLoadingPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_iap_loading_plan is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/view_iap_plan_0".equals(tag)) {
          return new ViewIapPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_iap_plan is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/view_iap_plan_content_0".equals(tag)) {
          return new ViewIapPlanContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_iap_plan_content is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/view_iap_plan_separator_0".equals(tag)) {
          return new ViewIapPlanSeparatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_iap_plan_separator is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/view_injuries_loading_0".equals(tag)) {
          return new ViewInjuriesLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_injuries_loading is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/view_injury_item_0".equals(tag)) {
          return new ViewInjuryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_injury_item is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/view_injury_item_loading_0".equals(tag)) {
          return new ViewInjuryItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_injury_item_loading is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/view_item_divider_0".equals(tag)) {
          return new ViewItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_divider is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/view_item_divider_notable_divider_0".equals(tag)) {
          return new ViewItemDividerNotableDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_divider_notable_divider is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/view_item_divider_projected_cuts_divider_0".equals(tag)) {
          return new ViewItemDividerProjectedCutsDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_divider_projected_cuts_divider is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/view_items_carousel_loading_0".equals(tag)) {
          return new ViewItemsCarouselLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_items_carousel_loading is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/view_leaders_section_0".equals(tag)) {
          return new ViewLeadersSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leaders_section is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/view_leaders_section_loading_0".equals(tag)) {
          return new ViewLeadersSectionLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leaders_section_loading is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/view_leaders_subleader_list_item_0".equals(tag)) {
          return new ViewLeadersSubleaderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leaders_subleader_list_item is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/view_leaders_subleader_list_item_loading_0".equals(tag)) {
          return new ViewLeadersSubleaderListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leaders_subleader_list_item_loading is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/view_league_event_0".equals(tag)) {
          return new ViewLeagueEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_event is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/view_league_event_content_0".equals(tag)) {
          // Same array-wrapped root form as the two home cases above.
          return new ViewLeagueEventContentBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_league_event_content is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/view_league_event_details_header_loading_0".equals(tag)) {
          return new ViewLeagueEventDetailsHeaderLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_event_details_header_loading is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/view_league_event_details_immersive_ar_header_0".equals(tag)) {
          return new ViewLeagueEventDetailsImmersiveArHeaderBindingImpl(component, view);
        }
        // Checked after the default tag. The two strings differ only in their folder prefix, so
        // the order does not change the result, but each must match its own folder exactly.
        if ("layout-w720dp/view_league_event_details_immersive_ar_header_0".equals(tag)) {
          return new ViewLeagueEventDetailsImmersiveArHeaderBindingW720dpImpl(component, view);
        }
        // Reached when the tag matches neither variant, including a null tag. The message carries
        // the tag received so a mismatch between layout and mapper can be traced.
        throw new IllegalArgumentException("The tag for view_league_event_details_immersive_ar_header is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/view_league_event_details_player_thumbnail_0".equals(tag)) {
          return new ViewLeagueEventDetailsPlayerThumbnailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_event_details_player_thumbnail is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/view_league_event_loading_0".equals(tag)) {
          return new ViewLeagueEventLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_event_loading is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/view_league_event_motion_0".equals(tag)) {
          return new ViewLeagueEventMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_event_motion is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/view_league_item_0".equals(tag)) {
          return new ViewLeagueItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_league_item is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/view_leagues_ad_item_0".equals(tag)) {
          return new ViewLeaguesAdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_leagues_ad_item is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150. Returning null lets the caller try another lookup
    // range; every id inside the range either returns a binding or throws.
    return null;
  }

  /**
   * The numbering starts at 151, so IDs below this belong to layouts handled outside this slice. A
   * new layout here has to take an unused number above 200 rather than reuse or shift one of
   * these.
   */
  private static final int LAYOUT_VIEWLEAGUESBOTTOMSHEET = 151;

  private static final int LAYOUT_VIEWLEAGUESBOTTOMSHEETGROUPDETAILS = 152;

  private static final int LAYOUT_VIEWLEAGUESBOTTOMSHEETLEAGUES = 153;

  private static final int LAYOUT_VIEWLOADINGBUTTON = 154;

  private static final int LAYOUT_VIEWMANAGEFAVOURITESBOTTOMSHEET = 155;

  private static final int LAYOUT_VIEWMANAGEFAVOURITESBOTTOMSHEETGRIDCELL = 156;

  private static final int LAYOUT_VIEWMONEYTABVALUESCOLUMN = 157;

  private static final int LAYOUT_VIEWMULTILABELBUTTON = 158;

  private static final int LAYOUT_VIEWNEWSFEEDGAMESTATUSCARD = 159;

  private static final int LAYOUT_VIEWNEWSFEEDGAMESTATUSHEADER = 160;

  private static final int LAYOUT_VIEWPLAYERDETAILSHEADER = 161;

  private static final int LAYOUT_VIEWPLAYERDETAILSHEADERINFO = 162;

  private static final int LAYOUT_VIEWPLAYERDETAILSHEADERINFOCONTENT = 163;

  private static final int LAYOUT_VIEWPLAYERDETAILSHEADERINFOLOADING = 164;

  private static final int LAYOUT_VIEWRECOMMENDATIONSHEADER = 165;

  private static final int LAYOUT_VIEWRETRYABLEERRORGENERIC = 166;

  private static final int LAYOUT_VIEWSCHEDULERACINGFUTURE = 167;

  private static final int LAYOUT_VIEWSCHEDULERACINGMAIN = 168;

  private static final int LAYOUT_VIEWSCHEDULERACINGPAST = 169;

  private static final int LAYOUT_VIEWSCOREBOARDBLANKGAME = 170;

  private static final int LAYOUT_VIEWSCOREBOARDBUTTON = 171;

  private static final int LAYOUT_VIEWSCOREBOARDDATE = 172;

  private static final int LAYOUT_VIEWSCOREBOARDDIVIDER = 173;

  private static final int LAYOUT_VIEWSCOREBOARDEMPTY = 174;

  private static final int LAYOUT_VIEWSCOREBOARDLABEL = 175;

  private static final int LAYOUT_VIEWSCOREBOARDLEAGUEORDER = 176;

  private static final int LAYOUT_VIEWSCOREBOARDPLAYERCELL = 177;

  private static final int LAYOUT_VIEWSCOREBOARDPLAYERFLAG = 178;

  private static final int LAYOUT_VIEWSCOREBOARDSECTION = 179;

  private static final int LAYOUT_VIEWSCOREBOARDSINGLEPLAYERGAME = 180;

  private static final int LAYOUT_VIEWSCOREBOARDTEAMGAME = 181;

  private static final int LAYOUT_VIEWSCOREBOARDTENNISGAME = 182;

  private static final int LAYOUT_VIEWSCOREBOARDTENNISGAMEPLAYER = 183;

  private static final int LAYOUT_VIEWSCOREBOARDTENNISGAMEPLAYERSET = 184;

  private static final int LAYOUT_VIEWSEARCHEMPTY = 185;

  private static final int LAYOUT_VIEWSEARCHTEXTINPUT = 186;

  private static final int LAYOUT_VIEWSETTINGSBUTTON = 187;

  private static final int LAYOUT_VIEWSHOTSCHARTNOTABLEPLAY = 188;

  private static final int LAYOUT_VIEWSHOTSCHARTNOTABLEPLAYLOADING = 189;

  private static final int LAYOUT_VIEWSHOWCASEDEVENTS = 190;

  private static final int LAYOUT_VIEWSTAT = 191;

  private static final int LAYOUT_VIEWSTATS = 192;

  private static final int LAYOUT_VIEWSTATSFILTERBOTTOMSHEET = 193;

  private static final int LAYOUT_VIEWSTATSFILTERITEM = 194;

  private static final int LAYOUT_VIEWSTATSFILTERTITLE = 195;

  private static final int LAYOUT_VIEWSWIPEINDICATOR = 196;

  private static final int LAYOUT_VIEWTABLAYOUTLOADING = 197;

  private static final int LAYOUT_VIEWTEAMDETAILSHEADER = 198;

  private static final int LAYOUT_VIEWTEXTANDICONTAB = 199;

  /**
   * This is the last ID in the range. Any ID passed in above it falls through the switch and gets
   * null back.
   */
  private static final int LAYOUT_VIEWTIMELINE = 200;

  /**
   * Builds the binding for one inflated root view. internalId selects the layout, and tag must be
   * the root's layout tag string. Each case checks the tag exactly, so a layout/binding mismatch
   * fails right away instead of binding the wrong fields. A null tag never matches, because equals
   * is called on the literal, and ends in IllegalArgumentException rather than a
   * NullPointerException. An ID outside 151–200 returns null.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Each case returns from inside its braces or throws, so no case falls through into the next
      // one.
      case  LAYOUT_VIEWLEAGUESBOTTOMSHEET: {
        // The "_0" suffix is part of the expected tag, and only that exact string is accepted. A
        // layout variant tagged with a different suffix is rejected by the throw below.
        if ("layout/view_leagues_bottom_sheet_0".equals(tag)) {
          // This binding is built from a single-element View array, not a bare View. The same
          // holds for loading_button, multi_label_button, news_feed_game_status_header and
          // swipe_indicator. Each constructor's parameter type has to match its binding class, so
          // changing the argument form means changing that class too.
          return new ViewLeaguesBottomSheetBindingImpl(bindingComponent, new View[]{view});
        }
        // The exception message includes the tag that was actually received, which may be null or
        // another layout's tag, so the mismatch can be traced from the log.
        throw new IllegalArgumentException("The tag for view_leagues_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEAGUESBOTTOMSHEETGROUPDETAILS: {
        if ("layout/view_leagues_bottom_sheet_group_details_0".equals(tag)) {
          // This binding takes the root View directly, unlike the array form used for
          // view_leagues_bottom_sheet above.
          return new ViewLeaguesBottomSheetGroupDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_leagues_bottom_sheet_group_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLEAGUESBOTTOMSHEETLEAGUES: {
        if ("layout/view_leagues_bottom_sheet_leagues_0".equals(tag)) {
          return new ViewLeaguesBottomSheetLeaguesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_leagues_bottom_sheet_leagues is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGBUTTON: {
        if ("layout/view_loading_button_0".equals(tag)) {
          // View-array form again. A single view is wrapped as a one-element array.
          return new ViewLoadingButtonBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_loading_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMANAGEFAVOURITESBOTTOMSHEET: {
        if ("layout/view_manage_favourites_bottom_sheet_0".equals(tag)) {
          return new ViewManageFavouritesBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_manage_favourites_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMANAGEFAVOURITESBOTTOMSHEETGRIDCELL: {
        if ("layout/view_manage_favourites_bottom_sheet_grid_cell_0".equals(tag)) {
          return new ViewManageFavouritesBottomSheetGridCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_manage_favourites_bottom_sheet_grid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMONEYTABVALUESCOLUMN: {
        if ("layout/view_money_tab_values_column_0".equals(tag)) {
          return new ViewMoneyTabValuesColumnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_money_tab_values_column is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMULTILABELBUTTON: {
        if ("layout/view_multi_label_button_0".equals(tag)) {
          // View-array form, with the root view as the only element.
          return new ViewMultiLabelButtonBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_multi_label_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSFEEDGAMESTATUSCARD: {
        if ("layout/view_news_feed_game_status_card_0".equals(tag)) {
          return new ViewNewsFeedGameStatusCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_news_feed_game_status_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNEWSFEEDGAMESTATUSHEADER: {
        if ("layout/view_news_feed_game_status_header_0".equals(tag)) {
          // View-array form. The rest of the cases up to view_swipe_indicator take the bare View.
          return new ViewNewsFeedGameStatusHeaderBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_news_feed_game_status_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERDETAILSHEADER: {
        if ("layout/view_player_details_header_0".equals(tag)) {
          return new ViewPlayerDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERDETAILSHEADERINFO: {
        if ("layout/view_player_details_header_info_0".equals(tag)) {
          return new ViewPlayerDetailsHeaderInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_details_header_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERDETAILSHEADERINFOCONTENT: {
        if ("layout/view_player_details_header_info_content_0".equals(tag)) {
          return new ViewPlayerDetailsHeaderInfoContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_details_header_info_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPLAYERDETAILSHEADERINFOLOADING: {
        if ("layout/view_player_details_header_info_loading_0".equals(tag)) {
          return new ViewPlayerDetailsHeaderInfoLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_player_details_header_info_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRECOMMENDATIONSHEADER: {
        if ("layout/view_recommendations_header_0".equals(tag)) {
          return new ViewRecommendationsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_recommendations_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWRETRYABLEERRORGENERIC: {
        if ("layout/view_retryable_error_generic_0".equals(tag)) {
          return new ViewRetryableErrorGenericBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_retryable_error_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULERACINGFUTURE: {
        if ("layout/view_schedule_racing_future_0".equals(tag)) {
          return new ViewScheduleRacingFutureBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_racing_future is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULERACINGMAIN: {
        if ("layout/view_schedule_racing_main_0".equals(tag)) {
          return new ViewScheduleRacingMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_racing_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCHEDULERACINGPAST: {
        if ("layout/view_schedule_racing_past_0".equals(tag)) {
          return new ViewScheduleRacingPastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_schedule_racing_past is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDBLANKGAME: {
        if ("layout/view_scoreboard_blank_game_0".equals(tag)) {
          return new ViewScoreboardBlankGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_blank_game is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDBUTTON: {
        if ("layout/view_scoreboard_button_0".equals(tag)) {
          return new ViewScoreboardButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDDATE: {
        if ("layout/view_scoreboard_date_0".equals(tag)) {
          return new ViewScoreboardDateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_date is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDDIVIDER: {
        if ("layout/view_scoreboard_divider_0".equals(tag)) {
          return new ViewScoreboardDividerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDEMPTY: {
        if ("layout/view_scoreboard_empty_0".equals(tag)) {
          return new ViewScoreboardEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDLABEL: {
        if ("layout/view_scoreboard_label_0".equals(tag)) {
          return new ViewScoreboardLabelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_label is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDLEAGUEORDER: {
        if ("layout/view_scoreboard_league_order_0".equals(tag)) {
          return new ViewScoreboardLeagueOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_league_order is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDPLAYERCELL: {
        if ("layout/view_scoreboard_player_cell_0".equals(tag)) {
          return new ViewScoreboardPlayerCellBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_player_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDPLAYERFLAG: {
        if ("layout/view_scoreboard_player_flag_0".equals(tag)) {
          return new ViewScoreboardPlayerFlagBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_player_flag is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDSECTION: {
        if ("layout/view_scoreboard_section_0".equals(tag)) {
          return new ViewScoreboardSectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDSINGLEPLAYERGAME: {
        if ("layout/view_scoreboard_single_player_game_0".equals(tag)) {
          return new ViewScoreboardSinglePlayerGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_single_player_game is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDTEAMGAME: {
        if ("layout/view_scoreboard_team_game_0".equals(tag)) {
          return new ViewScoreboardTeamGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_team_game is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDTENNISGAME: {
        if ("layout/view_scoreboard_tennis_game_0".equals(tag)) {
          return new ViewScoreboardTennisGameBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_tennis_game is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDTENNISGAMEPLAYER: {
        if ("layout/view_scoreboard_tennis_game_player_0".equals(tag)) {
          return new ViewScoreboardTennisGamePlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_tennis_game_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSCOREBOARDTENNISGAMEPLAYERSET: {
        if ("layout/view_scoreboard_tennis_game_player_set_0".equals(tag)) {
          return new ViewScoreboardTennisGamePlayerSetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_scoreboard_tennis_game_player_set is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHEMPTY: {
        if ("layout/view_search_empty_0".equals(tag)) {
          return new ViewSearchEmptyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHTEXTINPUT: {
        if ("layout/view_search_text_input_0".equals(tag)) {
          return new ViewSearchTextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_search_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSBUTTON: {
        if ("layout/view_settings_button_0".equals(tag)) {
          return new ViewSettingsButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_settings_button is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOTSCHARTNOTABLEPLAY: {
        if ("layout/view_shots_chart_notable_play_0".equals(tag)) {
          return new ViewShotsChartNotablePlayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_shots_chart_notable_play is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOTSCHARTNOTABLEPLAYLOADING: {
        if ("layout/view_shots_chart_notable_play_loading_0".equals(tag)) {
          return new ViewShotsChartNotablePlayLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_shots_chart_notable_play_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSHOWCASEDEVENTS: {
        if ("layout/view_showcased_events_0".equals(tag)) {
          return new ViewShowcasedEventsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_showcased_events is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTAT: {
        if ("layout/view_stat_0".equals(tag)) {
          return new ViewStatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATS: {
        if ("layout/view_stats_0".equals(tag)) {
          return new ViewStatsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATSFILTERBOTTOMSHEET: {
        if ("layout/view_stats_filter_bottom_sheet_0".equals(tag)) {
          return new ViewStatsFilterBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stats_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATSFILTERITEM: {
        if ("layout/view_stats_filter_item_0".equals(tag)) {
          return new ViewStatsFilterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stats_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSTATSFILTERTITLE: {
        if ("layout/view_stats_filter_title_0".equals(tag)) {
          return new ViewStatsFilterTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_stats_filter_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWIPEINDICATOR: {
        if ("layout/view_swipe_indicator_0".equals(tag)) {
          // View-array form. This is the last one in this switch.
          return new ViewSwipeIndicatorBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_swipe_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTABLAYOUTLOADING: {
        if ("layout/view_tab_layout_loading_0".equals(tag)) {
          return new ViewTabLayoutLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_tab_layout_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEAMDETAILSHEADER: {
        if ("layout/view_team_details_header_0".equals(tag)) {
          return new ViewTeamDetailsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_team_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTEXTANDICONTAB: {
        if ("layout/view_text_and_icon_tab_0".equals(tag)) {
          return new ViewTextAndIconTabBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_text_and_icon_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTIMELINE: {
        // This is the highest ID in the slice, at 200.
        if ("layout/view_timeline_0".equals(tag)) {
          return new ViewTimelineBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above. Callers get null, not an
    // exception, so they must handle null for any ID outside 151–200.
    return null;
  }

  /**
   * Creates the binding object for an inflated view whose layout id lies in 201 to 250. The
   * bindingComponent and view are passed through unchanged to the binding constructor. The tag is
   * read only to confirm that the view was inflated from the expected layout. There are three
   * outcomes: a new binding, an IllegalArgumentException for a known id with a mismatched tag, or
   * null for an id this method does not cover.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    // Each id from 201 to 250 maps to exactly one layout. Each case repeats that layout's name
    // three times: in the expected tag, in the binding class and in the error message. The ids run
    // in alphabetical order of the layout names, from view_timeline_event to
    // view_widget_match_ups_row. When a case is added or changed, all three names and the id must
    // move together. A mismatch either builds the wrong binding class or throws for a valid view.
    switch (layoutId) {
      case 201: {
        // The literal is the receiver of equals, so a null tag takes the throw path with "null" in
        // the message instead of raising a NullPointerException. The same order is used in every
        // case below and should be kept. Only the exact "layout/<name>_0" string is accepted. A
        // tag with another prefix or suffix, such as "_1", is rejected even though the layout name
        // matches.
        if ("layout/view_timeline_event_0".equals(tag)) {
          return new ViewTimelineEventBindingImpl(bindingComponent, view);
        }
        // The message names the layout and the received tag, so a failure report shows which case
        // was hit and what tag the view actually had, including "null". Every case below throws in
        // the same way when its tag does not match.
        throw new IllegalArgumentException("The tag for view_timeline_event is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/view_timeline_loading_0".equals(tag)) {
          return new ViewTimelineLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_loading is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/view_timeline_marker_0".equals(tag)) {
          return new ViewTimelineMarkerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_marker is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/view_timeline_marker_filled_0".equals(tag)) {
          return new ViewTimelineMarkerFilledBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_timeline_marker_filled is invalid. Received: " + tag);
      }
      // The toolbar layouts 205 to 208 each have their own binding class. The legacy variant at
      // 208 is separate from the plain toolbar at 205, so a view tagged for one is rejected under
      // the other's id.
      case 205: {
        if ("layout/view_toolbar_0".equals(tag)) {
          return new ViewToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/view_toolbar_button_item_0".equals(tag)) {
          return new ViewToolbarButtonItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_button_item is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/view_toolbar_image_item_0".equals(tag)) {
          return new ViewToolbarImageItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_image_item is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/view_toolbar_legacy_0".equals(tag)) {
          return new ViewToolbarLegacyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_legacy is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/view_transaction_item_0".equals(tag)) {
          return new ViewTransactionItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_item is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/view_transaction_title_0".equals(tag)) {
          return new ViewTransactionTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_transaction_title is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/view_video_highlight_thumbnail_0".equals(tag)) {
          return new ViewVideoHighlightThumbnailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_video_highlight_thumbnail is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/view_video_loading_indicator_0".equals(tag)) {
          return new ViewVideoLoadingIndicatorBindingImpl(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_video_loading_indicator is invalid. Received: " + tag);
      }
      // Cases 213 to 215 cover the three ad label placements: bottom, none and top. Each placement
      // is a distinct layout with its own tag, so a view must be inflated from the exact placement
      // layout that matches the id requested.
      case 213: {
        if ("layout/view_widget_ad_label_bottom_0".equals(tag)) {
          return new ViewWidgetAdLabelBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_ad_label_bottom is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/view_widget_ad_label_none_0".equals(tag)) {
          return new ViewWidgetAdLabelNoneBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_ad_label_none is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/view_widget_ad_label_top_0".equals(tag)) {
          return new ViewWidgetAdLabelTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_ad_label_top is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/view_widget_at_bat_0".equals(tag)) {
          return new ViewWidgetAtBatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/view_widget_at_bat_left_player_0".equals(tag)) {
          return new ViewWidgetAtBatLeftPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_left_player is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/view_widget_at_bat_loading_0".equals(tag)) {
          return new ViewWidgetAtBatLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_loading is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/view_widget_at_bat_player_stat_0".equals(tag)) {
          return new ViewWidgetAtBatPlayerStatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_player_stat is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/view_widget_at_bat_right_player_0".equals(tag)) {
          return new ViewWidgetAtBatRightPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_right_player is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/view_widget_at_bat_stat_0".equals(tag)) {
          return new ViewWidgetAtBatStatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_stat is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/view_widget_at_bat_stat_circle_0".equals(tag)) {
          return new ViewWidgetAtBatStatCircleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_at_bat_stat_circle is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/view_widget_betting_0".equals(tag)) {
          return new ViewWidgetBettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_betting is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/view_widget_bio_0".equals(tag)) {
          return new ViewWidgetBioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_bio is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/view_widget_bio_info_0".equals(tag)) {
          return new ViewWidgetBioInfoBindingImpl(bindingComponent, view);
        }
        // This is the only case in the method that passes the root view wrapped in a one-element
        // View array instead of as a single View, so the constructor for this binding takes an
        // array of roots. Keep the wrapping if the case is edited or copied. Passing the bare view
        // the way the other cases do would not match that constructor.
        throw new IllegalArgumentException("The tag for view_widget_bio_info is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/view_widget_bio_loading_0".equals(tag)) {
          return new ViewWidgetBioLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_bio_loading is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/view_widget_comparative_stats_0".equals(tag)) {
          return new ViewWidgetComparativeStatsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_comparative_stats is invalid. Received: " + tag);
      }
      // Several widgets come with a separate loading layout: bio, comparative stats, last game
      // result, last games, leaders and match ups. For example, 227 is the comparative stats
      // widget and 228 is its loading layout. The two ids are not interchangeable, because each
      // checks for its own tag.
      case 228: {
        if ("layout/view_widget_comparative_stats_loading_0".equals(tag)) {
          return new ViewWidgetComparativeStatsLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_comparative_stats_loading is invalid. Received: " + tag);
      }
      // Cases 229, 231, 233, 239, 240, 243 and 244 are per-item layouts for lists or charts. Each
      // item view must carry its own item tag, not the tag of the widget that contains it.
      case 229: {
        if ("layout/view_widget_comparative_stats_loading_item_0".equals(tag)) {
          return new ViewWidgetComparativeStatsLoadingItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_comparative_stats_loading_item is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/view_widget_game_flow_0".equals(tag)) {
          return new ViewWidgetGameFlowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_game_flow is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/view_widget_game_flow_chart_item_0".equals(tag)) {
          return new ViewWidgetGameFlowChartItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_game_flow_chart_item is invalid. Received: " + tag);
      }
      case 232: {
        if ("layout/view_widget_game_flow_legend_0".equals(tag)) {
          return new ViewWidgetGameFlowLegendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_game_flow_legend is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/view_widget_game_flow_legend_item_0".equals(tag)) {
          return new ViewWidgetGameFlowLegendItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_game_flow_legend_item is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/view_widget_header_0".equals(tag)) {
          return new ViewWidgetHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_header is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/view_widget_horizontal_stat_list_0".equals(tag)) {
          return new ViewWidgetHorizontalStatListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_horizontal_stat_list is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/view_widget_last_game_result_0".equals(tag)) {
          return new ViewWidgetLastGameResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_game_result is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/view_widget_last_game_result_loading_0".equals(tag)) {
          return new ViewWidgetLastGameResultLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_game_result_loading is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/view_widget_last_games_0".equals(tag)) {
          return new ViewWidgetLastGamesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_games is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/view_widget_last_games_list_item_0".equals(tag)) {
          return new ViewWidgetLastGamesListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_games_list_item is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/view_widget_last_games_list_item_loading_0".equals(tag)) {
          return new ViewWidgetLastGamesListItemLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_games_list_item_loading is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/view_widget_last_games_loading_0".equals(tag)) {
          return new ViewWidgetLastGamesLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_last_games_loading is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/view_widget_leaders_0".equals(tag)) {
          return new ViewWidgetLeadersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_leaders is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/view_widget_leaders_list_item_0".equals(tag)) {
          return new ViewWidgetLeadersListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_leaders_list_item is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/view_widget_leaders_list_item_loading_0".equals(tag)) {
          return new ViewWidgetLeadersListItemLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_leaders_list_item_loading is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/view_widget_leaders_loading_0".equals(tag)) {
          return new ViewWidgetLeadersLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_leaders_loading is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/view_widget_list_item_navigation_button_0".equals(tag)) {
          return new ViewWidgetListItemNavigationButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_list_item_navigation_button is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/view_widget_match_ups_0".equals(tag)) {
          return new ViewWidgetMatchUpsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_match_ups is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/view_widget_match_ups_header_0".equals(tag)) {
          return new ViewWidgetMatchUpsHeaderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_match_ups_header is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/view_widget_match_ups_loading_0".equals(tag)) {
          return new ViewWidgetMatchUpsLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_match_ups_loading is invalid. Received: " + tag);
      }
      // 250 is the highest id handled here. Any id above it, like any id below 201, falls through
      // the switch to the null return.
      case 250: {
        if ("layout/view_widget_match_ups_row_0".equals(tag)) {
          return new ViewWidgetMatchUpsRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_match_ups_row is invalid. Received: " + tag);
      }
    }
    // Reached only when the layout id is outside 201 to 250, since every listed case either
    // returns or throws. Null means this method has no mapping for the id. It is not an error
    // here, so callers must check for null rather than expect an exception. An exception is thrown
    // only for a known id paired with the wrong tag.
    return null;
  }


  /**
   * This method builds the ViewDataBinding for the inflated view v. It only does so when layoutId
   * is in the range handled here and the view's tag matches the text that layout is expected to
   * carry. A matching pair always returns a new binding instance, and no instance is reused. An id
   * in range with the wrong tag always throws IllegalArgumentException. An id out of range returns
   * null.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View v,
      int layoutId, Object tag) {
    // Each case ties one layout id to exactly one binding class. The ids run from 251 to 300 with
    // no gaps, one case per layout. Changing an id or a case value without changing the other will
    // pair a view with the wrong binding class.
    switch(layoutId) {
      // Only the "_0" form of each tag is accepted. For example, id 251 with tag
      // "layout/view_widget_match_ups_row_loading_0" returns a
      // ViewWidgetMatchUpsRowLoadingBindingImpl. The same id with tag
      // "layout/view_widget_match_ups_row_loading_1" throws.
      case  251: {
        // The tag is compared with equals on the string literal, so a null tag gives false instead
        // of a NullPointerException. It then reaches the throw, and the message reads "Received:
        // null". A tag of any other type, such as a non-String object, also fails the check.
        if ("layout/view_widget_match_ups_row_loading_0".equals(tag)) {
          // The bindingComponent is passed through unchanged to the binding constructor. The same
          // applies in every case below.
          return new ViewWidgetMatchUpsRowLoadingBindingImpl(bindingComponent, v);
        }
        // Matching the id but not the tag means the view was not inflated from the layout the id
        // names, or its root tag was changed. The method fails loudly here instead of binding the
        // wrong views. The message keeps the received tag so the mismatch can be traced.
        throw new IllegalArgumentException("The tag for view_widget_match_ups_row_loading is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/view_widget_news_0".equals(tag)) {
          return new ViewWidgetNewsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_news is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/view_widget_news_list_item_0".equals(tag)) {
          return new ViewWidgetNewsListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_news_list_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/view_widget_news_list_item_loading_0".equals(tag)) {
          return new ViewWidgetNewsListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_news_list_item_loading is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/view_widget_news_loading_0".equals(tag)) {
          return new ViewWidgetNewsLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_news_loading is invalid. Received: " + tag);
      }
      // Ids 256 to 269 cover the player widgets. Each one has its own tag string, and the
      // comparison is exact and case sensitive.
      case  256: {
        if ("layout/view_widget_player_details_0".equals(tag)) {
          return new ViewWidgetPlayerDetailsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_details is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/view_widget_player_details_loading_0".equals(tag)) {
          return new ViewWidgetPlayerDetailsLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_details_loading is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/view_widget_player_double_text_list_item_0".equals(tag)) {
          return new ViewWidgetPlayerDoubleTextListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_double_text_list_item is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/view_widget_player_double_text_list_item_loading_0".equals(tag)) {
          return new ViewWidgetPlayerDoubleTextListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_double_text_list_item_loading is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_widget_player_news_report_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/view_widget_player_news_report_body_list_item_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportBodyListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_body_list_item is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/view_widget_player_news_report_body_list_item_loading_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportBodyListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_body_list_item_loading is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_widget_player_news_report_footer_list_item_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportFooterListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_footer_list_item is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_widget_player_news_report_footer_list_item_loading_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportFooterListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_footer_list_item_loading is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_widget_player_news_report_header_list_item_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportHeaderListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_header_list_item is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/view_widget_player_news_report_header_list_item_loading_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportHeaderListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_header_list_item_loading is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_widget_player_news_report_loading_0".equals(tag)) {
          return new ViewWidgetPlayerNewsReportLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_news_report_loading is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/view_widget_player_vertical_double_text_list_0".equals(tag)) {
          return new ViewWidgetPlayerVerticalDoubleTextListBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_vertical_double_text_list is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_widget_player_vertical_double_text_list_loading_0".equals(tag)) {
          return new ViewWidgetPlayerVerticalDoubleTextListLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_player_vertical_double_text_list_loading is invalid. Received: " + tag);
      }
      // Ids 270 to 280 cover podium, race leader and racing standing layouts. The rule is the
      // same: the id chooses the class, and the tag must match the name exactly with the "_0"
      // suffix.
      case  270: {
        if ("layout/view_widget_podium_0".equals(tag)) {
          return new ViewWidgetPodiumBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_podium is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_widget_podium_list_item_0".equals(tag)) {
          return new ViewWidgetPodiumListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_podium_list_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/view_widget_podium_list_item_loading_0".equals(tag)) {
          return new ViewWidgetPodiumListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_podium_list_item_loading is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/view_widget_podium_loading_0".equals(tag)) {
          return new ViewWidgetPodiumLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_podium_loading is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/view_widget_race_leaders_0".equals(tag)) {
          return new ViewWidgetRaceLeadersBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/view_widget_race_leaders_columns_0".equals(tag)) {
          return new ViewWidgetRaceLeadersColumnsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders_columns is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/view_widget_race_leaders_content_0".equals(tag)) {
          return new ViewWidgetRaceLeadersContentBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders_content is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/view_widget_race_leaders_content_loading_0".equals(tag)) {
          return new ViewWidgetRaceLeadersContentLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders_content_loading is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/view_widget_race_leaders_list_item_0".equals(tag)) {
          return new ViewWidgetRaceLeadersListItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders_list_item is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/view_widget_race_leaders_list_item_loading_0".equals(tag)) {
          return new ViewWidgetRaceLeadersListItemLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_race_leaders_list_item_loading is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/view_widget_racing_standings_0".equals(tag)) {
          return new ViewWidgetRacingStandingsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_racing_standings is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/view_widget_schedule_0".equals(tag)) {
          return new ViewWidgetScheduleBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_schedule is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/view_widget_schedule_loading_main_game_0".equals(tag)) {
          // Loading and non-loading layouts for the same widget are separate ids with separate
          // binding classes. For example, 282 and 284 are both schedule main-game layouts. A view
          // from one must never be given the id of the other, or the tag check will throw.
          return new ViewWidgetScheduleLoadingMainGameBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_schedule_loading_main_game is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/view_widget_schedule_loading_other_game_0".equals(tag)) {
          return new ViewWidgetScheduleLoadingOtherGameBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_schedule_loading_other_game is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/view_widget_schedule_main_game_0".equals(tag)) {
          return new ViewWidgetScheduleMainGameBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_schedule_main_game is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/view_widget_schedule_other_game_0".equals(tag)) {
          return new ViewWidgetScheduleOtherGameBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_schedule_other_game is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/view_widget_score_by_period_0".equals(tag)) {
          return new ViewWidgetScoreByPeriodBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_score_by_period is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/view_widget_score_by_period_loading_0".equals(tag)) {
          return new ViewWidgetScoreByPeriodLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_score_by_period_loading is invalid. Received: " + tag);
      }
      // Ids 288 to 293 are the scoring summary layouts. The empty-period, period-header,
      // period-title and play layouts each have their own binding class. Because of that, a single
      // list of mixed rows must pass the correct id for each row it inflates.
      case  288: {
        if ("layout/view_widget_scoring_summary_0".equals(tag)) {
          return new ViewWidgetScoringSummaryBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/view_widget_scoring_summary_empty_period_0".equals(tag)) {
          return new ViewWidgetScoringSummaryEmptyPeriodBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary_empty_period is invalid. Received: " + tag);
      }
      case  290: {
        if ("layout/view_widget_scoring_summary_loading_0".equals(tag)) {
          return new ViewWidgetScoringSummaryLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary_loading is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/view_widget_scoring_summary_period_header_0".equals(tag)) {
          return new ViewWidgetScoringSummaryPeriodHeaderBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary_period_header is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/view_widget_scoring_summary_period_title_0".equals(tag)) {
          return new ViewWidgetScoringSummaryPeriodTitleBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary_period_title is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/view_widget_scoring_summary_play_0".equals(tag)) {
          return new ViewWidgetScoringSummaryPlayBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_scoring_summary_play is invalid. Received: " + tag);
      }
      case  294: {
        if ("layout/view_widget_season_match_ups_0".equals(tag)) {
          return new ViewWidgetSeasonMatchUpsBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_match_ups is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/view_widget_season_match_ups_item_0".equals(tag)) {
          return new ViewWidgetSeasonMatchUpsItemBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_match_ups_item is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/view_widget_season_match_ups_loading_0".equals(tag)) {
          return new ViewWidgetSeasonMatchUpsLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_match_ups_loading is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/view_widget_season_match_ups_loading_event_0".equals(tag)) {
          return new ViewWidgetSeasonMatchUpsLoadingEventBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_match_ups_loading_event is invalid. Received: " + tag);
      }
      // Ids 298 to 300 cover the season-stats-per-period layouts, including two separate loading
      // variants. Each variant needs its own id and its own tag.
      case  298: {
        if ("layout/view_widget_season_stats_per_period_0".equals(tag)) {
          return new ViewWidgetSeasonStatsPerPeriodBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/view_widget_season_stats_per_period_loading_0".equals(tag)) {
          return new ViewWidgetSeasonStatsPerPeriodLoadingBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_loading is invalid. Received: " + tag);
      }
      // This is the highest id handled here. Adding a layout after 300 needs a new case with its
      // own tag string and binding class. Otherwise the new id returns null from this method.
      case  300: {
        if ("layout/view_widget_season_stats_per_period_loading_team_bottom_0".equals(tag)) {
          return new ViewWidgetSeasonStatsPerPeriodLoadingTeamBottomBindingImpl(bindingComponent, v);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_loading_team_bottom is invalid. Received: " + tag);
      }
    }
    // A layoutId outside 251 to 300 falls through the switch and gets null rather than an
    // exception. Callers must treat null as "this method has no binding for the id", which is
    // different from a bad tag, where the method throws.
    return null;
  }

  /**
   * The internal ids run consecutively from 301 to 345 with no gaps, in the same order as the
   * switch cases below. A new layout needs a new unique number and a matching case in
   * createBinding4; otherwise it falls through to null.
   */
  private static final int LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODLOADINGTEAMMIDDLE = 301;

  private static final int LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODLOADINGTEAMTOP = 302;

  private static final int LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODTEAM = 303;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHART = 304;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTDOUBLETEXT = 305;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTDOUBLETEXTLOADING = 306;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTSECTION = 307;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTSECTIONLOADING = 308;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTITEM = 309;

  private static final int LAYOUT_VIEWWIDGETSHOTSCHARTLOADING = 310;

  private static final int LAYOUT_VIEWWIDGETSOCCERCARDS = 311;

  private static final int LAYOUT_VIEWWIDGETSOCCERCARDSITEM = 312;

  private static final int LAYOUT_VIEWWIDGETSOCCERCARDSITEMLOADING = 313;

  private static final int LAYOUT_VIEWWIDGETSOCCERCARDSLOADING = 314;

  private static final int LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONS = 315;

  private static final int LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSITEM = 316;

  private static final int LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSITEMLOADING = 317;

  private static final int LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSLOADING = 318;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRID = 319;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRIDLISTITEM = 320;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRIDLISTITEMLOADING = 321;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRIDLISTROWLOADING = 322;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRIDLOADING = 323;

  private static final int LAYOUT_VIEWWIDGETSTARTINGGRIDPAGE = 324;

  private static final int LAYOUT_VIEWWIDGETSTARTINGLINEUP = 325;

  private static final int LAYOUT_VIEWWIDGETSTARTINGLINEUPLOADING = 326;

  private static final int LAYOUT_VIEWWIDGETSTATSTABLE = 327;

  private static final int LAYOUT_VIEWWIDGETSTATSTABLELOADING = 328;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERS = 329;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERSITEM = 330;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERSLEFTPLAYER = 331;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERSLOADING = 332;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERSLOADINGSTAT = 333;

  private static final int LAYOUT_VIEWWIDGETTEAMLEADERSRIGHTPLAYER = 334;

  private static final int LAYOUT_VIEWWIDGETTEST = 335;

  private static final int LAYOUT_VIEWWIDGETTRACKINFO = 336;

  private static final int LAYOUT_VIEWWIDGETTRACKINFOITEM = 337;

  private static final int LAYOUT_VIEWWIDGETTRACKINFOITEMDIVIDER = 338;

  private static final int LAYOUT_VIEWWIDGETTRACKINFOLOADING = 339;

  private static final int LAYOUT_VIEWWIDGETVERTICALLIST = 340;

  private static final int LAYOUT_VIEWWIDGETVMDCONTENT = 341;

  private static final int LAYOUT_VIEWWIDGETWINPROBABILITY = 342;

  private static final int LAYOUT_VIEWWIDGETWINPROBABILITYLOADING = 343;

  private static final int LAYOUT_VIEWWIDGETWINPROBABILITYTEAMDETAILS = 344;

  /**
   * The highest internal id. Its value, 345, is also the capacity given to layoutIds above.
   */
  private static final int LAYOUT_VIEWWINPROBABILITYNOTABLEPLAY = 345;

  /**
   * Builds the binding for one of the internal ids 301 to 345 after checking that the view's tag
   * names the expected layout file.
   */
  @SuppressWarnings("unchecked")
  private final ViewDataBinding createBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is keyed on this mapper's internal layout numbers, not on platform layout
    // resource ids. It only covers 301 to 345, so any other number skips every case and the method
    // returns null.
    switch(internalId) {
      case  LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODLOADINGTEAMMIDDLE: {
        // The layout name and the "_0" suffix must match the tag exactly, because the comparison
        // is plain string equality. The constant sits on the left, so a null tag makes the
        // comparison false instead of throwing a NullPointerException, and the branch below then
        // reports "Received: null".
        if ("layout/view_widget_season_stats_per_period_loading_team_middle_0".equals(tag)) {
          return new ViewWidgetSeasonStatsPerPeriodLoadingTeamMiddleBindingImpl(component, view);
        }
        // A view whose internal id matches this case but whose tag does not is rejected with an
        // exception rather than given the wrong binding class. Every case below follows the same
        // check-then-throw pattern.
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_loading_team_middle is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODLOADINGTEAMTOP: {
        if ("layout/view_widget_season_stats_per_period_loading_team_top_0".equals(tag)) {
          return new ViewWidgetSeasonStatsPerPeriodLoadingTeamTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_loading_team_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSEASONSTATSPERPERIODTEAM: {
        if ("layout/view_widget_season_stats_per_period_team_0".equals(tag)) {
          // This is the only case here that wraps the inflated view in a one-element View array
          // before calling the constructor; every other binding takes the single view directly.
          // Keep the array form unless that binding's constructor signature changes.
          return new ViewWidgetSeasonStatsPerPeriodTeamBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_widget_season_stats_per_period_team is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHART: {
        if ("layout/view_widget_shots_chart_0".equals(tag)) {
          return new ViewWidgetShotsChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTDOUBLETEXT: {
        if ("layout/view_widget_shots_chart_count_double_text_0".equals(tag)) {
          return new ViewWidgetShotsChartCountDoubleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_count_double_text is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTDOUBLETEXTLOADING: {
        if ("layout/view_widget_shots_chart_count_double_text_loading_0".equals(tag)) {
          return new ViewWidgetShotsChartCountDoubleTextLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_count_double_text_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTSECTION: {
        if ("layout/view_widget_shots_chart_count_section_0".equals(tag)) {
          return new ViewWidgetShotsChartCountSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_count_section is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTCOUNTSECTIONLOADING: {
        if ("layout/view_widget_shots_chart_count_section_loading_0".equals(tag)) {
          return new ViewWidgetShotsChartCountSectionLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_count_section_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTITEM: {
        if ("layout/view_widget_shots_chart_item_0".equals(tag)) {
          return new ViewWidgetShotsChartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSHOTSCHARTLOADING: {
        if ("layout/view_widget_shots_chart_loading_0".equals(tag)) {
          return new ViewWidgetShotsChartLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_shots_chart_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERCARDS: {
        if ("layout/view_widget_soccer_cards_0".equals(tag)) {
          return new ViewWidgetSoccerCardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERCARDSITEM: {
        if ("layout/view_widget_soccer_cards_item_0".equals(tag)) {
          return new ViewWidgetSoccerCardsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_cards_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERCARDSITEMLOADING: {
        if ("layout/view_widget_soccer_cards_item_loading_0".equals(tag)) {
          return new ViewWidgetSoccerCardsItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_cards_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERCARDSLOADING: {
        if ("layout/view_widget_soccer_cards_loading_0".equals(tag)) {
          return new ViewWidgetSoccerCardsLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_cards_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONS: {
        if ("layout/view_widget_soccer_substitutions_0".equals(tag)) {
          return new ViewWidgetSoccerSubstitutionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_substitutions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSITEM: {
        if ("layout/view_widget_soccer_substitutions_item_0".equals(tag)) {
          return new ViewWidgetSoccerSubstitutionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_substitutions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSITEMLOADING: {
        if ("layout/view_widget_soccer_substitutions_item_loading_0".equals(tag)) {
          return new ViewWidgetSoccerSubstitutionsItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_substitutions_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSOCCERSUBSTITUTIONSLOADING: {
        if ("layout/view_widget_soccer_substitutions_loading_0".equals(tag)) {
          return new ViewWidgetSoccerSubstitutionsLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_soccer_substitutions_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRID: {
        if ("layout/view_widget_starting_grid_0".equals(tag)) {
          return new ViewWidgetStartingGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRIDLISTITEM: {
        if ("layout/view_widget_starting_grid_list_item_0".equals(tag)) {
          return new ViewWidgetStartingGridListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRIDLISTITEMLOADING: {
        if ("layout/view_widget_starting_grid_list_item_loading_0".equals(tag)) {
          return new ViewWidgetStartingGridListItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid_list_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRIDLISTROWLOADING: {
        if ("layout/view_widget_starting_grid_list_row_loading_0".equals(tag)) {
          return new ViewWidgetStartingGridListRowLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid_list_row_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRIDLOADING: {
        if ("layout/view_widget_starting_grid_loading_0".equals(tag)) {
          return new ViewWidgetStartingGridLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGGRIDPAGE: {
        if ("layout/view_widget_starting_grid_page_0".equals(tag)) {
          return new ViewWidgetStartingGridPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_grid_page is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGLINEUP: {
        if ("layout/view_widget_starting_lineup_0".equals(tag)) {
          return new ViewWidgetStartingLineupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTARTINGLINEUPLOADING: {
        if ("layout/view_widget_starting_lineup_loading_0".equals(tag)) {
          return new ViewWidgetStartingLineupLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_starting_lineup_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTATSTABLE: {
        if ("layout/view_widget_stats_table_0".equals(tag)) {
          return new ViewWidgetStatsTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_stats_table is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETSTATSTABLELOADING: {
        if ("layout/view_widget_stats_table_loading_0".equals(tag)) {
          return new ViewWidgetStatsTableLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_stats_table_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERS: {
        if ("layout/view_widget_team_leaders_0".equals(tag)) {
          return new ViewWidgetTeamLeadersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERSITEM: {
        if ("layout/view_widget_team_leaders_item_0".equals(tag)) {
          return new ViewWidgetTeamLeadersItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERSLEFTPLAYER: {
        if ("layout/view_widget_team_leaders_left_player_0".equals(tag)) {
          return new ViewWidgetTeamLeadersLeftPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders_left_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERSLOADING: {
        if ("layout/view_widget_team_leaders_loading_0".equals(tag)) {
          return new ViewWidgetTeamLeadersLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERSLOADINGSTAT: {
        if ("layout/view_widget_team_leaders_loading_stat_0".equals(tag)) {
          return new ViewWidgetTeamLeadersLoadingStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders_loading_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEAMLEADERSRIGHTPLAYER: {
        if ("layout/view_widget_team_leaders_right_player_0".equals(tag)) {
          return new ViewWidgetTeamLeadersRightPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_team_leaders_right_player is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTEST: {
        if ("layout/view_widget_test_0".equals(tag)) {
          return new ViewWidgetTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_test is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTRACKINFO: {
        if ("layout/view_widget_track_info_0".equals(tag)) {
          return new ViewWidgetTrackInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_track_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTRACKINFOITEM: {
        if ("layout/view_widget_track_info_item_0".equals(tag)) {
          return new ViewWidgetTrackInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_track_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTRACKINFOITEMDIVIDER: {
        if ("layout/view_widget_track_info_item_divider_0".equals(tag)) {
          return new ViewWidgetTrackInfoItemDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_track_info_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETTRACKINFOLOADING: {
        if ("layout/view_widget_track_info_loading_0".equals(tag)) {
          return new ViewWidgetTrackInfoLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_track_info_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETVERTICALLIST: {
        if ("layout/view_widget_vertical_list_0".equals(tag)) {
          return new ViewWidgetVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_vertical_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETVMDCONTENT: {
        if ("layout/view_widget_vmd_content_0".equals(tag)) {
          return new ViewWidgetVmdContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_vmd_content is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETWINPROBABILITY: {
        if ("layout/view_widget_win_probability_0".equals(tag)) {
          return new ViewWidgetWinProbabilityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_win_probability is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETWINPROBABILITYLOADING: {
        if ("layout/view_widget_win_probability_loading_0".equals(tag)) {
          return new ViewWidgetWinProbabilityLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_win_probability_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWIDGETWINPROBABILITYTEAMDETAILS: {
        if ("layout/view_widget_win_probability_team_details_0".equals(tag)) {
          return new ViewWidgetWinProbabilityTeamDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget_win_probability_team_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWINPROBABILITYNOTABLEPLAY: {
        if ("layout/view_win_probability_notable_play_0".equals(tag)) {
          return new ViewWinProbabilityNotablePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_win_probability_notable_play is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 301 to 345. A null result tells the caller that this
    // method does not handle the id; it does not mean the tag was wrong, since a wrong tag throws
    // instead.
    return null;
  }

  /**
   * Returns one mapper for each dependent module, in a fixed order, so that bindings defined
   * outside this module can also be resolved. A new list is created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below. Adding a dependency without
    // changing it only costs a resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ca.zenvazo.jasper.DataBinderMapperImpl());
    result.add(new com.evtara.media.sports.jasper.DataBinderMapperImpl());
    result.add(new com.evtara.media.um.android.DataBinderMapperImpl());
    result.add(new com.dralanor.coffeeshop.binding.DataBinderMapperImpl());
    result.add(new com.dralanor.trikot.viewmodels.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id into its name by looking it up in BrIdLookup.variableNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The value is cast to String, so a non-String entry in the lookup would throw
    // ClassCastException here.
    String tmpVal = (String) BrIdLookup.variableNames.get(localId);
    return tmpVal;
  }

  /**
   * Maps a layout tag to the id registered for it in LayoutFileLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag string, so only an exact match finds an entry.
    Integer tmpVal = LayoutFileLookup.idsByLayoutName.get(tag);
    // The explicit null check avoids an auto-unboxing NullPointerException for unknown tags. An
    // unknown tag and a null tag both give 0, so callers cannot tell those two cases apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrIdLookup {
    static final SparseArray<String> variableNames = new SparseArray<String>(1);

    static {
      variableNames.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-id map. The JVM initializes the static field on first access to
   * the class, so the map is built only when getLayoutId first needs it, and that initialization
   * is thread-safe. The class is abstract and has no members besides the map, so it is only a
   * container.
   */
  private abstract static class LayoutFileLookup {
    /**
     * The capacity of 347 is a sizing hint only; lookups behave the same whatever the number of
     * entries.
     */
    static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(347);

    static {
      idsByLayoutName.put("layout/activity_iap_plan_change_0", R.layout.activity_iap_plan_change);
      idsByLayoutName.put("layout/activity_iap_plan_change_header_0", R.layout.activity_iap_plan_change_header);
      idsByLayoutName.put("layout/activity_iap_plan_list_0", R.layout.activity_iap_plan_list);
      idsByLayoutName.put("layout/activity_iap_plan_selection_0", R.layout.activity_iap_plan_selection);
      idsByLayoutName.put("layout/activity_iap_terms_0", R.layout.activity_iap_terms);
      idsByLayoutName.put("layout/activity_main_0", R.layout.activity_main);
      idsByLayoutName.put("layout/activity_manage_favourites_0", R.layout.activity_manage_favourites);
      idsByLayoutName.put("layout/activity_mobile_data_dialog_0", R.layout.activity_mobile_data_dialog);
      idsByLayoutName.put("layout/activity_modal_0", R.layout.activity_modal);
      idsByLayoutName.put("layout/activity_survey_dialog_0", R.layout.activity_survey_dialog);
      idsByLayoutName.put("layout/activity_web_view_model_0", R.layout.activity_web_view_model);
      idsByLayoutName.put("layout/ad_label_bottom_0", R.layout.ad_label_bottom);
      idsByLayoutName.put("layout/ad_label_none_0", R.layout.ad_label_none);
      idsByLayoutName.put("layout/ad_label_top_0", R.layout.ad_label_top);
      idsByLayoutName.put("layout/breaking_news_0", R.layout.breaking_news);
      idsByLayoutName.put("layout/empty_scrollable_view_0", R.layout.empty_scrollable_view);
      idsByLayoutName.put("layout/empty_view_0", R.layout.empty_view);
      idsByLayoutName.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      idsByLayoutName.put("layout/fragment_highlights_0", R.layout.fragment_highlights);
      idsByLayoutName.put("layout/fragment_home_0", R.layout.fragment_home);
      idsByLayoutName.put("layout/fragment_leaders_0", R.layout.fragment_leaders);
      idsByLayoutName.put("layout/fragment_league_details_0", R.layout.fragment_league_details);
      idsByLayoutName.put("layout/fragment_league_event_details_0", R.layout.fragment_league_event_details);
      idsByLayoutName.put("layout/fragment_league_injuries_0", R.layout.fragment_league_injuries);
      idsByLayoutName.put("layout/fragment_menu_page_0", R.layout.fragment_menu_page);
      idsByLayoutName.put("layout/fragment_player_details_0", R.layout.fragment_player_details);
      idsByLayoutName.put("layout/fragment_scoreboard_0", R.layout.fragment_scoreboard);
      idsByLayoutName.put("layout/fragment_season_event_details_0", R.layout.fragment_season_event_details);
      idsByLayoutName.put("layout/fragment_settings_0", R.layout.fragment_settings);
      idsByLayoutName.put("layout/fragment_single_widget_0", R.layout.fragment_single_widget);
      idsByLayoutName.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      idsByLayoutName.put("layout/fragment_tabbing_layout_0", R.layout.fragment_tabbing_layout);
      idsByLayoutName.put("layout/fragment_team_details_0", R.layout.fragment_team_details);
      idsByLayoutName.put("layout/fragment_team_scoreboard_0", R.layout.fragment_team_scoreboard);
      idsByLayoutName.put("layout/fragment_timeline_0", R.layout.fragment_timeline);
      idsByLayoutName.put("layout/fragment_transactions_0", R.layout.fragment_transactions);
      idsByLayoutName.put("layout/fragment_widgets_0", R.layout.fragment_widgets);
      idsByLayoutName.put("layout/include_iap_plan_selection_footer_shared_0", R.layout.include_iap_plan_selection_footer_shared);
      idsByLayoutName.put("layout/include_iap_plan_selection_shared_0", R.layout.include_iap_plan_selection_shared);
      idsByLayoutName.put("layout/include_iap_plans_shared_0", R.layout.include_iap_plans_shared);
      idsByLayoutName.put("layout/layout_statistics_scroll_container_0", R.layout.layout_statistics_scroll_container);
      idsByLayoutName.put("layout/layout_statistics_table_0", R.layout.layout_statistics_table);
      idsByLayoutName.put("layout/media_route_button_black_0", R.layout.media_route_button_black);
      idsByLayoutName.put("layout/media_route_button_white_0", R.layout.media_route_button_white);
      idsByLayoutName.put("layout/multiplex_player_item_0", R.layout.multiplex_player_item);
      idsByLayoutName.put("layout/row_page_menu_category_0", R.layout.row_page_menu_category);
      idsByLayoutName.put("layout/row_page_menu_section_0", R.layout.row_page_menu_section);
      idsByLayoutName.put("layout/row_settings_switch_0", R.layout.row_settings_switch);
      idsByLayoutName.put("layout/tablayout_iap_subscription_tab_0", R.layout.tablayout_iap_subscription_tab);
      idsByLayoutName.put("layout/tablayout_team_tab_0", R.layout.tablayout_team_tab);
      idsByLayoutName.put("layout/view_article_comments_button_0", R.layout.view_article_comments_button);
      idsByLayoutName.put("layout/view_article_vertical_content_0", R.layout.view_article_vertical_content);
      idsByLayoutName.put("layout/view_baseball_diamond_0", R.layout.view_baseball_diamond);
      idsByLayoutName.put("layout/view_betting_loading_0", R.layout.view_betting_loading);
      idsByLayoutName.put("layout/view_betting_money_lines_tab_0", R.layout.view_betting_money_lines_tab);
      idsByLayoutName.put("layout/view_betting_money_lines_tab_row_0", R.layout.view_betting_money_lines_tab_row);
      idsByLayoutName.put("layout/view_betting_over_under_odds_0", R.layout.view_betting_over_under_odds);
      idsByLayoutName.put("layout/view_betting_over_under_odds_single_0", R.layout.view_betting_over_under_odds_single);
      idsByLayoutName.put("layout/view_betting_over_under_tab_0", R.layout.view_betting_over_under_tab);
      idsByLayoutName.put("layout/view_betting_spread_tab_0", R.layout.view_betting_spread_tab);
      idsByLayoutName.put("layout/view_betting_team_logo_0", R.layout.view_betting_team_logo);
      idsByLayoutName.put("layout/view_bottom_navigation_0", R.layout.view_bottom_navigation);
      idsByLayoutName.put("layout/view_bottom_navigation_large_item_0", R.layout.view_bottom_navigation_large_item);
      idsByLayoutName.put("layout/view_bottom_navigation_regular_item_0", R.layout.view_bottom_navigation_regular_item);
      idsByLayoutName.put("layout/view_bottom_sheet_handle_0", R.layout.view_bottom_sheet_handle);
      idsByLayoutName.put("layout/view_comparative_stats_featured_dual_item_0", R.layout.view_comparative_stats_featured_dual_item);
      idsByLayoutName.put("layout/view_comparative_stats_featured_dual_item_donut_0", R.layout.view_comparative_stats_featured_dual_item_donut);
      idsByLayoutName.put("layout/view_comparative_stats_featured_expected_goals_0", R.layout.view_comparative_stats_featured_expected_goals);
      idsByLayoutName.put("layout/view_comparative_stats_featured_expected_goals_donut_0", R.layout.view_comparative_stats_featured_expected_goals_donut);
      idsByLayoutName.put("layout/view_comparative_stats_featured_expected_goals_double_text_0", R.layout.view_comparative_stats_featured_expected_goals_double_text);
      idsByLayoutName.put("layout/view_comparative_stats_featured_expected_goals_labels_0", R.layout.view_comparative_stats_featured_expected_goals_labels);
      idsByLayoutName.put("layout/view_comparative_stats_featured_expected_goals_plots_0", R.layout.view_comparative_stats_featured_expected_goals_plots);
      idsByLayoutName.put("layout/view_comparative_stats_featured_item_0", R.layout.view_comparative_stats_featured_item);
      idsByLayoutName.put("layout/view_comparative_stats_featured_item_side_0", R.layout.view_comparative_stats_featured_item_side);
      idsByLayoutName.put("layout/view_comparative_stats_featured_triple_vertical_item_0", R.layout.view_comparative_stats_featured_triple_vertical_item);
      idsByLayoutName.put("layout/view_comparative_stats_regular_item_0", R.layout.view_comparative_stats_regular_item);
      idsByLayoutName.put("layout/view_comparative_stats_team_header_item_0", R.layout.view_comparative_stats_team_header_item);
      idsByLayoutName.put("layout/view_comparative_stats_vertical_item_0", R.layout.view_comparative_stats_vertical_item);
      idsByLayoutName.put("layout/view_container_accent_0", R.layout.view_container_accent);
      idsByLayoutName.put("layout/view_container_accent_loading_0", R.layout.view_container_accent_loading);
      idsByLayoutName.put("layout/view_donut_stat_0", R.layout.view_donut_stat);
      idsByLayoutName.put("layout/view_donut_stat_list_loading_0", R.layout.view_donut_stat_list_loading);
      idsByLayoutName.put("layout/view_donut_stat_loading_0", R.layout.view_donut_stat_loading);
      idsByLayoutName.put("layout/view_empty_content_0", R.layout.view_empty_content);
      idsByLayoutName.put("layout/view_error_0", R.layout.view_error);
      idsByLayoutName.put("layout/view_event_item_0", R.layout.view_event_item);
      idsByLayoutName.put("layout/view_favourite_item_0", R.layout.view_favourite_item);
      idsByLayoutName.put("layout/view_favourite_option_grid_item_0", R.layout.view_favourite_option_grid_item);
      idsByLayoutName.put("layout/view_favourite_option_header_item_0", R.layout.view_favourite_option_header_item);
      idsByLayoutName.put("layout/view_favourites_divider_0", R.layout.view_favourites_divider);
      idsByLayoutName.put("layout/view_favourites_empty_0", R.layout.view_favourites_empty);
      idsByLayoutName.put("layout/view_favourites_header_0", R.layout.view_favourites_header);
      idsByLayoutName.put("layout/view_game_flow_0", R.layout.view_game_flow);
      idsByLayoutName.put("layout-w720dp/view_highlight_item_0", R.layout.view_highlight_item);
      idsByLayoutName.put("layout/view_highlight_item_0", R.layout.view_highlight_item);
      idsByLayoutName.put("layout/view_highlights_horizontal_list_0", R.layout.view_highlights_horizontal_list);
      idsByLayoutName.put("layout/view_highlights_horizontal_list_item_0", R.layout.view_highlights_horizontal_list_item);
      idsByLayoutName.put("layout/view_home_ad_0", R.layout.view_home_ad);
      idsByLayoutName.put("layout/view_home_ad_item_0", R.layout.view_home_ad_item);
      idsByLayoutName.put("layout/view_home_ar_item_0", R.layout.view_home_ar_item);
      idsByLayoutName.put("layout/view_home_article_author_0", R.layout.view_home_article_author);
      idsByLayoutName.put("layout/view_home_article_author_list_item_0", R.layout.view_home_article_author_list_item);
      idsByLayoutName.put("layout/view_home_article_author_style_0", R.layout.view_home_article_author_style);
      idsByLayoutName.put("layout/view_home_article_list_0", R.layout.view_home_article_list);
      idsByLayoutName.put("layout/view_home_article_list_item_0", R.layout.view_home_article_list_item);
      idsByLayoutName.put("layout/view_home_article_picture_left_0", R.layout.view_home_article_picture_left);
      idsByLayoutName.put("layout/view_home_article_picture_right_0", R.layout.view_home_article_picture_right);
      idsByLayoutName.put("layout/view_home_article_special_event_0", R.layout.view_home_article_special_event);
      idsByLayoutName.put("layout/view_home_article_vertical_0", R.layout.view_home_article_vertical);
      idsByLayoutName.put("layout/view_home_article_vertical_showcased_0", R.layout.view_home_article_vertical_showcased);
      idsByLayoutName.put("layout/view_home_article_vertical_showcased_tag_layout_0", R.layout.view_home_article_vertical_showcased_tag_layout);
      idsByLayoutName.put("layout/view_home_article_vertical_showcased_video_status_0", R.layout.view_home_article_vertical_showcased_video_status);
      idsByLayoutName.put("layout/view_home_divider_0", R.layout.view_home_divider);
      idsByLayoutName.put("layout/view_home_event_0", R.layout.view_home_event);
      idsByLayoutName.put("layout/view_home_feed_league_header_0", R.layout.view_home_feed_league_header);
      idsByLayoutName.put("layout/view_home_game_status_standalone_0", R.layout.view_home_game_status_standalone);
      idsByLayoutName.put("layout/view_home_loading_article_horizontal_0", R.layout.view_home_loading_article_horizontal);
      idsByLayoutName.put("layout/view_home_loading_article_vertical_0", R.layout.view_home_loading_article_vertical);
      idsByLayoutName.put("layout/view_home_loading_grid_0", R.layout.view_home_loading_grid);
      idsByLayoutName.put("layout/view_home_loading_linear_0", R.layout.view_home_loading_linear);
      idsByLayoutName.put("layout/view_home_recommandation_list_item_0", R.layout.view_home_recommandation_list_item);
      idsByLayoutName.put("layout/view_home_scoreboard_0", R.layout.view_home_scoreboard);
      idsByLayoutName.put("layout/view_home_scoreboard_item_0", R.layout.view_home_scoreboard_item);
      idsByLayoutName.put("layout/view_home_widget_0", R.layout.view_home_widget);
      idsByLayoutName.put("layout/view_home_widget_header_0", R.layout.view_home_widget_header);
      idsByLayoutName.put("layout/view_home_widget_item_0", R.layout.view_home_widget_item);
      idsByLayoutName.put("layout/view_iap_empty_plan_0", R.layout.view_iap_empty_plan);
      idsByLayoutName.put("layout/view_iap_loading_plan_0", R.layout.view_iap_loading_plan);
      idsByLayoutName.put("layout/view_iap_plan_0", R.layout.view_iap_plan);
      idsByLayoutName.put("layout/view_iap_plan_content_0", R.layout.view_iap_plan_content);
      idsByLayoutName.put("layout/view_iap_plan_separator_0", R.layout.view_iap_plan_separator);
      idsByLayoutName.put("layout/view_injuries_loading_0", R.layout.view_injuries_loading);
      idsByLayoutName.put("layout/view_injury_item_0", R.layout.view_injury_item);
      idsByLayoutName.put("layout/view_injury_item_loading_0", R.layout.view_injury_item_loading);
      idsByLayoutName.put("layout/view_item_divider_0", R.layout.view_item_divider);
      idsByLayoutName.put("layout/view_item_divider_notable_divider_0", R.layout.view_item_divider_notable_divider);
      idsByLayoutName.put("layout/view_item_divider_projected_cuts_divider_0", R.layout.view_item_divider_projected_cuts_divider);
      idsByLayoutName.put("layout/view_items_carousel_loading_0", R.layout.view_items_carousel_loading);
      idsByLayoutName.put("layout/view_leaders_section_0", R.layout.view_leaders_section);
      idsByLayoutName.put("layout/view_leaders_section_loading_0", R.layout.view_leaders_section_loading);
      idsByLayoutName.put("layout/view_leaders_subleader_list_item_0", R.layout.view_leaders_subleader_list_item);
      idsByLayoutName.put("layout/view_leaders_subleader_list_item_loading_0", R.layout.view_leaders_subleader_list_item_loading);
      idsByLayoutName.put("layout/view_league_event_0", R.layout.view_league_event);
      idsByLayoutName.put("layout/view_league_event_content_0", R.layout.view_league_event_content);
      idsByLayoutName.put("layout/view_league_event_details_header_loading_0", R.layout.view_league_event_details_header_loading);
      idsByLayoutName.put("layout/view_league_event_details_immersive_ar_header_0", R.layout.view_league_event_details_immersive_ar_header);
      idsByLayoutName.put("layout-w720dp/view_league_event_details_immersive_ar_header_0", R.layout.view_league_event_details_immersive_ar_header);
      idsByLayoutName.put("layout/view_league_event_details_player_thumbnail_0", R.layout.view_league_event_details_player_thumbnail);
      idsByLayoutName.put("layout/view_league_event_loading_0", R.layout.view_league_event_loading);
      idsByLayoutName.put("layout/view_league_event_motion_0", R.layout.view_league_event_motion);
      idsByLayoutName.put("layout/view_league_item_0", R.layout.view_league_item);
      idsByLayoutName.put("layout/view_leagues_ad_item_0", R.layout.view_leagues_ad_item);
      idsByLayoutName.put("layout/view_leagues_bottom_sheet_0", R.layout.view_leagues_bottom_sheet);
      idsByLayoutName.put("layout/view_leagues_bottom_sheet_group_details_0", R.layout.view_leagues_bottom_sheet_group_details);
      idsByLayoutName.put("layout/view_leagues_bottom_sheet_leagues_0", R.layout.view_leagues_bottom_sheet_leagues);
      idsByLayoutName.put("layout/view_loading_button_0", R.layout.view_loading_button);
      idsByLayoutName.put("layout/view_manage_favourites_bottom_sheet_0", R.layout.view_manage_favourites_bottom_sheet);
      idsByLayoutName.put("layout/view_manage_favourites_bottom_sheet_grid_cell_0", R.layout.view_manage_favourites_bottom_sheet_grid_cell);
      idsByLayoutName.put("layout/view_money_tab_values_column_0", R.layout.view_money_tab_values_column);
      idsByLayoutName.put("layout/view_multi_label_button_0", R.layout.view_multi_label_button);
      idsByLayoutName.put("layout/view_news_feed_game_status_card_0", R.layout.view_news_feed_game_status_card);
      idsByLayoutName.put("layout/view_news_feed_game_status_header_0", R.layout.view_news_feed_game_status_header);
      idsByLayoutName.put("layout/view_player_details_header_0", R.layout.view_player_details_header);
      idsByLayoutName.put("layout/view_player_details_header_info_0", R.layout.view_player_details_header_info);
      idsByLayoutName.put("layout/view_player_details_header_info_content_0", R.layout.view_player_details_header_info_content);
      idsByLayoutName.put("layout/view_player_details_header_info_loading_0", R.layout.view_player_details_header_info_loading);
      idsByLayoutName.put("layout/view_recommendations_header_0", R.layout.view_recommendations_header);
      idsByLayoutName.put("layout/view_retryable_error_generic_0", R.layout.view_retryable_error_generic);
      idsByLayoutName.put("layout/view_schedule_racing_future_0", R.layout.view_schedule_racing_future);
      idsByLayoutName.put("layout/view_schedule_racing_main_0", R.layout.view_schedule_racing_main);
      idsByLayoutName.put("layout/view_schedule_racing_past_0", R.layout.view_schedule_racing_past);
      idsByLayoutName.put("layout/view_scoreboard_blank_game_0", R.layout.view_scoreboard_blank_game);
      idsByLayoutName.put("layout/view_scoreboard_button_0", R.layout.view_scoreboard_button);
      idsByLayoutName.put("layout/view_scoreboard_date_0", R.layout.view_scoreboard_date);
      idsByLayoutName.put("layout/view_scoreboard_divider_0", R.layout.view_scoreboard_divider);
      idsByLayoutName.put("layout/view_scoreboard_empty_0", R.layout.view_scoreboard_empty);
      idsByLayoutName.put("layout/view_scoreboard_label_0", R.layout.view_scoreboard_label);
      idsByLayoutName.put("layout/view_scoreboard_league_order_0", R.layout.view_scoreboard_league_order);
      idsByLayoutName.put("layout/view_scoreboard_player_cell_0", R.layout.view_scoreboard_player_cell);
      idsByLayoutName.put("layout/view_scoreboard_player_flag_0", R.layout.view_scoreboard_player_flag);
      idsByLayoutName.put("layout/view_scoreboard_section_0", R.layout.view_scoreboard_section);
      idsByLayoutName.put("layout/view_scoreboard_single_player_game_0", R.layout.view_scoreboard_single_player_game);
      idsByLayoutName.put("layout/view_scoreboard_team_game_0", R.layout.view_scoreboard_team_game);
      idsByLayoutName.put("layout/view_scoreboard_tennis_game_0", R.layout.view_scoreboard_tennis_game);
      idsByLayoutName.put("layout/view_scoreboard_tennis_game_player_0", R.layout.view_scoreboard_tennis_game_player);
      idsByLayoutName.put("layout/view_scoreboard_tennis_game_player_set_0", R.layout.view_scoreboard_tennis_game_player_set);
      idsByLayoutName.put("layout/view_search_empty_0", R.layout.view_search_empty);
      idsByLayoutName.put("layout/view_search_text_input_0", R.layout.view_search_text_input);
      idsByLayoutName.put("layout/view_settings_button_0", R.layout.view_settings_button);
      idsByLayoutName.put("layout/view_shots_chart_notable_play_0", R.layout.view_shots_chart_notable_play);
      idsByLayoutName.put("layout/view_shots_chart_notable_play_loading_0", R.layout.view_shots_chart_notable_play_loading);
      idsByLayoutName.put("layout/view_showcased_events_0", R.layout.view_showcased_events);
      idsByLayoutName.put("layout/view_stat_0", R.layout.view_stat);
      idsByLayoutName.put("layout/view_stats_0", R.layout.view_stats);
      idsByLayoutName.put("layout/view_stats_filter_bottom_sheet_0", R.layout.view_stats_filter_bottom_sheet);
      idsByLayoutName.put("layout/view_stats_filter_item_0", R.layout.view_stats_filter_item);
      idsByLayoutName.put("layout/view_stats_filter_title_0", R.layout.view_stats_filter_title);
      idsByLayoutName.put("layout/view_swipe_indicator_0", R.layout.view_swipe_indicator);
      idsByLayoutName.put("layout/view_tab_layout_loading_0", R.layout.view_tab_layout_loading);
      idsByLayoutName.put("layout/view_team_details_header_0", R.layout.view_team_details_header);
      idsByLayoutName.put("layout/view_text_and_icon_tab_0", R.layout.view_text_and_icon_tab);
      idsByLayoutName.put("layout/view_timeline_0", R.layout.view_timeline);
      idsByLayoutName.put("layout/view_timeline_event_0", R.layout.view_timeline_event);
      idsByLayoutName.put("layout/view_timeline_loading_0", R.layout.view_timeline_loading);
      idsByLayoutName.put("layout/view_timeline_marker_0", R.layout.view_timeline_marker);
      idsByLayoutName.put("layout/view_timeline_marker_filled_0", R.layout.view_timeline_marker_filled);
      idsByLayoutName.put("layout/view_toolbar_0", R.layout.view_toolbar);
      idsByLayoutName.put("layout/view_toolbar_button_item_0", R.layout.view_toolbar_button_item);
      idsByLayoutName.put("layout/view_toolbar_image_item_0", R.layout.view_toolbar_image_item);
      idsByLayoutName.put("layout/view_toolbar_legacy_0", R.layout.view_toolbar_legacy);
      idsByLayoutName.put("layout/view_transaction_item_0", R.layout.view_transaction_item);
      idsByLayoutName.put("layout/view_transaction_title_0", R.layout.view_transaction_title);
      idsByLayoutName.put("layout/view_video_highlight_thumbnail_0", R.layout.view_video_highlight_thumbnail);
      idsByLayoutName.put("layout/view_video_loading_indicator_0", R.layout.view_video_loading_indicator);
      idsByLayoutName.put("layout/view_widget_ad_label_bottom_0", R.layout.view_widget_ad_label_bottom);
      idsByLayoutName.put("layout/view_widget_ad_label_none_0", R.layout.view_widget_ad_label_none);
      idsByLayoutName.put("layout/view_widget_ad_label_top_0", R.layout.view_widget_ad_label_top);
      idsByLayoutName.put("layout/view_widget_at_bat_0", R.layout.view_widget_at_bat);
      idsByLayoutName.put("layout/view_widget_at_bat_left_player_0", R.layout.view_widget_at_bat_left_player);
      idsByLayoutName.put("layout/view_widget_at_bat_loading_0", R.layout.view_widget_at_bat_loading);
      idsByLayoutName.put("layout/view_widget_at_bat_player_stat_0", R.layout.view_widget_at_bat_player_stat);
      idsByLayoutName.put("layout/view_widget_at_bat_right_player_0", R.layout.view_widget_at_bat_right_player);
      idsByLayoutName.put("layout/view_widget_at_bat_stat_0", R.layout.view_widget_at_bat_stat);
      idsByLayoutName.put("layout/view_widget_at_bat_stat_circle_0", R.layout.view_widget_at_bat_stat_circle);
      idsByLayoutName.put("layout/view_widget_betting_0", R.layout.view_widget_betting);
      idsByLayoutName.put("layout/view_widget_bio_0", R.layout.view_widget_bio);
      idsByLayoutName.put("layout/view_widget_bio_info_0", R.layout.view_widget_bio_info);
      idsByLayoutName.put("layout/view_widget_bio_loading_0", R.layout.view_widget_bio_loading);
      idsByLayoutName.put("layout/view_widget_comparative_stats_0", R.layout.view_widget_comparative_stats);
      idsByLayoutName.put("layout/view_widget_comparative_stats_loading_0", R.layout.view_widget_comparative_stats_loading);
      idsByLayoutName.put("layout/view_widget_comparative_stats_loading_item_0", R.layout.view_widget_comparative_stats_loading_item);
      idsByLayoutName.put("layout/view_widget_game_flow_0", R.layout.view_widget_game_flow);
      idsByLayoutName.put("layout/view_widget_game_flow_chart_item_0", R.layout.view_widget_game_flow_chart_item);
      idsByLayoutName.put("layout/view_widget_game_flow_legend_0", R.layout.view_widget_game_flow_legend);
      idsByLayoutName.put("layout/view_widget_game_flow_legend_item_0", R.layout.view_widget_game_flow_legend_item);
      idsByLayoutName.put("layout/view_widget_header_0", R.layout.view_widget_header);
      idsByLayoutName.put("layout/view_widget_horizontal_stat_list_0", R.layout.view_widget_horizontal_stat_list);
      idsByLayoutName.put("layout/view_widget_last_game_result_0", R.layout.view_widget_last_game_result);
      idsByLayoutName.put("layout/view_widget_last_game_result_loading_0", R.layout.view_widget_last_game_result_loading);
      idsByLayoutName.put("layout/view_widget_last_games_0", R.layout.view_widget_last_games);
      idsByLayoutName.put("layout/view_widget_last_games_list_item_0", R.layout.view_widget_last_games_list_item);
      idsByLayoutName.put("layout/view_widget_last_games_list_item_loading_0", R.layout.view_widget_last_games_list_item_loading);
      idsByLayoutName.put("layout/view_widget_last_games_loading_0", R.layout.view_widget_last_games_loading);
      idsByLayoutName.put("layout/view_widget_leaders_0", R.layout.view_widget_leaders);
      idsByLayoutName.put("layout/view_widget_leaders_list_item_0", R.layout.view_widget_leaders_list_item);
      idsByLayoutName.put("layout/view_widget_leaders_list_item_loading_0", R.layout.view_widget_leaders_list_item_loading);
      idsByLayoutName.put("layout/view_widget_leaders_loading_0", R.layout.view_widget_leaders_loading);
      idsByLayoutName.put("layout/view_widget_list_item_navigation_button_0", R.layout.view_widget_list_item_navigation_button);
      idsByLayoutName.put("layout/view_widget_match_ups_0", R.layout.view_widget_match_ups);
      idsByLayoutName.put("layout/view_widget_match_ups_header_0", R.layout.view_widget_match_ups_header);
      idsByLayoutName.put("layout/view_widget_match_ups_loading_0", R.layout.view_widget_match_ups_loading);
      idsByLayoutName.put("layout/view_widget_match_ups_row_0", R.layout.view_widget_match_ups_row);
      idsByLayoutName.put("layout/view_widget_match_ups_row_loading_0", R.layout.view_widget_match_ups_row_loading);
      idsByLayoutName.put("layout/view_widget_news_0", R.layout.view_widget_news);
      idsByLayoutName.put("layout/view_widget_news_list_item_0", R.layout.view_widget_news_list_item);
      idsByLayoutName.put("layout/view_widget_news_list_item_loading_0", R.layout.view_widget_news_list_item_loading);
      idsByLayoutName.put("layout/view_widget_news_loading_0", R.layout.view_widget_news_loading);
      idsByLayoutName.put("layout/view_widget_player_details_0", R.layout.view_widget_player_details);
      idsByLayoutName.put("layout/view_widget_player_details_loading_0", R.layout.view_widget_player_details_loading);
      idsByLayoutName.put("layout/view_widget_player_double_text_list_item_0", R.layout.view_widget_player_double_text_list_item);
      idsByLayoutName.put("layout/view_widget_player_double_text_list_item_loading_0", R.layout.view_widget_player_double_text_list_item_loading);
      idsByLayoutName.put("layout/view_widget_player_news_report_0", R.layout.view_widget_player_news_report);
      idsByLayoutName.put("layout/view_widget_player_news_report_body_list_item_0", R.layout.view_widget_player_news_report_body_list_item);
      idsByLayoutName.put("layout/view_widget_player_news_report_body_list_item_loading_0", R.layout.view_widget_player_news_report_body_list_item_loading);
      idsByLayoutName.put("layout/view_widget_player_news_report_footer_list_item_0", R.layout.view_widget_player_news_report_footer_list_item);
      idsByLayoutName.put("layout/view_widget_player_news_report_footer_list_item_loading_0", R.layout.view_widget_player_news_report_footer_list_item_loading);
      idsByLayoutName.put("layout/view_widget_player_news_report_header_list_item_0", R.layout.view_widget_player_news_report_header_list_item);
      idsByLayoutName.put("layout/view_widget_player_news_report_header_list_item_loading_0", R.layout.view_widget_player_news_report_header_list_item_loading);
      idsByLayoutName.put("layout/view_widget_player_news_report_loading_0", R.layout.view_widget_player_news_report_loading);
      idsByLayoutName.put("layout/view_widget_player_vertical_double_text_list_0", R.layout.view_widget_player_vertical_double_text_list);
      idsByLayoutName.put("layout/view_widget_player_vertical_double_text_list_loading_0", R.layout.view_widget_player_vertical_double_text_list_loading);
      idsByLayoutName.put("layout/view_widget_podium_0", R.layout.view_widget_podium);
      idsByLayoutName.put("layout/view_widget_podium_list_item_0", R.layout.view_widget_podium_list_item);
      idsByLayoutName.put("layout/view_widget_podium_list_item_loading_0", R.layout.view_widget_podium_list_item_loading);
      idsByLayoutName.put("layout/view_widget_podium_loading_0", R.layout.view_widget_podium_loading);
      idsByLayoutName.put("layout/view_widget_race_leaders_0", R.layout.view_widget_race_leaders);
      idsByLayoutName.put("layout/view_widget_race_leaders_columns_0", R.layout.view_widget_race_leaders_columns);
      idsByLayoutName.put("layout/view_widget_race_leaders_content_0", R.layout.view_widget_race_leaders_content);
      idsByLayoutName.put("layout/view_widget_race_leaders_content_loading_0", R.layout.view_widget_race_leaders_content_loading);
      idsByLayoutName.put("layout/view_widget_race_leaders_list_item_0", R.layout.view_widget_race_leaders_list_item);
      idsByLayoutName.put("layout/view_widget_race_leaders_list_item_loading_0", R.layout.view_widget_race_leaders_list_item_loading);
      idsByLayoutName.put("layout/view_widget_racing_standings_0", R.layout.view_widget_racing_standings);
      idsByLayoutName.put("layout/view_widget_schedule_0", R.layout.view_widget_schedule);
      idsByLayoutName.put("layout/view_widget_schedule_loading_main_game_0", R.layout.view_widget_schedule_loading_main_game);
      idsByLayoutName.put("layout/view_widget_schedule_loading_other_game_0", R.layout.view_widget_schedule_loading_other_game);
      idsByLayoutName.put("layout/view_widget_schedule_main_game_0", R.layout.view_widget_schedule_main_game);
      idsByLayoutName.put("layout/view_widget_schedule_other_game_0", R.layout.view_widget_schedule_other_game);
      idsByLayoutName.put("layout/view_widget_score_by_period_0", R.layout.view_widget_score_by_period);
      idsByLayoutName.put("layout/view_widget_score_by_period_loading_0", R.layout.view_widget_score_by_period_loading);
      idsByLayoutName.put("layout/view_widget_scoring_summary_0", R.layout.view_widget_scoring_summary);
      idsByLayoutName.put("layout/view_widget_scoring_summary_empty_period_0", R.layout.view_widget_scoring_summary_empty_period);
      idsByLayoutName.put("layout/view_widget_scoring_summary_loading_0", R.layout.view_widget_scoring_summary_loading);
      idsByLayoutName.put("layout/view_widget_scoring_summary_period_header_0", R.layout.view_widget_scoring_summary_period_header);
      idsByLayoutName.put("layout/view_widget_scoring_summary_period_title_0", R.layout.view_widget_scoring_summary_period_title);
      idsByLayoutName.put("layout/view_widget_scoring_summary_play_0", R.layout.view_widget_scoring_summary_play);
      idsByLayoutName.put("layout/view_widget_season_match_ups_0", R.layout.view_widget_season_match_ups);
      idsByLayoutName.put("layout/view_widget_season_match_ups_item_0", R.layout.view_widget_season_match_ups_item);
      idsByLayoutName.put("layout/view_widget_season_match_ups_loading_0", R.layout.view_widget_season_match_ups_loading);
      idsByLayoutName.put("layout/view_widget_season_match_ups_loading_event_0", R.layout.view_widget_season_match_ups_loading_event);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_0", R.layout.view_widget_season_stats_per_period);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_loading_0", R.layout.view_widget_season_stats_per_period_loading);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_loading_team_bottom_0", R.layout.view_widget_season_stats_per_period_loading_team_bottom);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_loading_team_middle_0", R.layout.view_widget_season_stats_per_period_loading_team_middle);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_loading_team_top_0", R.layout.view_widget_season_stats_per_period_loading_team_top);
      idsByLayoutName.put("layout/view_widget_season_stats_per_period_team_0", R.layout.view_widget_season_stats_per_period_team);
      idsByLayoutName.put("layout/view_widget_shots_chart_0", R.layout.view_widget_shots_chart);
      idsByLayoutName.put("layout/view_widget_shots_chart_count_double_text_0", R.layout.view_widget_shots_chart_count_double_text);
      idsByLayoutName.put("layout/view_widget_shots_chart_count_double_text_loading_0", R.layout.view_widget_shots_chart_count_double_text_loading);
      idsByLayoutName.put("layout/view_widget_shots_chart_count_section_0", R.layout.view_widget_shots_chart_count_section);
      idsByLayoutName.put("layout/view_widget_shots_chart_count_section_loading_0", R.layout.view_widget_shots_chart_count_section_loading);
      idsByLayoutName.put("layout/view_widget_shots_chart_item_0", R.layout.view_widget_shots_chart_item);
      idsByLayoutName.put("layout/view_widget_shots_chart_loading_0", R.layout.view_widget_shots_chart_loading);
      idsByLayoutName.put("layout/view_widget_soccer_cards_0", R.layout.view_widget_soccer_cards);
      idsByLayoutName.put("layout/view_widget_soccer_cards_item_0", R.layout.view_widget_soccer_cards_item);
      idsByLayoutName.put("layout/view_widget_soccer_cards_item_loading_0", R.layout.view_widget_soccer_cards_item_loading);
      idsByLayoutName.put("layout/view_widget_soccer_cards_loading_0", R.layout.view_widget_soccer_cards_loading);
      idsByLayoutName.put("layout/view_widget_soccer_substitutions_0", R.layout.view_widget_soccer_substitutions);
      idsByLayoutName.put("layout/view_widget_soccer_substitutions_item_0", R.layout.view_widget_soccer_substitutions_item);
      idsByLayoutName.put("layout/view_widget_soccer_substitutions_item_loading_0", R.layout.view_widget_soccer_substitutions_item_loading);
      idsByLayoutName.put("layout/view_widget_soccer_substitutions_loading_0", R.layout.view_widget_soccer_substitutions_loading);
      idsByLayoutName.put("layout/view_widget_starting_grid_0", R.layout.view_widget_starting_grid);
      idsByLayoutName.put("layout/view_widget_starting_grid_list_item_0", R.layout.view_widget_starting_grid_list_item);
      idsByLayoutName.put("layout/view_widget_starting_grid_list_item_loading_0", R.layout.view_widget_starting_grid_list_item_loading);
      idsByLayoutName.put("layout/view_widget_starting_grid_list_row_loading_0", R.layout.view_widget_starting_grid_list_row_loading);
      idsByLayoutName.put("layout/view_widget_starting_grid_loading_0", R.layout.view_widget_starting_grid_loading);
      idsByLayoutName.put("layout/view_widget_starting_grid_page_0", R.layout.view_widget_starting_grid_page);
      idsByLayoutName.put("layout/view_widget_starting_lineup_0", R.layout.view_widget_starting_lineup);
      idsByLayoutName.put("layout/view_widget_starting_lineup_loading_0", R.layout.view_widget_starting_lineup_loading);
      idsByLayoutName.put("layout/view_widget_stats_table_0", R.layout.view_widget_stats_table);
      idsByLayoutName.put("layout/view_widget_stats_table_loading_0", R.layout.view_widget_stats_table_loading);
      idsByLayoutName.put("layout/view_widget_team_leaders_0", R.layout.view_widget_team_leaders);
      idsByLayoutName.put("layout/view_widget_team_leaders_item_0", R.layout.view_widget_team_leaders_item);
      idsByLayoutName.put("layout/view_widget_team_leaders_left_player_0", R.layout.view_widget_team_leaders_left_player);
      idsByLayoutName.put("layout/view_widget_team_leaders_loading_0", R.layout.view_widget_team_leaders_loading);
      idsByLayoutName.put("layout/view_widget_team_leaders_loading_stat_0", R.layout.view_widget_team_leaders_loading_stat);
      idsByLayoutName.put("layout/view_widget_team_leaders_right_player_0", R.layout.view_widget_team_leaders_right_player);
      idsByLayoutName.put("layout/view_widget_test_0", R.layout.view_widget_test);
      idsByLayoutName.put("layout/view_widget_track_info_0", R.layout.view_widget_track_info);
      idsByLayoutName.put("layout/view_widget_track_info_item_0", R.layout.view_widget_track_info_item);
      idsByLayoutName.put("layout/view_widget_track_info_item_divider_0", R.layout.view_widget_track_info_item_divider);
      idsByLayoutName.put("layout/view_widget_track_info_loading_0", R.layout.view_widget_track_info_loading);
      idsByLayoutName.put("layout/view_widget_vertical_list_0", R.layout.view_widget_vertical_list);
      idsByLayoutName.put("layout/view_widget_vmd_content_0", R.layout.view_widget_vmd_content);
      idsByLayoutName.put("layout/view_widget_win_probability_0", R.layout.view_widget_win_probability);
      idsByLayoutName.put("layout/view_widget_win_probability_loading_0", R.layout.view_widget_win_probability_loading);
      idsByLayoutName.put("layout/view_widget_win_probability_team_details_0", R.layout.view_widget_win_probability_team_details);
      idsByLayoutName.put("layout/view_win_probability_notable_play_0", R.layout.view_win_probability_notable_play);
    }
  }
}
