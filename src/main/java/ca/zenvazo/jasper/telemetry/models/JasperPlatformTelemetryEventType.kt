package ca.zenvazo.jasper.telemetry.models

/**
 * The resolved type lets a sink close out an earlier non-critical FairPlay error.
 */
enum class JasperPlatformTelemetryEventType : JasperTelemetryEventType {
    NON_CRITICAL_FAIRPLAY_ERROR,
    NON_CRITICAL_FAIRPLAY_ERROR_RESOLVED
}
