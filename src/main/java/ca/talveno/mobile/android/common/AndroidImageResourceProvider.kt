package ca.talveno.mobile.android.common

import android.content.Context

import ca.talveno.mobile.android.R

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.resource.TrikotImageResource
import com.dralanor.trikot.viewmodels.resources.ImageViewModelResourceProvider

class AndroidImageResourceProvider : ImageViewModelResourceProvider {

    /**
     * The map is built once per provider instance, when the instance is constructed, and keys
     * every ZenvaZoImageResources constant to a resource id, so a lookup by any constant of that
     * enum is never null.
     */
    private val resourceIdMap = run {
        // associateWith keeps the enum's declaration order as the map's key order; lookups do not
        // depend on that order.
        ZenvaZoImageResources.values().associateWith { imageResource ->
            when (imageResource) {
                ZenvaZoImageResources.WHITE_BACKGROUND -> R.drawable.white_background
                ZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_CHECK -> R.drawable.ic_password_checkbox_check
                ZenvaZoImageResources.PASSWORD_RULE_CHECKBOX_UNCHECK -> R.drawable.ic_password_checkbox_uncheck
                ZenvaZoImageResources.BELL_CIRCLED_ARROW -> R.drawable.ic_bell_circled_arrow
                ZenvaZoImageResources.BRAND_LOGO -> R.drawable.ic_brand_logo
                ZenvaZoImageResources.BRAND_WITH_TAGLINE_BLACK -> R.drawable.ic_brand_with_tagline_black
                ZenvaZoImageResources.TSN_PLUS_WITH_TAGLINE_BLACK -> R.drawable.ic_tsn_plus_with_tagline_black
                ZenvaZoImageResources.BRAND_WITH_TAGLINE_WHITE -> R.drawable.ic_brand_with_tagline_white
                // BACK and DISMISS share one drawable, so changing ic_arrow_back changes both.
                ZenvaZoImageResources.BACK -> R.drawable.ic_arrow_back
                ZenvaZoImageResources.DISMISS -> R.drawable.ic_arrow_back
                ZenvaZoImageResources.CLOSE -> R.drawable.ic_round_close
                ZenvaZoImageResources.CLOSE_SQUARE -> R.drawable.ic_close_square
                ZenvaZoImageResources.CLOSE_WHITE -> R.drawable.ic_close
                ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_BLACK -> R.drawable.launch_screen_logo_red_black
                ZenvaZoImageResources.BRAND_LOGO_RED_WITH_TAGLINE_WHITE -> R.drawable.launch_screen_logo_red_white
                ZenvaZoImageResources.BRAND_LOGO_WHITE_WITH_TAGLINE_WHITE -> R.drawable.launch_screen_logo_white
                ZenvaZoImageResources.AUDIO_ICON -> R.drawable.ico_audio_large
                ZenvaZoImageResources.VIDEO_PLAY_ICON -> R.drawable.ic_play_transparent
                ZenvaZoImageResources.VIDEO_DARK_PLAY_ICON -> R.drawable.ic_play_dark
                ZenvaZoImageResources.VIDEO_LOCK_ICON -> R.drawable.ic_lock
                ZenvaZoImageResources.VIDEO_LOCK_ICON_WHITE -> R.drawable.ic_lock_white
                ZenvaZoImageResources.MAGNIFYING_GLASS -> R.drawable.ic_search_grey_20dp
                // BRAND_NAV_BAR_LOGO and RDS_1_CHANNEL_LOGO reuse the same drawable as BRAND_LOGO,
                // so editing ic_brand_logo affects all three.
                ZenvaZoImageResources.BRAND_NAV_BAR_LOGO -> R.drawable.ic_brand_logo
                ZenvaZoImageResources.RDS_1_CHANNEL_LOGO -> R.drawable.ic_brand_logo
                ZenvaZoImageResources.RDS_2_CHANNEL_LOGO -> R.drawable.ic_rds_2_channel_logo
                ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO -> R.drawable.ic_rds_info_channel_logo
                ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL -> R.drawable.brand_image_placeholder
                ZenvaZoImageResources.BRAND_FALLBACK_SMALL_THUMBNAIL -> R.drawable.brand_small_image_placeholder
                ZenvaZoImageResources.EMAIL_ICON -> R.drawable.ic_baseline_mail_outline
                ZenvaZoImageResources.ERROR_ICON -> R.drawable.error_icon
                ZenvaZoImageResources.ADD_FAVOURITES -> R.drawable.ic_favourites_empty
                // This entry points at a raw resource rather than a drawable. Whatever consumes
                // the id must be able to handle an R.raw id; the Compose provider passes it to
                // AppCompatResources.getDrawable and painterResource like any other id.
                ZenvaZoImageResources.SWIPE_UP_INDICATOR -> R.raw.swipe_up
                ZenvaZoImageResources.FILTER -> R.drawable.ic_filter
                ZenvaZoImageResources.PLAYER_BACK -> R.drawable.ic_arrow_back_player
                ZenvaZoImageResources.PLAYER_PAUSE -> R.drawable.ic_video_player_pause
                ZenvaZoImageResources.PLAYER_PLAY -> R.drawable.ic_video_player_play
                ZenvaZoImageResources.CLOSED_CAPTIONS_ENABLED -> R.drawable.ic_video_player_closed_captions_enabled
                ZenvaZoImageResources.CLOSED_CAPTIONS_DISABLED -> R.drawable.ic_video_player_closed_captions_disabled
                ZenvaZoImageResources.LIVE_ICON_ACTIVE -> R.drawable.ic_video_player_live_icon_active
                ZenvaZoImageResources.LIVE_ICON_INACTIVE -> R.drawable.ic_video_player_live_icon_inactive
                ZenvaZoImageResources.LIVE_ICON_TAB -> R.drawable.ic_live_icon_tab
                ZenvaZoImageResources.BASEBALL_DIAMOND_ICON -> R.drawable.ic_baseball_diamond
                ZenvaZoImageResources.PLAYER_FULLSCREEN_ICON -> R.drawable.ic_video_player_fullscreen
                ZenvaZoImageResources.PLAYER_AUDIO_ICON -> R.drawable.ic_video_player_audio
                ZenvaZoImageResources.CALENDAR -> R.drawable.btn_calendar
                // RED_RIGHT_ARROW and WHITE_RIGHT_ARROW resolve to the same drawable.
                ZenvaZoImageResources.RED_RIGHT_ARROW -> R.drawable.red_arrow_ico
                ZenvaZoImageResources.WHITE_RIGHT_ARROW -> R.drawable.red_arrow_ico
                ZenvaZoImageResources.BLACK_RIGHT_ARROW -> R.drawable.ic_black_arrow_right
                ZenvaZoImageResources.FOOTBALL_ICON -> R.drawable.ic_football
                ZenvaZoImageResources.TENNIS_ICON -> R.drawable.ico_tennis_ball
                ZenvaZoImageResources.CHEVRON -> R.drawable.ic_chevron
                ZenvaZoImageResources.RETRY_ICON -> R.drawable.ic_retry
                // TEAM_PLACEHOLDER and GENERIC_PLACEHOLDER share one shape drawable, so restyling
                // it changes both placeholders.
                ZenvaZoImageResources.TEAM_PLACEHOLDER -> R.drawable.rounded_rectangle
                ZenvaZoImageResources.GENERIC_PLACEHOLDER -> R.drawable.rounded_rectangle
                ZenvaZoImageResources.IMMERSIVE_AR_BUTTON_LOCK_ICON -> R.drawable.ic_immersive_lock_icon
                ZenvaZoImageResources.SPORT_PLAYER_PLACEHOLDER -> R.drawable.sport_player_placeholder
                // This entry is another raw resource, with the same constraints on its consumer as
                // SWIPE_UP_INDICATOR.
                ZenvaZoImageResources.COLLAPSE_GRAY_ARROW -> R.raw.collapse_gray_arrow
                ZenvaZoImageResources.SCOREBOARD_REORDER_OPEN_IMAGE_BUTTON -> R.drawable.ic_scoreboard_reorder_open_image_button
                ZenvaZoImageResources.SCOREBOARD_REORDER_CLOSE_IMAGE_BUTTON -> R.drawable.ic_scoreboard_reorder_close_image_button
                ZenvaZoImageResources.SCOREBOARD_REORDER_DRAG_ICON -> R.drawable.ic_scoreboard_reorder_drag_icon
                // FAVORITES_STAR_ICON and FAVORITES_STAR_ICON_ACTIVE both use the filled star,
                // while the inactive state uses the empty one.
                ZenvaZoImageResources.FAVORITES_STAR_ICON -> R.drawable.ic_favourites_star_filled
                ZenvaZoImageResources.FAVORITES_STAR_ICON_INACTIVE -> R.drawable.ic_favourites_star_empty
                ZenvaZoImageResources.FAVORITES_STAR_ICON_ACTIVE -> R.drawable.ic_favourites_star_filled
                ZenvaZoImageResources.ARROW_UP -> R.drawable.triangle_up
                ZenvaZoImageResources.ARROW_DOWN -> R.drawable.triangle_down
                ZenvaZoImageResources.ARROW_RIGHT -> R.drawable.triangle_right
                ZenvaZoImageResources.SEARCH_CANCEL -> R.drawable.search_cancel
                ZenvaZoImageResources.BET_SLIP_PAGE_TITLE -> R.drawable.bet_slip_page_logo
                ZenvaZoImageResources.BETTING_SINGLE_ARROW_UP -> R.drawable.betting_single_arrow_up
                ZenvaZoImageResources.BETTING_SINGLE_ARROW_DOWN -> R.drawable.betting_single_arrow_down
                ZenvaZoImageResources.BETTING_CIRCLED_ARROW_UP -> R.drawable.ic_betting_circled_arrow_up
                ZenvaZoImageResources.BETTING_CIRCLED_ARROW_DOWN -> R.drawable.ic_betting_circled_arrow_down
                ZenvaZoImageResources.IAP_RADIO_CHECK -> R.drawable.iap_radio_check
                ZenvaZoImageResources.IAP_RADIO_UNCHECK -> R.drawable.iap_radio_uncheck
                ZenvaZoImageResources.EMPTY_INJURIES -> R.drawable.empty_injuries
                ZenvaZoImageResources.PODIUM_TROPHY -> R.drawable.ic_racing_trophy
                ZenvaZoImageResources.GREEN_ARROW_UP -> R.drawable.ic_green_arrow_up
                ZenvaZoImageResources.RED_ARROW_DOWN -> R.drawable.ic_red_arrow_down
                ZenvaZoImageResources.RACING_FLAG -> R.drawable.racing_flag
                ZenvaZoImageResources.TSN_PLUS_LOGO -> R.drawable.ic_tsnplus_logo
                ZenvaZoImageResources.TSN_PLUS_LOGO_DARK -> R.drawable.ic_tsnplus_logo_dark
                ZenvaZoImageResources.TSN_PLUS_LOGO_LIGHT -> R.drawable.ic_tsnplus_logo_light
                ZenvaZoImageResources.AR_GAME_STATUS_BACKGROUND -> R.drawable.bg_ar_game_status
                ZenvaZoImageResources.AR_GAME_HEADER_LOGO -> R.drawable.ic_ar_game_header_wc_logo
                ZenvaZoImageResources.SHOTS_CHART_SOCCER_BACKGROUND -> R.drawable.soccer_field
                ZenvaZoImageResources.SHOTS_CHART_SOCCER_GOAL -> R.drawable.soccer_ball
                ZenvaZoImageResources.SHOTS_CHART_SHOT -> R.drawable.soccer_shot
                ZenvaZoImageResources.SHOTS_CHART_SHOT_ON_GOAL -> R.drawable.soccer_shot_on_goal
                ZenvaZoImageResources.SUBSTITUTION_ARROWS -> R.drawable.ic_substitution_arrows
                ZenvaZoImageResources.YELLOW_CARD -> R.drawable.yellow_card
                ZenvaZoImageResources.RED_CARD -> R.drawable.red_card
                ZenvaZoImageResources.TIMELINE_SELECTION_CIRCLE -> R.drawable.timeline_selection_circle
                ZenvaZoImageResources.GAME_FLOW_SHOT_INDICATOR -> R.drawable.ring
                // The shot-on-goal indicator reuses the same drawable as SHOTS_CHART_SHOT_ON_GOAL.
                ZenvaZoImageResources.GAME_FLOW_SHOT_ON_GOAL_INDICATOR -> R.drawable.soccer_shot_on_goal
                ZenvaZoImageResources.BRAND_POSTER -> R.drawable.brand_generic_poster
                ZenvaZoImageResources.BRAND_VIDEO_PLACEHOLDER_16_9 -> R.drawable.brand_video_placeholder_16_9
                ZenvaZoImageResources.TSN_PLUS_TAG -> R.drawable.ic_tsnplus_tag
                ZenvaZoImageResources.TSN_TSN_PLUS_LOGO -> R.drawable.ic_tsn_tsnplus_logo
                ZenvaZoImageResources.TSN_TSN_PLUS_LOGO_LIGHT -> R.drawable.ic_tsn_tsnplus_logo_light
                ZenvaZoImageResources.LIVE_DOT_ICON -> R.drawable.ic_live_dot
                // WHISTLE shares its drawable with ERROR_ICON.
                ZenvaZoImageResources.WHISTLE -> R.drawable.error_icon
                ZenvaZoImageResources.TSN_1_CHANNEL_LOGO -> R.drawable.ic_tsn_1_channel_logo
                ZenvaZoImageResources.TSN_2_CHANNEL_LOGO -> R.drawable.ic_tsn_2_channel_logo
                ZenvaZoImageResources.TSN_3_CHANNEL_LOGO -> R.drawable.ic_tsn_3_channel_logo
                ZenvaZoImageResources.TSN_4_CHANNEL_LOGO -> R.drawable.ic_tsn_4_channel_logo
                ZenvaZoImageResources.TSN_5_CHANNEL_LOGO -> R.drawable.ic_tsn_5_channel_logo
                ZenvaZoImageResources.RDS_INFO_CHANNEL_LOGO_HORIZONTAL -> R.drawable.ic_rds_info_channel_logo_horizontal
                ZenvaZoImageResources.LIVE_PLAY_BUTTON -> R.drawable.ic_white_live_play_indicator
                ZenvaZoImageResources.GREY_LIVE_INDICATOR -> R.drawable.ic_grey_live_indicator
                ZenvaZoImageResources.BIG_GREEN_CHECK -> R.drawable.ic_big_green_check
                ZenvaZoImageResources.BIG_RED_FAILED_CHECK -> R.drawable.ic_big_red_failed_check
                ZenvaZoImageResources.YELLOW_EXCLAMATION_MARK -> R.drawable.ic_yellow_exclamation_mark
                ZenvaZoImageResources.EXCLAMATION_MARK -> R.drawable.ic_exclamation_mark
                ZenvaZoImageResources.FORMULA_ONE -> R.drawable.formula_one
                ZenvaZoImageResources.EMPTY_IAP_PLAN_ICON -> R.drawable.empty_iap_icon
                ZenvaZoImageResources.SOCCER_MISSED_SHOOTOUT -> R.drawable.ic_soccer_missed_shootout
                ZenvaZoImageResources.BET_SLIP_INFO_EMPTY_BACKGROUND -> R.drawable.ic_empty_bet_slip
                ZenvaZoImageResources.BET_SLIP_INFO_NUMBER_BACKGROUND -> R.drawable.bet_slip_number_background
                ZenvaZoImageResources.BET_SLIP_INFO_BIG_NUMBER_BACKGROUND -> R.drawable.bet_slip_big_number_background
                ZenvaZoImageResources.FAN_DUEL_LOGO -> R.drawable.ic_fanduel_logo
                ZenvaZoImageResources.COLLAPSE_RED_ARROW -> R.drawable.ic_collapse_red_arrow
                ZenvaZoImageResources.BET_SLIP_SETTINGS -> R.drawable.ic_betting_settings
                ZenvaZoImageResources.BET_SLIP_EMPTY -> R.drawable.ic_betting_empty
                ZenvaZoImageResources.BETTING_PROVIDER_HORIZONTAL -> R.drawable.ic_betting_provider_horizontal
                ZenvaZoImageResources.EXTERNAL_APP -> R.drawable.ic_external_app
                ZenvaZoImageResources.BET_SLIP_GARBAGE_ICON -> R.drawable.ic_bet_slip_garbage
                ZenvaZoImageResources.MULTIPLEX_SELECT_ICON -> R.drawable.ic_multiplex_select
                ZenvaZoImageResources.MULTIPLEX_DESELECT_ICON -> R.drawable.ic_multiplex_remove
                ZenvaZoImageResources.BETTING_WIN_CHECKMARK -> R.drawable.ic_betting_win_checkmark
                ZenvaZoImageResources.BETTING_DRAW -> R.drawable.ic_betting_draw
                ZenvaZoImageResources.MULTIPLEX_ICON -> R.drawable.multiplex_icon
                ZenvaZoImageResources.MULTIPLEX_WATCH_NOW_ICON -> R.drawable.multiplex_watch_now_icon
                ZenvaZoImageResources.MULTIPLEX_DRAWER_ERROR_ICON -> R.drawable.multiplex_drawer_retry
                ZenvaZoImageResources.FLAG_PLACEHOLDER -> R.drawable.placeholder_flag
                ZenvaZoImageResources.PRIVACY_ICON -> R.drawable.ic_privacy
                ZenvaZoImageResources.SCHEDULE_LOCK_ICON -> R.drawable.schedule_lock_icon
                ZenvaZoImageResources.DROPDOWN_ARROW -> R.drawable.ic_dropdown_arrow
                ZenvaZoImageResources.SEARCH_INITIAL_STATE_ICON -> R.drawable.ic_search_initial_state
                ZenvaZoImageResources.SEARCH_NO_RESULTS_ICON -> R.drawable.ic_search_no_results
                ZenvaZoImageResources.LOCAL_NOTIFICATIONS_ICON_ACTIVE -> R.drawable.ic_notifications_bell_filled
                ZenvaZoImageResources.LOCAL_NOTIFICATIONS_ICON_INACTIVE -> R.drawable.ic_notifications_bell_empty
            }
        }
    }

    /**
     * Returns null for TrikotImageResource.none, which means there is no image to show. Any other
     * resource is cast to ZenvaZoImageResources, so an image resource of a different type throws
     * ClassCastException instead of returning null.
     */
    override fun resourceIdFromResource(resource: TrikotImageResource, context: Context): Int? {
        return when (resource) {
            // The none check has to come before the cast, because none is not a
            // ZenvaZoImageResources and the cast would throw on it.
            TrikotImageResource.none -> null
            else -> resourceIdMap[resource as ZenvaZoImageResources]
        }
    }
}
