package ca.zenvazo.jasper.cast

/**
 * UNAVAILABLE, meaning there is no described-video track, is separate from INACTIVE, meaning a
 * track exists but is not selected.
 */
enum class JasperDescribedVideoState {
    ACTIVE,
    INACTIVE,
    UNAVAILABLE
}
