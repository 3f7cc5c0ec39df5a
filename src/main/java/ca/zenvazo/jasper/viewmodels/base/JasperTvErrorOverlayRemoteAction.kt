package ca.zenvazo.jasper.viewmodels.base

/**
 * Sealed, so a when over these actions must cover every direction, back and select.
 */
sealed class JasperTvErrorOverlayRemoteAction {
    data object BACK : JasperTvErrorOverlayRemoteAction()
    data object UP : JasperTvErrorOverlayRemoteAction()
    data object SELECT : JasperTvErrorOverlayRemoteAction()
    data object DOWN : JasperTvErrorOverlayRemoteAction()
    data object LEFT : JasperTvErrorOverlayRemoteAction()
    data object RIGHT : JasperTvErrorOverlayRemoteAction()
}
