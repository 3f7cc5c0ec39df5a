package ca.zenvazo.jasper.telemetry.listeners

/**
 * Two kinds of stream a session can be reported as: live or on demand.
 */
enum class JasperMParticleStreamType {
    LIVE,
    ON_DEMAND
}
