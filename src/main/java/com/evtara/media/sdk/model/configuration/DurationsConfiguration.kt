package com.evtara.media.sdk.model.configuration

import com.evtara.media.configoverride.annotations.OverrideSerializer
import kotlinx.serialization.Serializable

/**
 * The private constructor limits instances to NotSet and Value.
 */
sealed class DurationsConfiguration private constructor() {

    /**
     * Marks durations as absent, which is distinct from a Value holding the defaults.
     */
    object NotSet : DurationsConfiguration()

    @OverrideSerializer
    @Serializable
    data class Value(
        val leaguesDrawerInstructionsDelayMs: Long? = DEFAULT_LEAGUE_DRAWER_INSTRUCTIONS_DELAY_MS,
        val gameStatusEventHeaderRefreshIntervalMs: Long? = DEFAULT_GAME_STATUS_EVENT_HEADER_REFRESH_INTERVAL_MS,
        val refreshPolicies: Map<String, RefreshPolicy>? = emptyMap(),
    ) : DurationsConfiguration(), java.io.Serializable

    companion object {
        /**
         * Two seconds, in milliseconds.
         */
        const val DEFAULT_LEAGUE_DRAWER_INSTRUCTIONS_DELAY_MS = 2000L
        /**
         * Thirty seconds, in milliseconds.
         */
        const val DEFAULT_GAME_STATUS_EVENT_HEADER_REFRESH_INTERVAL_MS = 30_000L
    }
}
