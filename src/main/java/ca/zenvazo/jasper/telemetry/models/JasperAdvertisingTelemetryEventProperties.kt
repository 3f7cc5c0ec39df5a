package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.ad.JasperAdContent

/**
 * Jasper telemetry event for when ad information is available
 * @property debugMessage A descriptive debug message for the event
 * @property adContent The ad media that triggered the dispatched ad event
 * @property relatedContentMetadata Metadata of the content the ad relates to
 */
data class JasperAdvertisingTelemetryEventProperties(
    override val debugMessage: String,
    val adContent: JasperAdContent,
    val relatedContentMetadata: JasperContentMetadata
) : JasperTelemetryEventProperties
