package com.evtara.media.sdk.usecase.welcome

/**
 * Selected per screen by getWelcomeMode from the first missing entitlement, the token and the
 * force-linking flag.
 */
enum class AccountWelcomeMode {
    LOGGED_OUT_OFFER_MAIN_PLAN,
    LOGGED_OUT_OFFER_ADDITIONAL_PLAN,
    OFFER_MAIN_PLAN,
    DTC_OFFER_MAIN_PLAN_ONLY,
    DTC_OFFER_ADDITIONAL_PLAN,
    DTC_OFFER_ADDITIONAL_PLAN_ONLY,
    BDU_OFFER_ADDITIONAL_PLAN,
    BDU_REFRESH_TOKEN,
    BDU_FORCE_LINK_ACCOUNT,
}
