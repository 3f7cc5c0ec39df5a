package ca.talveno.mobile.android;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import ca.talveno.mobile.android.databinding.BreakingNewsBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBaseballDiamondBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomNavigationLargeItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewBottomNavigationRegularItemBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeAdBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeScoreboardBindingImpl;
import ca.talveno.mobile.android.databinding.ViewHomeWidgetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeagueEventContentBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLeaguesBottomSheetBindingImpl;
import ca.talveno.mobile.android.databinding.ViewLoadingButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewMultiLabelButtonBindingImpl;
import ca.talveno.mobile.android.databinding.ViewNewsFeedGameStatusHeaderBindingImpl;
import ca.talveno.mobile.android.databinding.ViewSwipeIndicatorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewVideoLoadingIndicatorBindingImpl;
import ca.talveno.mobile.android.databinding.ViewWidgetSeasonStatsPerPeriodTeamBindingImpl;

/**
 * Maps a layout resource id to a binding object by way of a dense local index kept in layoutIds;
 * that index, not the resource id, picks the group and the case below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 345 entries; a layout id with no entry reads back as 0, which both getDataBinder
   * methods treat as "not handled" and answer with null.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(345);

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
          return getDataBinderGroup0(component, view, localizedLayoutId, tag);
        case 1:
          return getDataBinderGroup1(component, view, localizedLayoutId, tag);
        case 2:
          return getDataBinderGroup2(component, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderGroup3(component, view, localizedLayoutId, tag);
        case 4:
          return getDataBinderGroup4(component, view, localizedLayoutId, tag);
        case 5:
          return getDataBinderGroup5(component, view, localizedLayoutId, tag);
        case 6:
          return getDataBinderGroup6(component, view, localizedLayoutId, tag);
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

}
