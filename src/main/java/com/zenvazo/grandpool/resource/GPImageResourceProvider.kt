package com.zenvazo.grandpool.resource

import android.content.Context

import com.zenvazo.grandpool.R
import com.dralanor.trikot.viewmodels.declarative.configuration.VMDImageProvider
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource
import com.dralanor.trikot.viewmodels.declarative.properties.VMDNoImageResource

class GPImageResourceProvider : VMDImageProvider {
    /**
     * Returns null for VMDNoImageResource and for any VMDImageResource that is not a
     * GPImageResource, so callers must treat null as "draw nothing".
     */
    override fun resourceIdForResource(resource: VMDImageResource, context: Context): Int? {
        return when (resource) {
            is VMDNoImageResource -> null
            is GPImageResource -> {
                // This inner when is exhaustive over GPImageResource with no else branch, so every
                // enum entry must map to exactly one id here.
                when (resource) {
                    GPImageResource.ERROR -> R.drawable.gp_ic_error
                    GPImageResource.TAB_HOME -> R.drawable.gp_ic_tab_home
                    GPImageResource.TAB_HOME_ACTIVE -> R.drawable.gp_ic_tab_home_active
                    GPImageResource.TAB_STANDINGS -> R.drawable.gp_ic_tab_standings
                    GPImageResource.TAB_STANDINGS_ACTIVE -> R.drawable.gp_ic_tab_standings_active
                    GPImageResource.TAB_MY_TEAM -> R.drawable.gp_ic_tab_my_team
                    GPImageResource.TAB_MY_TEAM_ACTIVE -> R.drawable.gp_ic_tab_my_team_active
                    GPImageResource.TAB_TRADES -> R.drawable.gp_ic_tab_trades
                    GPImageResource.TAB_TRADES_ACTIVE -> R.drawable.gp_ic_tab_trades_active
                    GPImageResource.TAB_INJURIES -> R.drawable.gp_ic_tab_injuries
                    GPImageResource.TAB_INJURIES_ACTIVE -> R.drawable.gp_ic_tab_injuries_active
                    GPImageResource.MORE -> R.drawable.gp_ic_more_horizontal
                    GPImageResource.NOTIFICATION -> R.drawable.gp_ic_notification
                    GPImageResource.PRIZE -> R.drawable.gp_ic_prize
                    GPImageResource.RULES -> R.drawable.gp_ic_rules
                    GPImageResource.PROMOTION -> R.drawable.gp_ic_promotion
                    GPImageResource.BRAND_FRAMED -> R.drawable.gp_ic_brand_framed
                    GPImageResource.LOG_OUT -> R.drawable.gp_ic_log_out
                    GPImageResource.FIRE -> R.drawable.gp_ic_fire_logo
                    GPImageResource.ICE -> R.drawable.gp_ic_ice_logo
                    GPImageResource.INJURED -> R.drawable.gp_ic_injured
                    GPImageResource.BACK_CHEVRON -> R.drawable.gp_ic_back_chevron
                    GPImageResource.NEXT_CHEVRON -> R.drawable.gp_ic_next_chevron
                    // MAIN_BRAND_LOGO maps to the gp_ic_rds_logo asset; swapping the brand means
                    // replacing this id only.
                    GPImageResource.MAIN_BRAND_LOGO -> R.drawable.gp_ic_rds_logo
                    GPImageResource.MAIN_GP_LOGO -> R.drawable.gp_ic_gp_logo
                    GPImageResource.PICKER_ICON -> R.drawable.gp_ic_picker
                    GPImageResource.EMAIL_ICON -> R.drawable.gp_ic_email
                    GPImageResource.CLOSE_BUTTON -> R.drawable.gp_ic_close
                    GPImageResource.PREVIOUS_ARROW -> R.drawable.gp_ic_previous_arrow
                    GPImageResource.NEXT_ARROW -> R.drawable.gp_ic_next_arrow
                    GPImageResource.CHECK_MARK -> R.drawable.gp_ic_checkmark
                    GPImageResource.EDIT_ICON -> R.drawable.gp_ic_edit_icon
                    // DRAFT_PROCESSING and DRAFT_EXPERT_PROCESSING return R.raw ids, not
                    // drawables; whoever shows them must load a raw animation file, since treating
                    // these ids as drawables fails.
                    GPImageResource.DRAFT_PROCESSING -> R.raw.gp_draft_waiting_annimation
                    GPImageResource.EXCHANGE_ICON -> R.drawable.gp_ic_exchange
                    GPImageResource.CREATE_GROUP_ICON -> R.drawable.gp_ic_create_group
                    GPImageResource.SEARCH_GROUP_ICON -> R.drawable.gp_ic_group_search
                    GPImageResource.SEARCH_GROUP_PLACEHOLDER_ICON -> R.drawable.gp_ic_search_placeholder_icon
                    GPImageResource.ADMIN_ICON -> R.drawable.gp_ic_admin
                    GPImageResource.CHEVRON -> R.drawable.gp_ic_chevron
                    GPImageResource.ARROW_DOWN -> R.drawable.gp_ic_arrow_down
                    GPImageResource.ARROW_UP -> R.drawable.gp_ic_arrow_up
                    GPImageResource.TRADE_ARROW -> R.drawable.gp_ic_right_arrow


                    GPImageResource.PERFORMER_PLACEHOLDER -> R.drawable.gp_ic_headshot_placeholder
                    GPImageResource.LOCK_ICON -> R.drawable.gp_ic_lock_icon
                    GPImageResource.CLEAR_ICON -> R.drawable.gp_ic_clear_text_icon
                    GPImageResource.NO_SEARCH_RESULT_ICON -> R.drawable.gp_ic_no_search_result
                    GPImageResource.GROUP_LOCK_ICON -> R.drawable.gp_ic_group_lock
                    GPImageResource.GROUP_MEMBER_ICON -> R.drawable.gp_ic_group_member
                    GPImageResource.SEARCH_ADD_ICON -> R.drawable.gp_ic_search_add
                    GPImageResource.SEARCH_ADD_PLACEHOLDER_ICON -> R.drawable.gp_ic_search_add_placeholder
                    GPImageResource.REMOVE_ICON -> R.drawable.gp_ic_remove
                    GPImageResource.LEADBOARD_ICON -> R.drawable.gp_ic_leaderboard
                    GPImageResource.IMAGE_PLACEHOLDER -> R.drawable.gp_img_placeholder
                    GPImageResource.EMPTY_STANDINGS -> R.drawable.gp_ic_empty_standings
                    GPImageResource.EMPTY_INJURIES -> R.drawable.gp_ic_empty_injuries
                    GPImageResource.TRADE_AVAILABLE_BANNER_ICON -> R.drawable.gp_ic_trade_available_banner_icon
                    GPImageResource.DRAFT_EXPERT_PROCESSING -> R.raw.gp_draft_expert_waiting_animation

                }
            }

            else -> null
        }
    }

}
