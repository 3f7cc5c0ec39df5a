package ca.zenvazo.lib.vidi.player;

public final class R {
    public static final class attr {
        public static int playPauseStatePlaying=0x7f040900;
    }

    public static final class color {
        public static int bml_color_info_light_white=0x7f060700;
        public static int title_text=0x7f060701;
    }

    public static final class dimen {
        public static int bml_player_seekbar_padding=0x7f070900;
        public static int bml_player_zoom_captioning_padding=0x7f070901;
    }

    public static final class drawable {
        public static int blackout_en=0x7f080800;
        public static int blackout_fr=0x7f080801;
        public static int bml_player_control_back=0x7f080802;
        public static int bml_player_control_captioning=0x7f080803;
        public static int bml_player_control_captioning_fr=0x7f080804;
        public static int bml_player_control_enter_fullscreen=0x7f080805;
        public static int bml_player_control_episode_list=0x7f080806;
        public static int bml_player_control_exit_fullscreen=0x7f080807;
        public static int bml_player_control_fast_forward=0x7f080808;
        public static int bml_player_control_info=0x7f080809;
        public static int bml_player_control_info_episode_lock=0x7f08080a;
        public static int bml_player_control_live_indicator=0x7f08080b;
        public static int bml_player_control_play=0x7f08080d;
        public static int bml_player_control_play_pause=0x7f08080e;
        public static int bml_player_control_rewind=0x7f08080f;
        public static int bml_player_control_zoom=0x7f080810;
        public static int bml_player_cuepoint=0x7f080811;
        public static int bml_player_seekbar_bg=0x7f080812;
        public static int bml_player_seekbar_progressed_bg=0x7f080813;
        public static int bml_player_seekbar_thumb=0x7f080814;
        public static int bml_player_seekbar_thumb_portrait=0x7f080815;
    }

    public static final class id {
        public static int adsCastView=0x7f0a0d00;
        public static int bml_player_ad_duration=0x7f0a0d01;
        public static int bml_player_ad_id=0x7f0a0d02;
        public static int bml_player_ad_pod_index=0x7f0a0d03;
        public static int bml_player_control_ad_bottom_view=0x7f0a0d04;
        public static int bml_player_control_back=0x7f0a0d05;
        public static int bml_player_control_captioning=0x7f0a0d06;
        public static int bml_player_control_cast=0x7f0a0d07;
        public static int bml_player_control_channel_live=0x7f0a0d08;
        public static int bml_player_control_elapsed_time=0x7f0a0d09;
        public static int bml_player_control_episodes=0x7f0a0d0a;
        public static int bml_player_control_forward=0x7f0a0d0b;
        public static int bml_player_control_fullscreen=0x7f0a0d0c;
        public static int bml_player_control_info=0x7f0a0d0d;
        public static int bml_player_control_live_indicator=0x7f0a0d0e;
        public static int bml_player_control_option_stack=0x7f0a0d0f;
        public static int bml_player_control_play_pause=0x7f0a0d10;
        public static int bml_player_control_position=0x7f0a0d11;
        public static int bml_player_control_rack_view=0x7f0a0d12;
        public static int bml_player_control_remaining_time=0x7f0a0d13;
        public static int bml_player_control_rewind=0x7f0a0d14;
        public static int bml_player_control_skip_break=0x7f0a0d15;
        public static int bml_player_control_skip_break_text=0x7f0a0d16;
        public static int bml_player_control_time_bubble=0x7f0a0d17;
        public static int bml_player_control_up_next_dismiss_button=0x7f0a0d18;
        public static int bml_player_control_up_next_heading=0x7f0a0d19;
        public static int bml_player_control_upnext_desc=0x7f0a0d1a;
        public static int bml_player_control_upnext_layout=0x7f0a0d1b;
        public static int bml_player_control_upnext_play=0x7f0a0d1c;
        public static int bml_player_control_upnext_title=0x7f0a0d1d;
        public static int bml_player_control_zoom=0x7f0a0d1e;
        public static int bml_player_current_video_image=0x7f0a0d1f;
        public static int bml_player_developer_ad_event=0x7f0a0d20;
        public static int bml_player_developer_ad_roll=0x7f0a0d21;
        public static int bml_player_developer_bitrate=0x7f0a0d22;
        public static int bml_player_developer_content_event=0x7f0a0d23;
        public static int bml_player_developer_playing=0x7f0a0d24;
        public static int bml_player_event_layout=0x7f0a0d25;
        public static int bml_player_header_video_title=0x7f0a0d26;
        public static int bml_player_layout_buffer_progressbar=0x7f0a0d27;
        public static int bml_player_layout_buffering=0x7f0a0d28;
        public static int bml_player_loading_ad_id=0x7f0a0d29;
        public static int bml_player_text_current_video_title=0x7f0a0d2a;
        public static int bml_player_text_just_watched=0x7f0a0d2b;
        public static int bml_player_text_watch_again=0x7f0a0d2c;
        public static int bml_player_view_watch_again=0x7f0a0d2d;
        public static int bottomCastView=0x7f0a0d2e;
        public static int breaksCastView=0x7f0a0d2f;
        public static int cast_media_route_menu_item=0x7f0a0192;
        public static int close_button=0x7f0a022a;
        public static int container=0x7f0a02d0;
        public static int counter=0x7f0a0d33;
        public static int debug_text_view=0x7f0a0d34;
        public static int episode_authentication_error=0x7f0a0d35;
        public static int episode_name=0x7f0a0d36;
        public static int exo_subtitles=0x7f0a0d37;
        public static int expandedBackground=0x7f0a0d38;
        public static int expandedCC=0x7f0a0d39;
        public static int expandedCast=0x7f0a0d3a;
        public static int expandedCastView=0x7f0a0d3b;
        public static int expandedCastingTo=0x7f0a0d3c;
        public static int expandedCollapse=0x7f0a0d3d;
        public static int expandedElapsed=0x7f0a0d3e;
        public static int expandedFF=0x7f0a0d3f;
        public static int expandedPlayPause=0x7f0a0d40;
        public static int expandedRW=0x7f0a0d41;
        public static int expandedRemaining=0x7f0a0d42;
        public static int expandedSeekbar=0x7f0a0d43;
        public static int expandedSubTitle=0x7f0a0d44;
        public static int expandedThumbnail=0x7f0a0d45;
        public static int expandedTimeBubble=0x7f0a0d46;
        public static int expandedTitle=0x7f0a0d47;
        public static int expandedVolume=0x7f0a0d48;
        public static int header=0x7f0a046d;
        public static int info_container=0x7f0a0d4a;
        public static int info_recycler=0x7f0a0d4b;
        public static int miniBackground=0x7f0a0d4c;
        public static int miniCastView=0x7f0a0d4d;
        public static int miniController=0x7f0a0d4e;
        public static int miniLoadingIndicator=0x7f0a0d4f;
        public static int miniPlayPause=0x7f0a0d50;
        public static int miniProgressBarElapsed=0x7f0a0d51;
        public static int miniSubtitle=0x7f0a0d52;
        public static int miniThumbnail=0x7f0a0d53;
        public static int miniTitle=0x7f0a0d54;
        public static int now_playing_icon=0x7f0a0d55;
        public static int pauseAdViewPlaceholder=0x7f0a0d56;
        public static int player_stats_dropframes=0x7f0a0d57;
        public static int player_stats_health_chart=0x7f0a0d58;
        public static int player_stats_nw_chart=0x7f0a0d59;
        public static int player_stats_res=0x7f0a0d5a;
        public static int player_stats_size=0x7f0a0d5b;
        public static int player_stats_speed_chart=0x7f0a0d5c;
        public static int progressbar=0x7f0a0d5d;
        public static int skipBreakImage=0x7f0a0d5e;
        public static int skipBreakText=0x7f0a0d5f;
        public static int thumbnail=0x7f0a08dc;
        public static int title=0x7f0a08e9;
        public static int toolbar=0x7f0a0902;
        public static int upNextCastView=0x7f0a0d63;
        public static int upNextPlay=0x7f0a0d64;
        public static int upNextStop=0x7f0a0d65;
        public static int upNextSubTitle=0x7f0a0d66;
        public static int upNextText=0x7f0a0d67;
        public static int upNextTitle=0x7f0a0d68;
        public static int vidiCastPlayerView=0x7f0a0d69;
    }

    public static final class layout {
        public static int bml_player_cast_mini_controller=0x7f0d0a00;
        public static int bml_player_view_episode_item=0x7f0d0a01;
        public static int bmlib_cast_is_playing_layout=0x7f0d0a02;
        public static int bmlib_pause_ad_overlay=0x7f0d0a03;
        public static int bmlib_player_cast_controller_layout=0x7f0d0a04;
        public static int bmlib_player_cast_expanded_controller_view=0x7f0d0a05;
        public static int bmlib_player_cast_expanded_controller_view_land=0x7f0d0a06;
        public static int bmlib_player_cast_skip_break=0x7f0d0a07;
        public static int bmlib_player_cast_up_next=0x7f0d0a08;
        public static int bmlib_player_control_ad=0x7f0d0a09;
        public static int bmlib_player_control_ad_portrait=0x7f0d0a0a;
        public static int bmlib_player_control_live=0x7f0d0a0b;
        public static int bmlib_player_control_live_portrait=0x7f0d0a0c;
        public static int bmlib_player_control_vod=0x7f0d0a0d;
        public static int bmlib_player_control_vod_portrait=0x7f0d0a0e;
        public static int bmlib_player_developer_layer=0x7f0d0a0f;
        public static int bmlib_player_info_content_agvot_rating=0x7f0d0a10;
        public static int bmlib_player_info_content_broadcast_date=0x7f0d0a11;
        public static int bmlib_player_info_content_description=0x7f0d0a12;
        public static int bmlib_player_info_content_duration=0x7f0d0a13;
        public static int bmlib_player_info_content_header=0x7f0d0a14;
        public static int bmlib_player_info_content_qfr_rating=0x7f0d0a15;
        public static int bmlib_player_info_layer_view=0x7f0d0a16;
        public static int bmlib_player_loading_layer=0x7f0d0a17;
        public static int bmlib_player_replay_layer_view=0x7f0d0a18;
        public static int bmlib_vidi_cast_activity=0x7f0d0a19;
    }

    public static final class menu {
        public static int menu_cast_expanded=0x7f0f0001;
    }

    public static final class string {
        public static int bml_player_cast_casting_to=0x7f130602;
        public static int bml_player_control_Live_on=0x7f130605;
        public static int bml_player_control_live=0x7f130606;
        public static int bml_player_control_show_title=0x7f130607;
        public static int bml_player_developer_ad_duration=0x7f130609;
        public static int bml_player_developer_ad_event=0x7f13060a;
        public static int bml_player_developer_ad_id=0x7f13060b;
        public static int bml_player_developer_ad_pod_index=0x7f13060c;
        public static int bml_player_developer_ad_roll=0x7f13060d;
        public static int bml_player_developer_content_event=0x7f13060e;
        public static int bml_player_developer_loading_ad_id=0x7f13060f;
        public static int bml_player_developer_player_bitrate=0x7f130610;
        public static int bml_player_developer_player_update=0x7f130611;
        public static int bml_player_end_screen_just_watched=0x7f130612;
        public static int bml_player_end_screen_watch_again=0x7f130613;
        public static int bml_player_info_episode_authentication_error=0x7f130615;
        public static int bml_player_info_info_header=0x7f130616;
        public static int bml_player_loe_episode_title=0x7f130617;
        public static int bml_player_month_apr=0x7f130618;
        public static int bml_player_month_aug=0x7f130619;
        public static int bml_player_month_dec=0x7f13061a;
        public static int bml_player_month_feb=0x7f13061b;
        public static int bml_player_month_jan=0x7f13061c;
        public static int bml_player_month_jul=0x7f13061d;
        public static int bml_player_month_jun=0x7f13061e;
        public static int bml_player_month_mar=0x7f13061f;
        public static int bml_player_month_may=0x7f130620;
        public static int bml_player_month_nov=0x7f130621;
        public static int bml_player_month_oct=0x7f130622;
        public static int bml_player_month_sep=0x7f130623;
        public static int bml_player_skip_break=0x7f130624;
        public static int bml_player_upnext_desc=0x7f130625;
        public static int bml_player_upnext_header=0x7f130626;
        public static int intro=0x7f130629;
        public static int recap=0x7f13062a;
    }
}
