package ca.zenvazo.jasper.telemetry.dispatchers

/**
 * Wraps a single threshold.
 */
data class JasperMilestone(
    val threshold: JasperMilestoneThreshold
)
