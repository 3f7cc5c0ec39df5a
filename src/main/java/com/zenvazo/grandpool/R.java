package com.zenvazo.grandpool;

public final class R {

	public static final class bool {
		public static int gp_is_tablet = 2131034127;
	}

	public static final class dimen {
		public static int gp_account_content_max_width = 2131166826;
		public static int gp_account_horizontal_padding = 2131166827;
		public static int gp_button_height = 2131166828;
		public static int gp_content_horizontal_padding = 2131166829;
		public static int gp_content_vertical_padding = 2131166830;
		public static int gp_spacing_big = 2131166831;
		public static int gp_spacing_huge = 2131166832;
		public static int gp_spacing_large = 2131166833;
		public static int gp_spacing_medium = 2131166834;
		public static int gp_spacing_small = 2131166835;
	}

	public static final class drawable {
		public static int gp_banner_close_button = 2131232038;
		public static int gp_ic_admin = 2131232039;
		public static int gp_ic_arrow_down = 2131232040;
		public static int gp_ic_arrow_up = 2131232041;
		public static int gp_ic_back_chevron = 2131232042;
		public static int gp_ic_brand_framed = 2131232043;
		public static int gp_ic_checkmark = 2131232044;
		public static int gp_ic_chevron = 2131232045;
		public static int gp_ic_clear_text_icon = 2131232046;
		public static int gp_ic_close = 2131232047;
		public static int gp_ic_create_group = 2131232048;
		public static int gp_ic_edit_icon = 2131232049;
		public static int gp_ic_email = 2131232050;
		public static int gp_ic_empty_injuries = 2131232051;
		public static int gp_ic_empty_standings = 2131232052;
		public static int gp_ic_error = 2131232053;
		public static int gp_ic_exchange = 2131232054;
		public static int gp_ic_fire_logo = 2131232055;
		public static int gp_ic_gp_logo = 2131232056;
		public static int gp_ic_group_lock = 2131232057;
		public static int gp_ic_group_member = 2131232058;
		public static int gp_ic_group_search = 2131232059;
		public static int gp_ic_headshot_placeholder = 2131232060;
		public static int gp_ic_ice_logo = 2131232061;
		public static int gp_ic_injured = 2131232062;
		public static int gp_ic_leaderboard = 2131232063;
		public static int gp_ic_lock_icon = 2131232064;
		public static int gp_ic_log_out = 2131232065;
		public static int gp_ic_more_horizontal = 2131232066;
		public static int gp_ic_next_arrow = 2131232067;
		public static int gp_ic_next_chevron = 2131232068;
		public static int gp_ic_no_search_result = 2131232069;
		public static int gp_ic_notification = 2131232070;
		public static int gp_ic_picker = 2131232071;
		public static int gp_ic_previous_arrow = 2131232072;
		public static int gp_ic_prize = 2131232073;
		public static int gp_ic_promotion = 2131232074;
		public static int gp_ic_rds_logo = 2131232075;
		public static int gp_ic_remove = 2131232076;
		public static int gp_ic_right_arrow = 2131232077;
		public static int gp_ic_rules = 2131232078;
		public static int gp_ic_search_add = 2131232079;
		public static int gp_ic_search_add_placeholder = 2131232080;
		public static int gp_ic_search_placeholder_icon = 2131232081;
		public static int gp_ic_tab_home = 2131232082;
		public static int gp_ic_tab_home_active = 2131232083;
		public static int gp_ic_tab_injuries = 2131232084;
		public static int gp_ic_tab_injuries_active = 2131232085;
		public static int gp_ic_tab_my_team = 2131232086;
		public static int gp_ic_tab_my_team_active = 2131232087;
		public static int gp_ic_tab_standings = 2131232088;
		public static int gp_ic_tab_standings_active = 2131232089;
		public static int gp_ic_tab_trades = 2131232090;
		public static int gp_ic_tab_trades_active = 2131232091;
		public static int gp_ic_trade_available_banner_icon = 2131232092;
		public static int gp_img_placeholder = 2131232093;
	}

	public static final class font {
		public static int frank_bold = 2131296260;
		public static int frank_regular = 2131296266;
	}

	public static final class raw {
		public static int gp_draft_expert_waiting_animation = 2131886093;
		public static int gp_draft_waiting_annimation = 2131886094;
	}

	public static final class string {
		public static int delete_group = 2131952282;
		public static int gp_wp_back_to_rds = 2131952283;
		public static int gp_wp_sign_in = 2131952284;
		public static int gp_wp_sign_up = 2131952285;
		public static int gp_wp_view_rules = 2131952286;
		public static int join_group = 2131952287;
		public static int leave_group = 2131952288;
	}
}
