package com.evtara.media.um.dtc.login.portal

import kotlinx.serialization.Serializable

/**
 * Serializable so option lists can travel inside serialized navigation data.
 */
@Serializable
enum class DTCLoginPortalOptions {
    NAV_BACK_BUTTON,
    FORCE_PORTRAIT,
    BDU_LOGIN,
    PERSIST_TOKEN;

    companion object {
        /**
         * FORCE_PORTRAIT and BDU_LOGIN stay off unless a caller lists them explicitly.
         */
        fun default(): List<DTCLoginPortalOptions> = listOf(
            NAV_BACK_BUTTON,
            PERSIST_TOKEN,
        )
    }
}
