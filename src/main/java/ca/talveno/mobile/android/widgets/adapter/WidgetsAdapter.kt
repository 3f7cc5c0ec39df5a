package ca.talveno.mobile.android.widgets.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.view.DynamicTabTabLayout
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelBottomBinding
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelNoneBinding
import ca.talveno.mobile.android.databinding.ViewWidgetAdLabelTopBinding
import ca.talveno.mobile.android.databinding.ViewWidgetBettingBinding
import ca.talveno.mobile.android.databinding.ViewWidgetScheduleBinding
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartBinding
import ca.talveno.mobile.android.databinding.ViewWidgetWinProbabilityBinding
import ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodAnimationHelper
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMAdData
import com.evtara.media.sdk.viewmodel.ad.AdPosition
import com.evtara.media.sdk.viewmodel.ad.AdViewModel
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType.*
import com.evtara.media.sdk.viewmodel.widgets.ad.AdWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.betting.BettingWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.schedule.ScheduleWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityWidgetViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

class WidgetsAdapter(
	lifecycleOwner: LifecycleOwner,
	val animationHelper: SeasonStatsPerPeriodAnimationHelper,
	private val layoutEveryStatsTableRows: Boolean
) : ViewModelAdapter<IWidgetViewModel>(
	30,
	17,
	lifecycleOwner = lifecycleOwner,
	diffCallback = GenericViewModelDiffCallback(),
	layoutMapper = { viewModel ->
		when (viewModel.type) {
			TEST -> R.layout.view_widget_test
			SCORE_BY_PERIOD -> R.layout.view_widget_score_by_period
			SCORING_SUMMARY -> R.layout.view_widget_scoring_summary
			COMPARATIVE_STATS -> R.layout.view_widget_comparative_stats
			TEAM_LEADERS -> R.layout.view_widget_team_leaders
			SEASON_MATCH_UPS -> R.layout.view_widget_season_match_ups
			SEASON_STATS_PER_PERIOD -> R.layout.view_widget_season_stats_per_period
			LAST_GAMES -> R.layout.view_widget_last_games
			SOCCER_SUBSTITUTIONS -> R.layout.view_widget_soccer_substitutions
			SOCCER_CARDS -> R.layout.view_widget_soccer_cards
			AT_BAT -> R.layout.view_widget_at_bat
			STARTING_LINEUP -> R.layout.view_widget_starting_lineup
			WIN_PROBABILITY -> R.layout.view_widget_win_probability
			BETTING -> R.layout.view_widget_betting
			// These widget types share one layout.
			PLAYER_PROPS,
			PREVIOUS_MATCHUPS,
			ADVANCED_BETTING,
			BETTING_RECORD,
			MOST_PROFITABLE_TEAMS,
			TOURNAMENT_ODDS,
			FIELD_PERFORMANCE -> R.layout.view_widget_vmd_content
			AD -> {
				// The AD type picks one of three layouts from the ad's label position, so an ad's
				// view type depends on its view model and not only on its type. The cast expects
				// every AD item to be an AdWidgetViewModel.
				when ((viewModel as AdWidgetViewModel).adViewModel.adPosition) {
					AdPosition.HIDDEN -> R.layout.view_widget_ad_label_none
					AdPosition.TOP -> R.layout.view_widget_ad_label_top
					AdPosition.BOTTOM -> R.layout.view_widget_ad_label_bottom
				}
			}
			MATCH_UPS -> R.layout.view_widget_match_ups
			BIO -> R.layout.view_widget_bio
			SCHEDULE -> R.layout.view_widget_schedule
			PLAYER_STATS -> R.layout.view_widget_horizontal_stat_list
			PLAYER_ACTIVITY_REPORT,
			PLAYER_AWARDS,
			PLAYER_SCOUTING_REPORT -> R.layout.view_widget_player_vertical_double_text_list
			PLAYER_NEWS_REPORT -> R.layout.view_widget_player_news_report
			// Every table-style widget type shares the stats table layout.
			PLAYER_GAME_LOG,
			RACING_RESULTS,
			PLAYER_CAREER,
			PREVIOUS_WINNERS,
			DIVISION_STANDINGS,
			LEADERBOARD_STANDINGS,
			STANDINGS -> R.layout.view_widget_stats_table
			LEADERS -> R.layout.view_widget_leaders
			PODIUM -> R.layout.view_widget_podium
			STARTING_GRID -> R.layout.view_widget_starting_grid
			RACE_LEADERS -> R.layout.view_widget_race_leaders
			NEWS -> R.layout.view_widget_news
			TRACK_INFO -> R.layout.view_widget_track_info
			RACING_STANDINGS -> R.layout.view_widget_racing_standings
			SHOTS_CHART -> R.layout.view_widget_shots_chart
			GAME_FLOW -> R.layout.view_widget_game_flow
		}
	}
) {

	public override fun getItem(position: Int): IWidgetViewModel =
		super.getItem(position)

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder<ViewDataBinding> {
		// Per-type setup runs once, when the holder is created, and the holder is then reused for
		// many positions. View types not listed here get no extra setup.
		val viewHolder = super.onCreateViewHolder(parent, viewType)

		when (viewType) {
			R.layout.view_widget_score_by_period -> setupScoreByPeriod(viewHolder)
			R.layout.view_widget_scoring_summary -> setupScoringSummary(viewHolder)
			R.layout.view_widget_comparative_stats -> setupComparativeStats(viewHolder)
			R.layout.view_widget_team_leaders -> setupTeamLeaders(viewHolder)
			R.layout.view_widget_season_stats_per_period -> setupSeasonStatsPerPeriod(viewHolder)
			R.layout.view_widget_last_games -> setupLastGames(viewHolder)
			R.layout.view_widget_horizontal_stat_list -> setupHorizontalStatList(viewHolder)
			R.layout.view_widget_season_match_ups -> setupSeasonMatchUps(viewHolder)
			R.layout.view_widget_win_probability -> setupWinProbability(viewHolder)
			R.layout.view_widget_betting -> setupBetting(viewHolder)
			R.layout.view_widget_schedule -> setupSchedule(viewHolder)
			R.layout.view_widget_player_vertical_double_text_list -> setupPlayerVerticalDoubleTextListWidget(viewHolder)
			R.layout.view_widget_player_news_report -> setupPlayerNewsReportWidget(viewHolder)
			// The same row-layout flag also drives the racing standings setup.
			R.layout.view_widget_stats_table -> setupStatsTable(viewHolder, layoutEveryStatsTableRows)
			R.layout.view_widget_leaders -> setupLeadersWidget(viewHolder)
			R.layout.view_widget_podium -> setupPodiumWidget(viewHolder)
			R.layout.view_widget_race_leaders -> setupRaceLeadersWidget(viewHolder)
			R.layout.view_widget_starting_grid -> setupStartingGridWidget(viewHolder)
			R.layout.view_widget_racing_standings -> setupRacingStandings(viewHolder, layoutEveryStatsTableRows)
			R.layout.view_widget_game_flow -> setupGameFlow(viewHolder)
			R.layout.view_widget_shots_chart -> setupShotsChart(viewHolder)
		}

		return viewHolder
	}

	override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
		// The per-type code below reads the binding's view model, so it runs after the base bind;
		// a null view model skips that widget's extra binding.
		super.onBindViewHolder(holder, position)

		// View types are layout resource ids, as returned by the view type resolver.
		val viewType = getItemViewType(position)
		when (viewType) {
			R.layout.view_widget_ad_label_top -> {
				(holder.binding as ViewWidgetAdLabelTopBinding).run {
					setupAdBanner(holder, ad.viewModel, ad.adContainerLayout, this@WidgetsAdapter.lifecycleOwner)
				}
			}
			R.layout.view_widget_ad_label_bottom -> {
				(holder.binding as ViewWidgetAdLabelBottomBinding).run {
					setupAdBanner(holder, ad.viewModel, ad.adContainerLayout, this@WidgetsAdapter.lifecycleOwner)
				}
			}
			R.layout.view_widget_ad_label_none -> {
				(holder.binding as ViewWidgetAdLabelNoneBinding).run {
					setupAdBanner(holder, ad.viewModel, ad.adContainerLayout, this@WidgetsAdapter.lifecycleOwner)
				}
			}
			R.layout.view_widget_win_probability -> {
				(holder.binding as ViewWidgetWinProbabilityBinding).run {
					viewModel?.let { winProbabilityWidgetViewModel: WinProbabilityWidgetViewModel ->
						bindWinProbability(this, winProbabilityWidgetViewModel, holder)
					}
				}
			}
			R.layout.view_widget_schedule -> {
				(holder.binding as ViewWidgetScheduleBinding).run {
					viewModel?.let { scheduleWidgetViewModel: ScheduleWidgetViewModel ->
						bindSchedule(this, scheduleWidgetViewModel, holder)
					}
				}
			}
			R.layout.view_widget_betting -> {
				(holder.binding as ViewWidgetBettingBinding).run {
					viewModel?.let { bettingWidgetViewModel: BettingWidgetViewModel ->
						bindBetting(bettingWidgetViewModel, holder)
					}
				}
			}
			R.layout.view_widget_shots_chart -> {
				(holder.binding as ViewWidgetShotsChartBinding).run {
					viewModel?.let { shotsChartWidgetViewModel: ShotsChartWidgetViewModel ->
						bindShotData(this, shotsChartWidgetViewModel, holder)
					}
				}
			}
		}

		// Full span is set on every bind, not once at creation, because a recycled holder can move
		// between full-span and single-column positions and must be reset each time.
		holder.run {
			applyFullSpan(holder, isFullSpan(position))
		}
	}

	// This only has an effect under a StaggeredGridLayoutManager; with any other layout params it
	// does nothing.
	private fun applyFullSpan(holder: RecyclerView.ViewHolder, fullSpan: Boolean) {
		(holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
			isFullSpan = fullSpan
		}
	}

	// Builds a banner from the ad unit id and slot and loads it into the container, tied to the
	// given lifecycle. A null ad view model leaves the container as it was.
	private fun setupAdBanner(
		viewHolder: ViewHolder<*>,
		viewModel: AdViewModel?,
		adContainer: BMAdContainer,
		lifecycleOwner: LifecycleOwner
	) {
		if (viewModel == null) {
			return
		}
		val banner = BMAdData.Banner(viewModel.adUnitId, viewModel.adSlot)
		adContainer.setupAd(banner, lifecycleOwner, containerView = viewHolder.binding.root)
	}

	// Ad widgets span every column only when their view model is full width; schedule widgets
	// always do; every other widget takes one column.
	fun isFullSpan(position: Int): Boolean {
		val adWidgetViewModel = getItem(position) as? AdWidgetViewModel
		val viewType = getItemViewType(position)
		return (viewType in setOf(
			R.layout.view_widget_ad_label_top,
			R.layout.view_widget_ad_label_bottom,
			R.layout.view_widget_ad_label_none
		) && adWidgetViewModel != null && adWidgetViewModel.isFullWidth) ||
			viewType == R.layout.view_widget_schedule
	}

	// Applies the same padding to the start and end of the tab layout's parent.
	fun DynamicTabTabLayout.setup(horizontalPadding: Int) {
		parentPaddingStart = horizontalPadding
		parentPaddingEnd = horizontalPadding
	}
}
