package com.evtara.media.um.usecase.impl

/**
 * Screens the DTC login flow can route to after a token is obtained.
 */
enum class DTCLoginNextScreen {
    PLAN_SELECTION,
    GO_BACK,
    PLAN_LIST,
    CONSOLIDATION,
    DTC_LOGIN
}
