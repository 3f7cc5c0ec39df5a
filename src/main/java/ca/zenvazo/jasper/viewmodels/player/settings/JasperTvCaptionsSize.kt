package ca.zenvazo.jasper.viewmodels.player.settings

/**
 * Caption size choices, declared from smallest to largest.
 */
enum class JasperTvCaptionsSize {
    X_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    X_LARGE
}
