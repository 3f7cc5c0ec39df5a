package ca.talveno.mobile.android;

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

/**
 * Maps internal layout indexes 1 to 50 to their binding classes. A view is accepted only when its
 * tag names the expected layout, so a layout that has been retagged or inflated from the wrong
 * file fails loudly instead of binding to fields that are not there.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Sized for 345 entries, far more than the 50 indexes this switch handles. The constant is only
   * an initial capacity and does not limit how many entries the array may hold.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(345);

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
}
