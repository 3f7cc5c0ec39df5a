package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.telemetry.dispatchers.JasperMilestone

/**
 * Jasper telemetry event for when a series of playback milestones have been reached
 * @property debugMessage A descriptive debug message for the event
 * @property contentMetadata Metadata from the dispatched milestone event
 * @property milestones The new milestones that have been reached
 */
data class JasperMilestoneTelemetryEventProperties(
    override val debugMessage: String,
    val contentMetadata: JasperContentMetadata,
    val milestones: List<JasperMilestone>
) : JasperTelemetryEventProperties
