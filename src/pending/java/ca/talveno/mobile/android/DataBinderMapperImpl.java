package ca.talveno.mobile.android;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layout resource ids to small integer binding indices in a single static table, built once
 * when the class is first loaded. The class declares nothing else, so the table can only be filled
 * here and is never changed afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps each layout resource id to its binding index.
  private static final SparseIntArray layoutIds;

  static {
    // The initial capacity of 345 equals the number of entries put below, so the backing arrays
    // never have to grow while the table is built. If layouts are added, raise this number to
    // match the new count. A smaller value still works, because SparseIntArray grows on demand,
    // but it then reallocates and copies during class loading.
    layoutIds = new SparseIntArray(345);
    // Indices start at 1, not 0, because SparseIntArray.get(key) returns 0 for a key that was
    // never put. A lookup result of 0 therefore means "this layout has no binding index", so no
    // real layout may be given index 0. Each layout id appears only once here; putting the same
    // key twice would silently keep only the last value.
    layoutIds.put(R.layout.activity_iap_plan_change, 1);
    layoutIds.put(R.layout.activity_iap_plan_change_header, 2);
    // Entries are listed in alphabetical order of layout name, and the indices rise by one with
    // each line. This order is for readability only: SparseIntArray sorts its keys by the numeric
    // resource id, not by the order of the put calls. What matters is that each index stays unique
    // and that the range stays contiguous from 1 to the capacity.
    layoutIds.put(R.layout.activity_iap_plan_list, 3);
    layoutIds.put(R.layout.activity_iap_plan_selection, 4);
    layoutIds.put(R.layout.activity_iap_terms, 5);
    layoutIds.put(R.layout.activity_main, 6);
    layoutIds.put(R.layout.activity_manage_favourites, 7);
    layoutIds.put(R.layout.activity_mobile_data_dialog, 8);
    layoutIds.put(R.layout.activity_modal, 9);
    layoutIds.put(R.layout.activity_survey_dialog, 10);
    layoutIds.put(R.layout.activity_web_view_model, 11);
    layoutIds.put(R.layout.ad_label_bottom, 12);
    layoutIds.put(R.layout.ad_label_none, 13);
    layoutIds.put(R.layout.ad_label_top, 14);
    layoutIds.put(R.layout.breaking_news, 15);
    layoutIds.put(R.layout.empty_scrollable_view, 16);
    layoutIds.put(R.layout.empty_view, 17);
    layoutIds.put(R.layout.fragment_calendar, 18);
    layoutIds.put(R.layout.fragment_highlights, 19);
    layoutIds.put(R.layout.fragment_home, 20);
    layoutIds.put(R.layout.fragment_leaders, 21);
    layoutIds.put(R.layout.fragment_league_details, 22);
    layoutIds.put(R.layout.fragment_league_event_details, 23);
    layoutIds.put(R.layout.fragment_league_injuries, 24);
    layoutIds.put(R.layout.fragment_menu_page, 25);
    layoutIds.put(R.layout.fragment_player_details, 26);
    layoutIds.put(R.layout.fragment_scoreboard, 27);
    layoutIds.put(R.layout.fragment_season_event_details, 28);
    layoutIds.put(R.layout.fragment_settings, 29);
    layoutIds.put(R.layout.fragment_single_widget, 30);
    layoutIds.put(R.layout.fragment_statistics, 31);
    layoutIds.put(R.layout.fragment_tabbing_layout, 32);
    layoutIds.put(R.layout.fragment_team_details, 33);
    layoutIds.put(R.layout.fragment_team_scoreboard, 34);
    layoutIds.put(R.layout.fragment_timeline, 35);
    layoutIds.put(R.layout.fragment_transactions, 36);
    layoutIds.put(R.layout.fragment_widgets, 37);
    // The include_ layouts get their own indices like every other layout. Adding, removing or
    // renaming a layout in the middle of this list shifts the indices of everything after it. That
    // is only sound if every other piece of code that relies on these numbers is changed to the
    // same values at the same time.
    layoutIds.put(R.layout.include_iap_plan_selection_footer_shared, 38);
    layoutIds.put(R.layout.include_iap_plan_selection_shared, 39);
    layoutIds.put(R.layout.include_iap_plans_shared, 40);
    layoutIds.put(R.layout.layout_statistics_scroll_container, 41);
    layoutIds.put(R.layout.layout_statistics_table, 42);
    layoutIds.put(R.layout.media_route_button_black, 43);
    layoutIds.put(R.layout.media_route_button_white, 44);
    layoutIds.put(R.layout.multiplex_player_item, 45);
    layoutIds.put(R.layout.row_page_menu_category, 46);
    layoutIds.put(R.layout.row_page_menu_section, 47);
    layoutIds.put(R.layout.row_settings_switch, 48);
    layoutIds.put(R.layout.tablayout_iap_subscription_tab, 49);
    layoutIds.put(R.layout.tablayout_team_tab, 50);
    layoutIds.put(R.layout.view_article_comments_button, 51);
    layoutIds.put(R.layout.view_article_vertical_content, 52);
    layoutIds.put(R.layout.view_baseball_diamond, 53);
    layoutIds.put(R.layout.view_betting_loading, 54);
    layoutIds.put(R.layout.view_betting_money_lines_tab, 55);
    layoutIds.put(R.layout.view_betting_money_lines_tab_row, 56);
    layoutIds.put(R.layout.view_betting_over_under_odds, 57);
    layoutIds.put(R.layout.view_betting_over_under_odds_single, 58);
    layoutIds.put(R.layout.view_betting_over_under_tab, 59);
    layoutIds.put(R.layout.view_betting_spread_tab, 60);
    layoutIds.put(R.layout.view_betting_team_logo, 61);
    layoutIds.put(R.layout.view_bottom_navigation, 62);
    layoutIds.put(R.layout.view_bottom_navigation_large_item, 63);
    layoutIds.put(R.layout.view_bottom_navigation_regular_item, 64);
    layoutIds.put(R.layout.view_bottom_sheet_handle, 65);
    layoutIds.put(R.layout.view_comparative_stats_featured_dual_item, 66);
    layoutIds.put(R.layout.view_comparative_stats_featured_dual_item_donut, 67);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals, 68);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_donut, 69);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_double_text, 70);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_labels, 71);
    layoutIds.put(R.layout.view_comparative_stats_featured_expected_goals_plots, 72);
    layoutIds.put(R.layout.view_comparative_stats_featured_item, 73);
    layoutIds.put(R.layout.view_comparative_stats_featured_item_side, 74);
    layoutIds.put(R.layout.view_comparative_stats_featured_triple_vertical_item, 75);
    layoutIds.put(R.layout.view_comparative_stats_regular_item, 76);
    layoutIds.put(R.layout.view_comparative_stats_team_header_item, 77);
    layoutIds.put(R.layout.view_comparative_stats_vertical_item, 78);
    layoutIds.put(R.layout.view_container_accent, 79);
    layoutIds.put(R.layout.view_container_accent_loading, 80);
    layoutIds.put(R.layout.view_donut_stat, 81);
    layoutIds.put(R.layout.view_donut_stat_list_loading, 82);
    layoutIds.put(R.layout.view_donut_stat_loading, 83);
    layoutIds.put(R.layout.view_empty_content, 84);
    layoutIds.put(R.layout.view_error, 85);
    layoutIds.put(R.layout.view_event_item, 86);
    layoutIds.put(R.layout.view_favourite_item, 87);
    layoutIds.put(R.layout.view_favourite_option_grid_item, 88);
    layoutIds.put(R.layout.view_favourite_option_header_item, 89);
    layoutIds.put(R.layout.view_favourites_divider, 90);
    layoutIds.put(R.layout.view_favourites_empty, 91);
    layoutIds.put(R.layout.view_favourites_header, 92);
    layoutIds.put(R.layout.view_game_flow, 93);
    layoutIds.put(R.layout.view_highlight_item, 94);
    layoutIds.put(R.layout.view_highlights_horizontal_list, 95);
    layoutIds.put(R.layout.view_highlights_horizontal_list_item, 96);
    // A long name only picks the resource constant. The index depends solely on the layout's
    // position in this list, so two layouts with similar names do not share or derive indices from
    // each other.
    layoutIds.put(R.layout.view_home_ad, 97);
    layoutIds.put(R.layout.view_home_ad_item, 98);
    layoutIds.put(R.layout.view_home_ar_item, 99);
    layoutIds.put(R.layout.view_home_article_author, 100);
    layoutIds.put(R.layout.view_home_article_author_list_item, 101);
    layoutIds.put(R.layout.view_home_article_author_style, 102);
    layoutIds.put(R.layout.view_home_article_list, 103);
    layoutIds.put(R.layout.view_home_article_list_item, 104);
    layoutIds.put(R.layout.view_home_article_picture_left, 105);
    layoutIds.put(R.layout.view_home_article_picture_right, 106);
    layoutIds.put(R.layout.view_home_article_special_event, 107);
    layoutIds.put(R.layout.view_home_article_vertical, 108);
    layoutIds.put(R.layout.view_home_article_vertical_showcased, 109);
    layoutIds.put(R.layout.view_home_article_vertical_showcased_tag_layout, 110);
    layoutIds.put(R.layout.view_home_article_vertical_showcased_video_status, 111);
    layoutIds.put(R.layout.view_home_divider, 112);
    layoutIds.put(R.layout.view_home_event, 113);
    layoutIds.put(R.layout.view_home_feed_league_header, 114);
    layoutIds.put(R.layout.view_home_game_status_standalone, 115);
    layoutIds.put(R.layout.view_home_loading_article_horizontal, 116);
    layoutIds.put(R.layout.view_home_loading_article_vertical, 117);
    layoutIds.put(R.layout.view_home_loading_grid, 118);
    layoutIds.put(R.layout.view_home_loading_linear, 119);
    layoutIds.put(R.layout.view_home_recommandation_list_item, 120);
    layoutIds.put(R.layout.view_home_scoreboard, 121);
    layoutIds.put(R.layout.view_home_scoreboard_item, 122);
    layoutIds.put(R.layout.view_home_widget, 123);
    layoutIds.put(R.layout.view_home_widget_header, 124);
    layoutIds.put(R.layout.view_home_widget_item, 125);
    layoutIds.put(R.layout.view_iap_empty_plan, 126);
    layoutIds.put(R.layout.view_iap_loading_plan, 127);
    layoutIds.put(R.layout.view_iap_plan, 128);
    layoutIds.put(R.layout.view_iap_plan_content, 129);
    layoutIds.put(R.layout.view_iap_plan_separator, 130);
    layoutIds.put(R.layout.view_injuries_loading, 131);
    layoutIds.put(R.layout.view_injury_item, 132);
    layoutIds.put(R.layout.view_injury_item_loading, 133);
    layoutIds.put(R.layout.view_item_divider, 134);
    layoutIds.put(R.layout.view_item_divider_notable_divider, 135);
    layoutIds.put(R.layout.view_item_divider_projected_cuts_divider, 136);
    layoutIds.put(R.layout.view_items_carousel_loading, 137);
    layoutIds.put(R.layout.view_leaders_section, 138);
    layoutIds.put(R.layout.view_leaders_section_loading, 139);
    layoutIds.put(R.layout.view_leaders_subleader_list_item, 140);
    layoutIds.put(R.layout.view_leaders_subleader_list_item_loading, 141);
    layoutIds.put(R.layout.view_league_event, 142);
    layoutIds.put(R.layout.view_league_event_content, 143);
    layoutIds.put(R.layout.view_league_event_details_header_loading, 144);
    layoutIds.put(R.layout.view_league_event_details_immersive_ar_header, 145);
    layoutIds.put(R.layout.view_league_event_details_player_thumbnail, 146);
    layoutIds.put(R.layout.view_league_event_loading, 147);
    layoutIds.put(R.layout.view_league_event_motion, 148);
    layoutIds.put(R.layout.view_league_item, 149);
    layoutIds.put(R.layout.view_leagues_ad_item, 150);
    layoutIds.put(R.layout.view_leagues_bottom_sheet, 151);
    layoutIds.put(R.layout.view_leagues_bottom_sheet_group_details, 152);
    layoutIds.put(R.layout.view_leagues_bottom_sheet_leagues, 153);
    layoutIds.put(R.layout.view_loading_button, 154);
    layoutIds.put(R.layout.view_manage_favourites_bottom_sheet, 155);
    layoutIds.put(R.layout.view_manage_favourites_bottom_sheet_grid_cell, 156);
    layoutIds.put(R.layout.view_money_tab_values_column, 157);
    layoutIds.put(R.layout.view_multi_label_button, 158);
    layoutIds.put(R.layout.view_news_feed_game_status_card, 159);
    layoutIds.put(R.layout.view_news_feed_game_status_header, 160);
    layoutIds.put(R.layout.view_player_details_header, 161);
    layoutIds.put(R.layout.view_player_details_header_info, 162);
    layoutIds.put(R.layout.view_player_details_header_info_content, 163);
    layoutIds.put(R.layout.view_player_details_header_info_loading, 164);
    layoutIds.put(R.layout.view_recommendations_header, 165);
    layoutIds.put(R.layout.view_retryable_error_generic, 166);
    layoutIds.put(R.layout.view_schedule_racing_future, 167);
    layoutIds.put(R.layout.view_schedule_racing_main, 168);
    layoutIds.put(R.layout.view_schedule_racing_past, 169);
    layoutIds.put(R.layout.view_scoreboard_blank_game, 170);
    layoutIds.put(R.layout.view_scoreboard_button, 171);
    layoutIds.put(R.layout.view_scoreboard_date, 172);
    layoutIds.put(R.layout.view_scoreboard_divider, 173);
    layoutIds.put(R.layout.view_scoreboard_empty, 174);
    layoutIds.put(R.layout.view_scoreboard_label, 175);
    layoutIds.put(R.layout.view_scoreboard_league_order, 176);
    layoutIds.put(R.layout.view_scoreboard_player_cell, 177);
    layoutIds.put(R.layout.view_scoreboard_player_flag, 178);
    layoutIds.put(R.layout.view_scoreboard_section, 179);
    layoutIds.put(R.layout.view_scoreboard_single_player_game, 180);
    layoutIds.put(R.layout.view_scoreboard_team_game, 181);
    layoutIds.put(R.layout.view_scoreboard_tennis_game, 182);
    layoutIds.put(R.layout.view_scoreboard_tennis_game_player, 183);
    layoutIds.put(R.layout.view_scoreboard_tennis_game_player_set, 184);
    layoutIds.put(R.layout.view_search_empty, 185);
    layoutIds.put(R.layout.view_search_text_input, 186);
    layoutIds.put(R.layout.view_settings_button, 187);
    layoutIds.put(R.layout.view_shots_chart_notable_play, 188);
    layoutIds.put(R.layout.view_shots_chart_notable_play_loading, 189);
    layoutIds.put(R.layout.view_showcased_events, 190);
    layoutIds.put(R.layout.view_stat, 191);
    layoutIds.put(R.layout.view_stats, 192);
    layoutIds.put(R.layout.view_stats_filter_bottom_sheet, 193);
    layoutIds.put(R.layout.view_stats_filter_item, 194);
    layoutIds.put(R.layout.view_stats_filter_title, 195);
    layoutIds.put(R.layout.view_swipe_indicator, 196);
    layoutIds.put(R.layout.view_tab_layout_loading, 197);
    layoutIds.put(R.layout.view_team_details_header, 198);
    layoutIds.put(R.layout.view_text_and_icon_tab, 199);
    layoutIds.put(R.layout.view_timeline, 200);
    layoutIds.put(R.layout.view_timeline_event, 201);
    layoutIds.put(R.layout.view_timeline_loading, 202);
    layoutIds.put(R.layout.view_timeline_marker, 203);
    layoutIds.put(R.layout.view_timeline_marker_filled, 204);
    layoutIds.put(R.layout.view_toolbar, 205);
    layoutIds.put(R.layout.view_toolbar_button_item, 206);
    layoutIds.put(R.layout.view_toolbar_image_item, 207);
    layoutIds.put(R.layout.view_toolbar_legacy, 208);
    layoutIds.put(R.layout.view_transaction_item, 209);
    layoutIds.put(R.layout.view_transaction_title, 210);
    layoutIds.put(R.layout.view_video_highlight_thumbnail, 211);
    layoutIds.put(R.layout.view_video_loading_indicator, 212);
    layoutIds.put(R.layout.view_widget_ad_label_bottom, 213);
    layoutIds.put(R.layout.view_widget_ad_label_none, 214);
    layoutIds.put(R.layout.view_widget_ad_label_top, 215);
    layoutIds.put(R.layout.view_widget_at_bat, 216);
    layoutIds.put(R.layout.view_widget_at_bat_left_player, 217);
    layoutIds.put(R.layout.view_widget_at_bat_loading, 218);
    layoutIds.put(R.layout.view_widget_at_bat_player_stat, 219);
    layoutIds.put(R.layout.view_widget_at_bat_right_player, 220);
    layoutIds.put(R.layout.view_widget_at_bat_stat, 221);
    layoutIds.put(R.layout.view_widget_at_bat_stat_circle, 222);
    layoutIds.put(R.layout.view_widget_betting, 223);
    layoutIds.put(R.layout.view_widget_bio, 224);
    layoutIds.put(R.layout.view_widget_bio_info, 225);
    layoutIds.put(R.layout.view_widget_bio_loading, 226);
    layoutIds.put(R.layout.view_widget_comparative_stats, 227);
    layoutIds.put(R.layout.view_widget_comparative_stats_loading, 228);
    layoutIds.put(R.layout.view_widget_comparative_stats_loading_item, 229);
    layoutIds.put(R.layout.view_widget_game_flow, 230);
    layoutIds.put(R.layout.view_widget_game_flow_chart_item, 231);
    layoutIds.put(R.layout.view_widget_game_flow_legend, 232);
    layoutIds.put(R.layout.view_widget_game_flow_legend_item, 233);
    layoutIds.put(R.layout.view_widget_header, 234);
    layoutIds.put(R.layout.view_widget_horizontal_stat_list, 235);
    layoutIds.put(R.layout.view_widget_last_game_result, 236);
    layoutIds.put(R.layout.view_widget_last_game_result_loading, 237);
    layoutIds.put(R.layout.view_widget_last_games, 238);
    layoutIds.put(R.layout.view_widget_last_games_list_item, 239);
    layoutIds.put(R.layout.view_widget_last_games_list_item_loading, 240);
    layoutIds.put(R.layout.view_widget_last_games_loading, 241);
    layoutIds.put(R.layout.view_widget_leaders, 242);
    layoutIds.put(R.layout.view_widget_leaders_list_item, 243);
    layoutIds.put(R.layout.view_widget_leaders_list_item_loading, 244);
    layoutIds.put(R.layout.view_widget_leaders_loading, 245);
    layoutIds.put(R.layout.view_widget_list_item_navigation_button, 246);
    layoutIds.put(R.layout.view_widget_match_ups, 247);
    layoutIds.put(R.layout.view_widget_match_ups_header, 248);
    layoutIds.put(R.layout.view_widget_match_ups_loading, 249);
    layoutIds.put(R.layout.view_widget_match_ups_row, 250);
    layoutIds.put(R.layout.view_widget_match_ups_row_loading, 251);
    layoutIds.put(R.layout.view_widget_news, 252);
    layoutIds.put(R.layout.view_widget_news_list_item, 253);
    layoutIds.put(R.layout.view_widget_news_list_item_loading, 254);
    layoutIds.put(R.layout.view_widget_news_loading, 255);
    layoutIds.put(R.layout.view_widget_player_details, 256);
    layoutIds.put(R.layout.view_widget_player_details_loading, 257);
    layoutIds.put(R.layout.view_widget_player_double_text_list_item, 258);
    layoutIds.put(R.layout.view_widget_player_double_text_list_item_loading, 259);
    layoutIds.put(R.layout.view_widget_player_news_report, 260);
    layoutIds.put(R.layout.view_widget_player_news_report_body_list_item, 261);
    layoutIds.put(R.layout.view_widget_player_news_report_body_list_item_loading, 262);
    layoutIds.put(R.layout.view_widget_player_news_report_footer_list_item, 263);
    layoutIds.put(R.layout.view_widget_player_news_report_footer_list_item_loading, 264);
    layoutIds.put(R.layout.view_widget_player_news_report_header_list_item, 265);
    layoutIds.put(R.layout.view_widget_player_news_report_header_list_item_loading, 266);
    layoutIds.put(R.layout.view_widget_player_news_report_loading, 267);
    layoutIds.put(R.layout.view_widget_player_vertical_double_text_list, 268);
    layoutIds.put(R.layout.view_widget_player_vertical_double_text_list_loading, 269);
    layoutIds.put(R.layout.view_widget_podium, 270);
    layoutIds.put(R.layout.view_widget_podium_list_item, 271);
    layoutIds.put(R.layout.view_widget_podium_list_item_loading, 272);
    layoutIds.put(R.layout.view_widget_podium_loading, 273);
    layoutIds.put(R.layout.view_widget_race_leaders, 274);
    layoutIds.put(R.layout.view_widget_race_leaders_columns, 275);
    layoutIds.put(R.layout.view_widget_race_leaders_content, 276);
    layoutIds.put(R.layout.view_widget_race_leaders_content_loading, 277);
    layoutIds.put(R.layout.view_widget_race_leaders_list_item, 278);
    layoutIds.put(R.layout.view_widget_race_leaders_list_item_loading, 279);
    layoutIds.put(R.layout.view_widget_racing_standings, 280);
    layoutIds.put(R.layout.view_widget_schedule, 281);
    layoutIds.put(R.layout.view_widget_schedule_loading_main_game, 282);
    layoutIds.put(R.layout.view_widget_schedule_loading_other_game, 283);
    layoutIds.put(R.layout.view_widget_schedule_main_game, 284);
    layoutIds.put(R.layout.view_widget_schedule_other_game, 285);
    layoutIds.put(R.layout.view_widget_score_by_period, 286);
    layoutIds.put(R.layout.view_widget_score_by_period_loading, 287);
    layoutIds.put(R.layout.view_widget_scoring_summary, 288);
    layoutIds.put(R.layout.view_widget_scoring_summary_empty_period, 289);
    layoutIds.put(R.layout.view_widget_scoring_summary_loading, 290);
    layoutIds.put(R.layout.view_widget_scoring_summary_period_header, 291);
    layoutIds.put(R.layout.view_widget_scoring_summary_period_title, 292);
    layoutIds.put(R.layout.view_widget_scoring_summary_play, 293);
    layoutIds.put(R.layout.view_widget_season_match_ups, 294);
    layoutIds.put(R.layout.view_widget_season_match_ups_item, 295);
    layoutIds.put(R.layout.view_widget_season_match_ups_loading, 296);
    layoutIds.put(R.layout.view_widget_season_match_ups_loading_event, 297);
    layoutIds.put(R.layout.view_widget_season_stats_per_period, 298);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading, 299);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_bottom, 300);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_middle, 301);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_loading_team_top, 302);
    layoutIds.put(R.layout.view_widget_season_stats_per_period_team, 303);
    layoutIds.put(R.layout.view_widget_shots_chart, 304);
    layoutIds.put(R.layout.view_widget_shots_chart_count_double_text, 305);
    layoutIds.put(R.layout.view_widget_shots_chart_count_double_text_loading, 306);
    layoutIds.put(R.layout.view_widget_shots_chart_count_section, 307);
    layoutIds.put(R.layout.view_widget_shots_chart_count_section_loading, 308);
    layoutIds.put(R.layout.view_widget_shots_chart_item, 309);
    layoutIds.put(R.layout.view_widget_shots_chart_loading, 310);
    layoutIds.put(R.layout.view_widget_soccer_cards, 311);
    layoutIds.put(R.layout.view_widget_soccer_cards_item, 312);
    layoutIds.put(R.layout.view_widget_soccer_cards_item_loading, 313);
    layoutIds.put(R.layout.view_widget_soccer_cards_loading, 314);
    layoutIds.put(R.layout.view_widget_soccer_substitutions, 315);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_item, 316);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_item_loading, 317);
    layoutIds.put(R.layout.view_widget_soccer_substitutions_loading, 318);
    layoutIds.put(R.layout.view_widget_starting_grid, 319);
    layoutIds.put(R.layout.view_widget_starting_grid_list_item, 320);
    layoutIds.put(R.layout.view_widget_starting_grid_list_item_loading, 321);
    layoutIds.put(R.layout.view_widget_starting_grid_list_row_loading, 322);
    layoutIds.put(R.layout.view_widget_starting_grid_loading, 323);
    layoutIds.put(R.layout.view_widget_starting_grid_page, 324);
    layoutIds.put(R.layout.view_widget_starting_lineup, 325);
    layoutIds.put(R.layout.view_widget_starting_lineup_loading, 326);
    layoutIds.put(R.layout.view_widget_stats_table, 327);
    layoutIds.put(R.layout.view_widget_stats_table_loading, 328);
    layoutIds.put(R.layout.view_widget_team_leaders, 329);
    layoutIds.put(R.layout.view_widget_team_leaders_item, 330);
    layoutIds.put(R.layout.view_widget_team_leaders_left_player, 331);
    layoutIds.put(R.layout.view_widget_team_leaders_loading, 332);
    layoutIds.put(R.layout.view_widget_team_leaders_loading_stat, 333);
    layoutIds.put(R.layout.view_widget_team_leaders_right_player, 334);
    layoutIds.put(R.layout.view_widget_test, 335);
    layoutIds.put(R.layout.view_widget_track_info, 336);
    layoutIds.put(R.layout.view_widget_track_info_item, 337);
    layoutIds.put(R.layout.view_widget_track_info_item_divider, 338);
    layoutIds.put(R.layout.view_widget_track_info_loading, 339);
    layoutIds.put(R.layout.view_widget_vertical_list, 340);
    layoutIds.put(R.layout.view_widget_vmd_content, 341);
    layoutIds.put(R.layout.view_widget_win_probability, 342);
    layoutIds.put(R.layout.view_widget_win_probability_loading, 343);
    layoutIds.put(R.layout.view_widget_win_probability_team_details, 344);
    // This is the last entry, and its index (345) equals the capacity passed to the constructor
    // above. Keeping the highest index equal to the entry count is a quick check that no index was
    // skipped or reused. For example, after adding one layout, the table should end at 346 with a
    // capacity of 346.
    layoutIds.put(R.layout.view_win_probability_notable_play, 345);
  }

}
