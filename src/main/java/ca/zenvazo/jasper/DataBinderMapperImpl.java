package ca.zenvazo.jasper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.databinding.JasperCastEpisodesSelectorFragmentBindingImpl;
import ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBindingImpl;
import ca.zenvazo.jasper.databinding.JasperCastExpandedControllerActivityBindingLandImpl;
import ca.zenvazo.jasper.databinding.JasperCastInfoPanelFragmentBindingImpl;
import ca.zenvazo.jasper.databinding.JasperCastLanguageFragmentBindingImpl;
import ca.zenvazo.jasper.databinding.JasperCastMiniControllerFragmentBindingImpl;
import ca.zenvazo.jasper.databinding.JasperTvPanelExtraButtonBindingImpl;
import ca.zenvazo.jasper.databinding.JasperTvSkipBreaksButtonBindingImpl;
import ca.zenvazo.jasper.databinding.ViewGenericListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperBlackoutOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperCastAdsBannerBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperCastBannerContainerBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperCastSkipBannerBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperCastUpNextBannerBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperClosedCaptionBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperConfirmationPopupBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperDebugButtonListViewBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperDebugTextListViewBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperEpisodeListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperEpisodeOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperInfoOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperLanguagesMenuBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperLiveBackgroundOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperLoadingOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerAdOverlayProgressBarTvBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsAdvancedSettingsBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerSettingsPlaybackSpeedBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoHeaderBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvInfoOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperPlayerTvOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSeasonListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSeasonOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSeasonSelectionButtonBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSettingsBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSettingsMainMenuBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSettingsOptionBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperSettingsSubMenuBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperToastBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvBlackoutOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvBottomButtonListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvBottomControlsOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStyleListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStyleTitleListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvCaptionsStylerOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvDebugButtonListViewBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvDebugCloseButtonViewBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvDebugOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvDebugTextListViewBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvEndScreenOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvErrorOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvLiveChannelSwitcherOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvLoadingOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvPanelBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvPanelListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvPlayerAdOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvSkipBreaksOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvUpNextBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperTvWatchNextOverlayBindingImpl;
import ca.zenvazo.jasper.databinding.ViewJasperUpNextBindingImpl;
import ca.zenvazo.jasper.databinding.ViewRelatedContentListItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewRelatedContentSeparatorItemBindingImpl;
import ca.zenvazo.jasper.databinding.ViewRelatedContentWatchAgainItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id to a local id in 1..66, with a capacity equal to the entry count.
   * Each local id must be unique and must match a case in createBindingGroupOne or
   * createBindingGroupTwo. A new layout also needs its tag string added to LayoutIdLookup.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(66);

  static {
    // Local ids follow the order of this list. Ids 1..50 are handled by createBindingGroupOne and
    // 51..66 by createBindingGroupTwo. Renumbering an entry means moving its case to match.
    layoutIdMap.put(R.layout.jasper_cast_episodes_selector_fragment, 1);
    layoutIdMap.put(R.layout.jasper_cast_expanded_controller_activity, 2);
    layoutIdMap.put(R.layout.jasper_cast_info_panel_fragment, 3);
    layoutIdMap.put(R.layout.jasper_cast_language_fragment, 4);
    layoutIdMap.put(R.layout.jasper_cast_mini_controller_fragment, 5);
    layoutIdMap.put(R.layout.jasper_tv_panel_extra_button, 6);
    layoutIdMap.put(R.layout.jasper_tv_skip_breaks_button, 7);
    layoutIdMap.put(R.layout.view_generic_list_item, 8);
    layoutIdMap.put(R.layout.view_jasper_blackout_overlay, 9);
    layoutIdMap.put(R.layout.view_jasper_cast_ads_banner, 10);
    layoutIdMap.put(R.layout.view_jasper_cast_banner_container, 11);
    layoutIdMap.put(R.layout.view_jasper_cast_skip_banner, 12);
    layoutIdMap.put(R.layout.view_jasper_cast_up_next_banner, 13);
    layoutIdMap.put(R.layout.view_jasper_closed_caption, 14);
    layoutIdMap.put(R.layout.view_jasper_confirmation_popup, 15);
    layoutIdMap.put(R.layout.view_jasper_debug_button_list_view, 16);
    layoutIdMap.put(R.layout.view_jasper_debug_text_list_view, 17);
    layoutIdMap.put(R.layout.view_jasper_episode_list_item, 18);
    layoutIdMap.put(R.layout.view_jasper_episode_overlay, 19);
    layoutIdMap.put(R.layout.view_jasper_info_overlay, 20);
    layoutIdMap.put(R.layout.view_jasper_languages_menu, 21);
    layoutIdMap.put(R.layout.view_jasper_live_background_overlay, 22);
    layoutIdMap.put(R.layout.view_jasper_loading_overlay, 23);
    layoutIdMap.put(R.layout.view_jasper_player_ad_overlay, 24);
    layoutIdMap.put(R.layout.view_jasper_player_ad_overlay_progress_bar_tv, 25);
    layoutIdMap.put(R.layout.view_jasper_player_overlay, 26);
    layoutIdMap.put(R.layout.view_jasper_player_overlay_seekbar_tooltip, 27);
    layoutIdMap.put(R.layout.view_jasper_player_overlay_seekbar_tooltip_tv, 28);
    layoutIdMap.put(R.layout.view_jasper_player_settings_advanced_settings, 29);
    layoutIdMap.put(R.layout.view_jasper_player_settings_playback_speed, 30);
    layoutIdMap.put(R.layout.view_jasper_player_tv_info_header, 31);
    layoutIdMap.put(R.layout.view_jasper_player_tv_info_overlay, 32);
    layoutIdMap.put(R.layout.view_jasper_player_tv_overlay, 33);
    layoutIdMap.put(R.layout.view_jasper_season_list_item, 34);
    layoutIdMap.put(R.layout.view_jasper_season_overlay, 35);
    layoutIdMap.put(R.layout.view_jasper_season_selection_button, 36);
    layoutIdMap.put(R.layout.view_jasper_settings, 37);
    layoutIdMap.put(R.layout.view_jasper_settings_main_menu, 38);
    layoutIdMap.put(R.layout.view_jasper_settings_option, 39);
    layoutIdMap.put(R.layout.view_jasper_settings_sub_menu, 40);
    layoutIdMap.put(R.layout.view_jasper_toast, 41);
    layoutIdMap.put(R.layout.view_jasper_tv_blackout_overlay, 42);
    layoutIdMap.put(R.layout.view_jasper_tv_bottom_button_list_item, 43);
    layoutIdMap.put(R.layout.view_jasper_tv_bottom_controls_overlay, 44);
    layoutIdMap.put(R.layout.view_jasper_tv_captions_style_list_item, 45);
    layoutIdMap.put(R.layout.view_jasper_tv_captions_style_title_list_item, 46);
    layoutIdMap.put(R.layout.view_jasper_tv_captions_styler_overlay, 47);
    layoutIdMap.put(R.layout.view_jasper_tv_debug_button_list_view, 48);
    layoutIdMap.put(R.layout.view_jasper_tv_debug_close_button_view, 49);
    layoutIdMap.put(R.layout.view_jasper_tv_debug_overlay, 50);
    // Id 50 is the last one in group one. Anything from the next entry on is in group two.
    layoutIdMap.put(R.layout.view_jasper_tv_debug_text_list_view, 51);
    // Id 51 is the first one routed to createBindingGroupTwo.
    layoutIdMap.put(R.layout.view_jasper_tv_end_screen_overlay, 52);
    layoutIdMap.put(R.layout.view_jasper_tv_error_overlay, 53);
    layoutIdMap.put(R.layout.view_jasper_tv_live_channel_switcher_list_item, 54);
    layoutIdMap.put(R.layout.view_jasper_tv_live_channel_switcher_overlay, 55);
    layoutIdMap.put(R.layout.view_jasper_tv_loading_overlay, 56);
    layoutIdMap.put(R.layout.view_jasper_tv_panel, 57);
    layoutIdMap.put(R.layout.view_jasper_tv_panel_list_item, 58);
    layoutIdMap.put(R.layout.view_jasper_tv_player_ad_overlay, 59);
    layoutIdMap.put(R.layout.view_jasper_tv_skip_breaks_overlay, 60);
    layoutIdMap.put(R.layout.view_jasper_tv_up_next, 61);
    layoutIdMap.put(R.layout.view_jasper_tv_watch_next_overlay, 62);
    layoutIdMap.put(R.layout.view_jasper_up_next, 63);
    layoutIdMap.put(R.layout.view_related_content_list_item, 64);
    layoutIdMap.put(R.layout.view_related_content_separator_item, 65);
    layoutIdMap.put(R.layout.view_related_content_watch_again_item, 66);
  }

  /**
   * Gives back the binding for a single root view inflated from a layout in this module. It
   * returns null when the layout id is unknown. It throws when the view has no tag or the tag does
   * not match any variant of the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is an Android layout resource id as passed in. It is turned into a small local id from
    // layoutIdMap, which is what the switch cases below match on.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // SparseIntArray.get returns 0 for a key that was never put. Local ids therefore start at 1,
    // so 0 can only mean the layout is not in this map, and the method then returns null instead
    // of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout variant name that picks the binding class. A view without one
      // cannot be matched, so this throws before any dispatch rather than returning null.
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Local ids run 1..66, so subtracting one and dividing by 50 picks a group of at most 50
      // cases each. For example, 1 gives 0/50 = 0 (group one), 50 gives 49/50 = 0 (still group
      // one), 51 gives 50/50 = 1 (group two), and 66 gives 65/50 = 1. If a local id goes past 100,
      // a third group and a case 2 are needed here, or the switch falls through to the null
      // return.
      switch((localizedLayoutId - 1) / 50) {
        case 0:  {
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout id. It is not an error.
    return null;
  }

  /**
   * This version takes the root views of a layout as an array. It returns null for a null or empty
   * array and for every layout id, after the first view's tag has been checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur on
    // empty input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a mapped layout id ends at the null return below. The
      // only effect of a mapped id here is the tag check above.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Null here covers both an unmapped layout id and, because the switch above has no cases, a
    // mapped one.
    return null;
  }

  /**
   * This is the inverse of the tags checked in the group methods. It turns a tag such as
   * "layout/view_jasper_toast_0" into its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 right away, the same value as an unknown tag, so callers treat both the
    // same way.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutNameToIdMap.get(tag);
    // An unknown tag gives 0 instead of null, so unboxing cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name. SparseArray.get returns null for an id that is not
   * in BrIdLookup, so an unknown id comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdToNameMap.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries whose layouts or binding ids this module relies on. A new
   * instance is built on each call. The capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dralanor.trikot.viewmodels.android.DataBinderMapperImpl());
    return result;
  }

  // Cases are the local ids assigned in layoutIdMap
  private ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  1: {
        // equals is called on the literal, so a tag of any type, or a string with a different
        // name, is simply not equal and falls through to the exception. Only the exact
        // "layout/<name>_0" form is accepted.
        if ("layout/jasper_cast_episodes_selector_fragment_0".equals(tag)) {
          return new JasperCastEpisodesSelectorFragmentBindingImpl(component, view);
        }
        // A layout id that matched but has the wrong tag fails loudly here. Returning null would
        // instead be read as "not handled by this mapper".
        throw new IllegalArgumentException("The tag for jasper_cast_episodes_selector_fragment is invalid. Received: " + tag);
      }
      case  2: {
        // This layout has two variants, default and landscape. Each variant's tag selects its own
        // binding class. The two tags never both match, so the order of these checks does not
        // change the result.
        if ("layout/jasper_cast_expanded_controller_activity_0".equals(tag)) {
          return new JasperCastExpandedControllerActivityBindingImpl(component, view);
        }
        // The landscape variant maps to the same local id 2 as the default one, because
        // layoutIdMap is keyed by resource id, and both variants share it.
        if ("layout-land/jasper_cast_expanded_controller_activity_0".equals(tag)) {
          return new JasperCastExpandedControllerActivityBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_cast_expanded_controller_activity is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/jasper_cast_info_panel_fragment_0".equals(tag)) {
          return new JasperCastInfoPanelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_cast_info_panel_fragment is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/jasper_cast_language_fragment_0".equals(tag)) {
          return new JasperCastLanguageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_cast_language_fragment is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/jasper_cast_mini_controller_fragment_0".equals(tag)) {
          return new JasperCastMiniControllerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_cast_mini_controller_fragment is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/jasper_tv_panel_extra_button_0".equals(tag)) {
          return new JasperTvPanelExtraButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_tv_panel_extra_button is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/jasper_tv_skip_breaks_button_0".equals(tag)) {
          return new JasperTvSkipBreaksButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for jasper_tv_skip_breaks_button is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/view_generic_list_item_0".equals(tag)) {
          return new ViewGenericListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_generic_list_item is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/view_jasper_blackout_overlay_0".equals(tag)) {
          return new ViewJasperBlackoutOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_blackout_overlay is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/view_jasper_cast_ads_banner_0".equals(tag)) {
          return new ViewJasperCastAdsBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_cast_ads_banner is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/view_jasper_cast_banner_container_0".equals(tag)) {
          return new ViewJasperCastBannerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_cast_banner_container is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/view_jasper_cast_skip_banner_0".equals(tag)) {
          return new ViewJasperCastSkipBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_cast_skip_banner is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/view_jasper_cast_up_next_banner_0".equals(tag)) {
          return new ViewJasperCastUpNextBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_cast_up_next_banner is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/view_jasper_closed_caption_0".equals(tag)) {
          return new ViewJasperClosedCaptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_closed_caption is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/view_jasper_confirmation_popup_0".equals(tag)) {
          return new ViewJasperConfirmationPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_confirmation_popup is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/view_jasper_debug_button_list_view_0".equals(tag)) {
          return new ViewJasperDebugButtonListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_debug_button_list_view is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/view_jasper_debug_text_list_view_0".equals(tag)) {
          return new ViewJasperDebugTextListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_debug_text_list_view is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/view_jasper_episode_list_item_0".equals(tag)) {
          return new ViewJasperEpisodeListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_episode_list_item is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/view_jasper_episode_overlay_0".equals(tag)) {
          return new ViewJasperEpisodeOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_episode_overlay is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/view_jasper_info_overlay_0".equals(tag)) {
          return new ViewJasperInfoOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_info_overlay is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/view_jasper_languages_menu_0".equals(tag)) {
          return new ViewJasperLanguagesMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_languages_menu is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/view_jasper_live_background_overlay_0".equals(tag)) {
          return new ViewJasperLiveBackgroundOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_live_background_overlay is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/view_jasper_loading_overlay_0".equals(tag)) {
          return new ViewJasperLoadingOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_loading_overlay is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/view_jasper_player_ad_overlay_0".equals(tag)) {
          return new ViewJasperPlayerAdOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_ad_overlay is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/view_jasper_player_ad_overlay_progress_bar_tv_0".equals(tag)) {
          return new ViewJasperPlayerAdOverlayProgressBarTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_ad_overlay_progress_bar_tv is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/view_jasper_player_overlay_0".equals(tag)) {
          return new ViewJasperPlayerOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_overlay is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/view_jasper_player_overlay_seekbar_tooltip_0".equals(tag)) {
          return new ViewJasperPlayerOverlaySeekbarTooltipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_overlay_seekbar_tooltip is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/view_jasper_player_overlay_seekbar_tooltip_tv_0".equals(tag)) {
          return new ViewJasperPlayerOverlaySeekbarTooltipTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_overlay_seekbar_tooltip_tv is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/view_jasper_player_settings_advanced_settings_0".equals(tag)) {
          return new ViewJasperPlayerSettingsAdvancedSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_settings_advanced_settings is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/view_jasper_player_settings_playback_speed_0".equals(tag)) {
          return new ViewJasperPlayerSettingsPlaybackSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_settings_playback_speed is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/view_jasper_player_tv_info_header_0".equals(tag)) {
          return new ViewJasperPlayerTvInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_tv_info_header is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/view_jasper_player_tv_info_overlay_0".equals(tag)) {
          return new ViewJasperPlayerTvInfoOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_tv_info_overlay is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/view_jasper_player_tv_overlay_0".equals(tag)) {
          return new ViewJasperPlayerTvOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_player_tv_overlay is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/view_jasper_season_list_item_0".equals(tag)) {
          return new ViewJasperSeasonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_season_list_item is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/view_jasper_season_overlay_0".equals(tag)) {
          return new ViewJasperSeasonOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_season_overlay is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/view_jasper_season_selection_button_0".equals(tag)) {
          return new ViewJasperSeasonSelectionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_season_selection_button is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/view_jasper_settings_0".equals(tag)) {
          return new ViewJasperSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_settings is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/view_jasper_settings_main_menu_0".equals(tag)) {
          return new ViewJasperSettingsMainMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_settings_main_menu is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/view_jasper_settings_option_0".equals(tag)) {
          return new ViewJasperSettingsOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_settings_option is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/view_jasper_settings_sub_menu_0".equals(tag)) {
          return new ViewJasperSettingsSubMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_settings_sub_menu is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/view_jasper_toast_0".equals(tag)) {
          return new ViewJasperToastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_toast is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/view_jasper_tv_blackout_overlay_0".equals(tag)) {
          return new ViewJasperTvBlackoutOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_blackout_overlay is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/view_jasper_tv_bottom_button_list_item_0".equals(tag)) {
          return new ViewJasperTvBottomButtonListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_bottom_button_list_item is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/view_jasper_tv_bottom_controls_overlay_0".equals(tag)) {
          return new ViewJasperTvBottomControlsOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_bottom_controls_overlay is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/view_jasper_tv_captions_style_list_item_0".equals(tag)) {
          return new ViewJasperTvCaptionsStyleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_captions_style_list_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/view_jasper_tv_captions_style_title_list_item_0".equals(tag)) {
          return new ViewJasperTvCaptionsStyleTitleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_captions_style_title_list_item is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/view_jasper_tv_captions_styler_overlay_0".equals(tag)) {
          return new ViewJasperTvCaptionsStylerOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_captions_styler_overlay is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/view_jasper_tv_debug_button_list_view_0".equals(tag)) {
          return new ViewJasperTvDebugButtonListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_debug_button_list_view is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/view_jasper_tv_debug_close_button_view_0".equals(tag)) {
          return new ViewJasperTvDebugCloseButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_debug_close_button_view is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/view_jasper_tv_debug_overlay_0".equals(tag)) {
          return new ViewJasperTvDebugOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_debug_overlay is invalid. Received: " + tag);
      }
    }
    // Reached only when the id has no case in this group. getDataBinder never routes such an id
    // here.
    return null;
  }

  /**
   * Handles local ids 51..66, which (id - 1) / 50 == 1 sends here. The rules match those of
   * createBindingGroupOne: an exact tag gives a binding, and any other tag throws
   * IllegalArgumentException.
   */
  private ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/view_jasper_tv_debug_text_list_view_0".equals(tag)) {
          return new ViewJasperTvDebugTextListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_debug_text_list_view is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/view_jasper_tv_end_screen_overlay_0".equals(tag)) {
          return new ViewJasperTvEndScreenOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_end_screen_overlay is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/view_jasper_tv_error_overlay_0".equals(tag)) {
          return new ViewJasperTvErrorOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_error_overlay is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/view_jasper_tv_live_channel_switcher_list_item_0".equals(tag)) {
          return new ViewJasperTvLiveChannelSwitcherListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_live_channel_switcher_list_item is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/view_jasper_tv_live_channel_switcher_overlay_0".equals(tag)) {
          return new ViewJasperTvLiveChannelSwitcherOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_live_channel_switcher_overlay is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/view_jasper_tv_loading_overlay_0".equals(tag)) {
          return new ViewJasperTvLoadingOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_loading_overlay is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/view_jasper_tv_panel_0".equals(tag)) {
          return new ViewJasperTvPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_panel is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/view_jasper_tv_panel_list_item_0".equals(tag)) {
          return new ViewJasperTvPanelListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_panel_list_item is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/view_jasper_tv_player_ad_overlay_0".equals(tag)) {
          return new ViewJasperTvPlayerAdOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_player_ad_overlay is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/view_jasper_tv_skip_breaks_overlay_0".equals(tag)) {
          return new ViewJasperTvSkipBreaksOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_skip_breaks_overlay is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/view_jasper_tv_up_next_0".equals(tag)) {
          return new ViewJasperTvUpNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_up_next is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/view_jasper_tv_watch_next_overlay_0".equals(tag)) {
          return new ViewJasperTvWatchNextOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_tv_watch_next_overlay is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/view_jasper_up_next_0".equals(tag)) {
          return new ViewJasperUpNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jasper_up_next is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/view_related_content_list_item_0".equals(tag)) {
          return new ViewRelatedContentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_content_list_item is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/view_related_content_separator_item_0".equals(tag)) {
          return new ViewRelatedContentSeparatorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_content_separator_item is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/view_related_content_watch_again_item_0".equals(tag)) {
          return new ViewRelatedContentWatchAgainItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_related_content_watch_again_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this group. getDataBinder never sends ids outside
    // 51..66 here.
    return null;
  }

  /**
   * Property id to name table with one entry for each id 0..3. The capacity of 4 matches. Ids must
   * stay in step with the property ids the bindings use.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdToNameMap = new SparseArray<String>(4);
    static {
      // Id 0 is "_all", the entry that stands for every property at once, as distinct from a
      // single named one.
      brIdToNameMap.put(0, "_all");
      brIdToNameMap.put(1, "item");
      brIdToNameMap.put(2, "lifecycleOwnerWrapper");
      brIdToNameMap.put(3, "viewModel");
    }
  }

  /**
   * Tag to layout resource id table used by getLayoutId. It has one more entry than layoutIdMap
   * because both tags of jasper_cast_expanded_controller_activity are listed.
   */
  private static class LayoutIdLookup {
    /**
     * There are 66 layouts plus one extra landscape tag, so 67 entries. The capacity is set to
     * that count.
     */
    static final HashMap<String, Integer> layoutNameToIdMap = new HashMap<String, Integer>(67);
    static {
      layoutNameToIdMap.put("layout/jasper_cast_episodes_selector_fragment_0", R.layout.jasper_cast_episodes_selector_fragment);
      layoutNameToIdMap.put("layout/jasper_cast_expanded_controller_activity_0", R.layout.jasper_cast_expanded_controller_activity);
      // This landscape tag resolves to the same resource id as the default tag above. The two
      // variants only part ways when getDataBinder reads the view's tag.
      layoutNameToIdMap.put("layout-land/jasper_cast_expanded_controller_activity_0", R.layout.jasper_cast_expanded_controller_activity);
      layoutNameToIdMap.put("layout/jasper_cast_info_panel_fragment_0", R.layout.jasper_cast_info_panel_fragment);
      layoutNameToIdMap.put("layout/jasper_cast_language_fragment_0", R.layout.jasper_cast_language_fragment);
      layoutNameToIdMap.put("layout/jasper_cast_mini_controller_fragment_0", R.layout.jasper_cast_mini_controller_fragment);
      layoutNameToIdMap.put("layout/jasper_tv_panel_extra_button_0", R.layout.jasper_tv_panel_extra_button);
      layoutNameToIdMap.put("layout/jasper_tv_skip_breaks_button_0", R.layout.jasper_tv_skip_breaks_button);
      layoutNameToIdMap.put("layout/view_generic_list_item_0", R.layout.view_generic_list_item);
      layoutNameToIdMap.put("layout/view_jasper_blackout_overlay_0", R.layout.view_jasper_blackout_overlay);
      layoutNameToIdMap.put("layout/view_jasper_cast_ads_banner_0", R.layout.view_jasper_cast_ads_banner);
      layoutNameToIdMap.put("layout/view_jasper_cast_banner_container_0", R.layout.view_jasper_cast_banner_container);
      layoutNameToIdMap.put("layout/view_jasper_cast_skip_banner_0", R.layout.view_jasper_cast_skip_banner);
      layoutNameToIdMap.put("layout/view_jasper_cast_up_next_banner_0", R.layout.view_jasper_cast_up_next_banner);
      layoutNameToIdMap.put("layout/view_jasper_closed_caption_0", R.layout.view_jasper_closed_caption);
      layoutNameToIdMap.put("layout/view_jasper_confirmation_popup_0", R.layout.view_jasper_confirmation_popup);
      layoutNameToIdMap.put("layout/view_jasper_debug_button_list_view_0", R.layout.view_jasper_debug_button_list_view);
      layoutNameToIdMap.put("layout/view_jasper_debug_text_list_view_0", R.layout.view_jasper_debug_text_list_view);
      layoutNameToIdMap.put("layout/view_jasper_episode_list_item_0", R.layout.view_jasper_episode_list_item);
      layoutNameToIdMap.put("layout/view_jasper_episode_overlay_0", R.layout.view_jasper_episode_overlay);
      layoutNameToIdMap.put("layout/view_jasper_info_overlay_0", R.layout.view_jasper_info_overlay);
      layoutNameToIdMap.put("layout/view_jasper_languages_menu_0", R.layout.view_jasper_languages_menu);
      layoutNameToIdMap.put("layout/view_jasper_live_background_overlay_0", R.layout.view_jasper_live_background_overlay);
      layoutNameToIdMap.put("layout/view_jasper_loading_overlay_0", R.layout.view_jasper_loading_overlay);
      layoutNameToIdMap.put("layout/view_jasper_player_ad_overlay_0", R.layout.view_jasper_player_ad_overlay);
      layoutNameToIdMap.put("layout/view_jasper_player_ad_overlay_progress_bar_tv_0", R.layout.view_jasper_player_ad_overlay_progress_bar_tv);
      layoutNameToIdMap.put("layout/view_jasper_player_overlay_0", R.layout.view_jasper_player_overlay);
      layoutNameToIdMap.put("layout/view_jasper_player_overlay_seekbar_tooltip_0", R.layout.view_jasper_player_overlay_seekbar_tooltip);
      layoutNameToIdMap.put("layout/view_jasper_player_overlay_seekbar_tooltip_tv_0", R.layout.view_jasper_player_overlay_seekbar_tooltip_tv);
      layoutNameToIdMap.put("layout/view_jasper_player_settings_advanced_settings_0", R.layout.view_jasper_player_settings_advanced_settings);
      layoutNameToIdMap.put("layout/view_jasper_player_settings_playback_speed_0", R.layout.view_jasper_player_settings_playback_speed);
      layoutNameToIdMap.put("layout/view_jasper_player_tv_info_header_0", R.layout.view_jasper_player_tv_info_header);
      layoutNameToIdMap.put("layout/view_jasper_player_tv_info_overlay_0", R.layout.view_jasper_player_tv_info_overlay);
      layoutNameToIdMap.put("layout/view_jasper_player_tv_overlay_0", R.layout.view_jasper_player_tv_overlay);
      layoutNameToIdMap.put("layout/view_jasper_season_list_item_0", R.layout.view_jasper_season_list_item);
      layoutNameToIdMap.put("layout/view_jasper_season_overlay_0", R.layout.view_jasper_season_overlay);
      layoutNameToIdMap.put("layout/view_jasper_season_selection_button_0", R.layout.view_jasper_season_selection_button);
      layoutNameToIdMap.put("layout/view_jasper_settings_0", R.layout.view_jasper_settings);
      layoutNameToIdMap.put("layout/view_jasper_settings_main_menu_0", R.layout.view_jasper_settings_main_menu);
      layoutNameToIdMap.put("layout/view_jasper_settings_option_0", R.layout.view_jasper_settings_option);
      layoutNameToIdMap.put("layout/view_jasper_settings_sub_menu_0", R.layout.view_jasper_settings_sub_menu);
      layoutNameToIdMap.put("layout/view_jasper_toast_0", R.layout.view_jasper_toast);
      layoutNameToIdMap.put("layout/view_jasper_tv_blackout_overlay_0", R.layout.view_jasper_tv_blackout_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_bottom_button_list_item_0", R.layout.view_jasper_tv_bottom_button_list_item);
      layoutNameToIdMap.put("layout/view_jasper_tv_bottom_controls_overlay_0", R.layout.view_jasper_tv_bottom_controls_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_captions_style_list_item_0", R.layout.view_jasper_tv_captions_style_list_item);
      layoutNameToIdMap.put("layout/view_jasper_tv_captions_style_title_list_item_0", R.layout.view_jasper_tv_captions_style_title_list_item);
      layoutNameToIdMap.put("layout/view_jasper_tv_captions_styler_overlay_0", R.layout.view_jasper_tv_captions_styler_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_debug_button_list_view_0", R.layout.view_jasper_tv_debug_button_list_view);
      layoutNameToIdMap.put("layout/view_jasper_tv_debug_close_button_view_0", R.layout.view_jasper_tv_debug_close_button_view);
      layoutNameToIdMap.put("layout/view_jasper_tv_debug_overlay_0", R.layout.view_jasper_tv_debug_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_debug_text_list_view_0", R.layout.view_jasper_tv_debug_text_list_view);
      layoutNameToIdMap.put("layout/view_jasper_tv_end_screen_overlay_0", R.layout.view_jasper_tv_end_screen_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_error_overlay_0", R.layout.view_jasper_tv_error_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_live_channel_switcher_list_item_0", R.layout.view_jasper_tv_live_channel_switcher_list_item);
      layoutNameToIdMap.put("layout/view_jasper_tv_live_channel_switcher_overlay_0", R.layout.view_jasper_tv_live_channel_switcher_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_loading_overlay_0", R.layout.view_jasper_tv_loading_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_panel_0", R.layout.view_jasper_tv_panel);
      layoutNameToIdMap.put("layout/view_jasper_tv_panel_list_item_0", R.layout.view_jasper_tv_panel_list_item);
      layoutNameToIdMap.put("layout/view_jasper_tv_player_ad_overlay_0", R.layout.view_jasper_tv_player_ad_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_skip_breaks_overlay_0", R.layout.view_jasper_tv_skip_breaks_overlay);
      layoutNameToIdMap.put("layout/view_jasper_tv_up_next_0", R.layout.view_jasper_tv_up_next);
      layoutNameToIdMap.put("layout/view_jasper_tv_watch_next_overlay_0", R.layout.view_jasper_tv_watch_next_overlay);
      layoutNameToIdMap.put("layout/view_jasper_up_next_0", R.layout.view_jasper_up_next);
      layoutNameToIdMap.put("layout/view_related_content_list_item_0", R.layout.view_related_content_list_item);
      layoutNameToIdMap.put("layout/view_related_content_separator_item_0", R.layout.view_related_content_separator_item);
      layoutNameToIdMap.put("layout/view_related_content_watch_again_item_0", R.layout.view_related_content_watch_again_item);
    }
  }
}
