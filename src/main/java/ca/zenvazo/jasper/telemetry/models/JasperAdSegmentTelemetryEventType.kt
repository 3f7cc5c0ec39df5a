package ca.zenvazo.jasper.telemetry.models

/**
 * Jasper telemetry event types which provide information on ad segment playout
 */
enum class JasperAdSegmentTelemetryEventType : JasperTelemetryEventType {
    /**
     * Started and completed events both carry JasperAdSegmentTelemetryEventProperties with the
     * segment and playhead position.
     */
    AD_SEGMENT_STARTED,
    AD_SEGMENT_COMPLETED
}
