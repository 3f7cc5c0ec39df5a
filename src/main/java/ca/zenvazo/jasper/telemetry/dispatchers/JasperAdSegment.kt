package ca.zenvazo.jasper.telemetry.dispatchers

import kotlin.time.Duration

data class JasperAdSegment(
    val index: Int,
    val title: String,
    val startPosition: Duration,
    val endPosition: Duration,
) {

    /**
     * Negative when endPosition precedes startPosition; no ordering is enforced here.
     */
    val totalDuration: Duration
        get() = endPosition - startPosition

    val totalDurationInMs: Long
        get() = (endPosition - startPosition).inWholeMilliseconds
}
