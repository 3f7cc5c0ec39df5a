package ca.zenvazo.jasper.player

/**
 * UNKNOWN is distinct from INVALID, so callers can tell an unchecked manifest from a failed one.
 */
enum class JasperManifestWebVTTValidationState {
    VALID,
    INVALID,
    NOT_REQUIRED,
    UNKNOWN
}
