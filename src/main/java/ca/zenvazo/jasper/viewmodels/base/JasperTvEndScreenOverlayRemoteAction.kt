package ca.zenvazo.jasper.viewmodels.base

/**
 * Only back is handled while the end screen overlay shows.
 */
enum class JasperTvEndScreenOverlayRemoteAction {
    BACK
}
