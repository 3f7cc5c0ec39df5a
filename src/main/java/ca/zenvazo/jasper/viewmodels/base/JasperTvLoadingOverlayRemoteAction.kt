package ca.zenvazo.jasper.viewmodels.base

/**
 * While loading, back is the only remote action offered.
 */
sealed class JasperTvLoadingOverlayRemoteAction {
    data object BACK : JasperTvLoadingOverlayRemoteAction()
}
