package ca.zenvazo.jasper.telemetry.models

/**
 * Pause and banner ads each have an error, loaded and requested type.
 */
enum class JasperPlatformDisplayAdTelemetryEventType : JasperTelemetryEventType {
    PAUSE_AD_ERROR,
    PAUSE_AD_LOADED,
    PAUSE_AD_REQUESTED,
    BANNER_AD_ERROR,
    BANNER_AD_LOADED,
    BANNER_AD_REQUESTED
}
