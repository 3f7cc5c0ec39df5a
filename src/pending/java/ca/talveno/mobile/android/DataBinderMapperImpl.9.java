package ca.talveno.mobile.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

// Maps layout ids and layout tags to the generated view bindings of this module,
// and collects the mappers of the dependent modules.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The initial capacity of 345 equals the highest internal id, 345. It is only a sizing hint, so
   * adding layouts still works, but the array may then grow.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(345);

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
  }
}
