package ca.zenvazo.jasper.cast

/**
 * UNAVAILABLE, meaning there are no captions, is separate from INACTIVE, meaning captions exist
 * but are off.
 */
enum class JasperClosedCaptionsState {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE
}
