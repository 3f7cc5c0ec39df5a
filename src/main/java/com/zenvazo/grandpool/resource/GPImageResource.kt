package com.zenvazo.grandpool.resource

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageResource

/**
 * Keys that shared view models use to name images; GPImageResourceProvider turns each one into an
 * Android resource id.
 */
enum class GPImageResource: VMDImageResource {
    /**
     * Adding an entry here without a branch in GPImageResourceProvider stops the exhaustive when
     * there from compiling.
     */
    ERROR,
    TAB_HOME,
    TAB_STANDINGS,
    TAB_MY_TEAM,
    TAB_TRADES,
    TAB_INJURIES,
    TAB_HOME_ACTIVE,
    TAB_STANDINGS_ACTIVE,
    TAB_MY_TEAM_ACTIVE,
    TAB_TRADES_ACTIVE,
    TAB_INJURIES_ACTIVE,
    MORE,
    NOTIFICATION,
    PRIZE,
    RULES,
    PROMOTION,
    BRAND_FRAMED,
    LOG_OUT,
    FIRE,
    ICE,
    INJURED,
    BACK_CHEVRON,
    MAIN_BRAND_LOGO,
    MAIN_GP_LOGO,
    PICKER_ICON,
    EMAIL_ICON,
    CLOSE_BUTTON,
    PREVIOUS_ARROW,
    NEXT_ARROW,
    CHECK_MARK,
    EDIT_ICON,
    DRAFT_PROCESSING,
    EXCHANGE_ICON,
    CREATE_GROUP_ICON,
    SEARCH_GROUP_ICON,
    SEARCH_GROUP_PLACEHOLDER_ICON,
    ADMIN_ICON,
    CHEVRON,
    NEXT_CHEVRON,
    ARROW_UP,
    ARROW_DOWN,
    PERFORMER_PLACEHOLDER,
    TRADE_ARROW,
    LOCK_ICON,
    CLEAR_ICON,
    NO_SEARCH_RESULT_ICON,
    GROUP_LOCK_ICON,
    GROUP_MEMBER_ICON,
    SEARCH_ADD_ICON,
    SEARCH_ADD_PLACEHOLDER_ICON,
    REMOVE_ICON,
    LEADBOARD_ICON,
    IMAGE_PLACEHOLDER,
    EMPTY_INJURIES,
    EMPTY_STANDINGS,
    TRADE_AVAILABLE_BANNER_ICON,
    DRAFT_EXPERT_PROCESSING
}
