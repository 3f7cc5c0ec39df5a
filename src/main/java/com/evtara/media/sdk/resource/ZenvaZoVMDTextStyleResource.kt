package com.evtara.media.sdk.resource

import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextStyleResource

/**
 * These are text-style keys for the declarative VMD viewmodels, kept apart from the
 * TextAppearanceResource keys used by the older viewmodels.
 */
enum class ZenvaZoVMDTextStyleResource : VMDTextStyleResource {
    DOWNGRADE_PLAN_EMPHASIS,
    IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_TITLE,
    IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_STATUS,
    IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_BILLING_CYCLE,
    IAP_MANAGE_PLAN_DETAILS_SUBSCRIPTION_PRICE,
    BDU_PROVIDER_SUBSCRIPTION_TITLE,
    BDU_PROVIDER_SUBSCRIPTION_STATUS,
    /**
     * The outcome styles are grouped by widget, for example PREVIOUS_MATCHUPS and
     * MOST_PROFITABLE_TEAM, so each widget can style results independently.
     */
    PREVIOUS_MATCHUPS_OVER,
    PREVIOUS_MATCHUPS_UNDER,
    PREVIOUS_MATCHUPS_PUSH,
    PREVIOUS_MATCHUPS_WIN,
    PREVIOUS_MATCHUPS_LOSS,
    MOST_PROFITABLE_TEAM_WIN,
    MOST_PROFITABLE_TEAM_LOSS,
    MOST_PROFITABLE_TEAM_DRAW,
}
