package ca.zenvazo.jasper.viewmodels.base

/**
 * BACK is the only key modelled for the up-next overlay.
 */
enum class JasperTvUpNextOverlayRemoteAction {
    BACK
}
