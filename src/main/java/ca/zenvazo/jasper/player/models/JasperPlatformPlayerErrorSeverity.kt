package ca.zenvazo.jasper.player.models

/**
 * Marks whether playback can continue after the error.
 */
enum class JasperPlatformPlayerErrorSeverity {
    CRITICAL,
    RECOVERABLE,
}
