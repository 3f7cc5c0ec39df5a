package ca.zenvazo.jasper.telemetry.models

import ca.zenvazo.jasper.telemetry.dispatchers.JasperAdSegment
import kotlin.time.Duration

/**
 * Jasper telemetry event for when an ad segment starts or completes
 * @property debugMessage A descriptive debug message for the event
 * @property adSegment The cue point that triggered the dispatched event
 * @property playheadPosition The starting position when the dispatched event occurred
 */
data class JasperAdSegmentTelemetryEventProperties(
    override val debugMessage: String,
    val adSegment: JasperAdSegment,
    val playheadPosition: Duration
) : JasperTelemetryEventProperties
