package ca.zenvazo.jasper.viewmodels.base

/**
 * Superset of overlay actions, adding the play, pause and toggle media keys.
 */
sealed class JasperTvGenericRemoteAction {
    data object BACK : JasperTvGenericRemoteAction()
    data object UP : JasperTvGenericRemoteAction()
    data object SELECT : JasperTvGenericRemoteAction()
    data object DOWN : JasperTvGenericRemoteAction()
    data object LEFT : JasperTvGenericRemoteAction()
    data object RIGHT : JasperTvGenericRemoteAction()
    data object PLAY_PAUSE : JasperTvGenericRemoteAction()
    data object PLAY : JasperTvGenericRemoteAction()
    data object PAUSE : JasperTvGenericRemoteAction()
}
