package ca.talveno.mobile.android;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

/**
 * Maps layout ids to their generated binding classes. This part covers ids 101 to 150. Each id
 * must stay in step with the binding class named in its case and with the tag string its layout
 * root carries, or the wrong binding is built or an exception is thrown at inflate time.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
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

}
