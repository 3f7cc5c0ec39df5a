package ca.talveno.mobile.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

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
}
