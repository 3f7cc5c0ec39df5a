package ca.zenvazo.jasper.telemetry.models

/**
 * Type enum for [JasperPlatformAdTelemetryEvent].
 */
enum class JasperPlatformAdTelemetryEventType : JasperTelemetryEventType {
    AD,
    AD_ERROR,
    /**
     * Shared with JasperPlatformAdNonCriticalTelemetryEvent, whose type field also uses this enum.
     */
    NON_CRITICAL_AD_ERROR;
}
