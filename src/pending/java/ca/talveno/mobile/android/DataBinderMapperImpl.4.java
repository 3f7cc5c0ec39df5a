package ca.talveno.mobile.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps internal layout ids 51 to 100 to their generated binding classes. This file shows only that
 * block, so the ids start at 51 rather than 0. Every id must stay unique across the whole mapper,
 * and each must match the case that builds its binding. Otherwise a layout would be routed to the
 * wrong constructor, or it would fall through and return null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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

}
