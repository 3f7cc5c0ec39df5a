package ca.talveno.mobile.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout IDs to the binding classes for this slice of the layouts. The IDs are fixed ints
 * from 151 to 200, one per layout, and each one picks one case in createLayoutBinding. They must
 * stay distinct and must match the IDs the mapper's lookup passes in. A clash or shift here would
 * build the wrong binding class for a view, or throw on a tag that is in fact valid.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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
}
