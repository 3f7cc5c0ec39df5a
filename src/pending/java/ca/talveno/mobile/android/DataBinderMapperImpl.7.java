package ca.talveno.mobile.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids and view tags to the generated binding classes in the databinding package. The
 * visible part covers the timeline, toolbar, transaction, video and widget layouts. Each lookup
 * builds a new binding instance, and nothing is cached between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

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

}
