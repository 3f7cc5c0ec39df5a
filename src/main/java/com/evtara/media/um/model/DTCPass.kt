package com.evtara.media.um.model

/**
 * The kind of direct-to-consumer pass a subscription gives.
 */
enum class DTCPass {
    NONE,
    UNKNOWN,
    DAY,
    MONTH_RECURRING,
    SIX_MONTH_RECURRING,
    INFINITE
}
