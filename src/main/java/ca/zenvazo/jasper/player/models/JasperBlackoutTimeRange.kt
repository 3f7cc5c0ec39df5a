package ca.zenvazo.jasper.player.models

import kotlinx.datetime.Instant

/**
 * Both bounds are nullable, so a range may be open at either end.
 */
data class JasperBlackoutTimeRange(
    val startTime: Instant? = null,
    val endTime: Instant? = null,
)
