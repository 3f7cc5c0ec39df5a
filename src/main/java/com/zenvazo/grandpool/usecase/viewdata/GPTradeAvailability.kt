package com.zenvazo.grandpool.usecase.viewdata

import com.zenvazo.grandpool.model.GPPoolPeriod

/**
 * Only NotSet has no period; Available and Unavailable always carry a non-null one.
 */
sealed interface GPTradeAvailability {
    val period: GPPoolPeriod?

    data class Available(
        override val period: GPPoolPeriod,
    ) : GPTradeAvailability
    data class Unavailable(
        override val period: GPPoolPeriod,
    ) : GPTradeAvailability
    /**
     * NotSet overrides period as null, so callers must null-check before using it.
     */
    data object NotSet : GPTradeAvailability {
        override val period: GPPoolPeriod? = null
    }
}
