package ca.zenvazo.jasper.telemetry.dispatchers

/**
 * inProgress defaults to false, so a segment is taken as not yet running unless stated.
 */
data class AdSegmentProgress(
    val adSegment: JasperAdSegment,
    val inProgress: Boolean = false,
)
