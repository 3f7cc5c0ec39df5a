package ca.zenvazo.jasper.viewmodels.base

/**
 * Remote action for Seekbar.
 */
sealed class JasperTvSeekbarRemoteAction {
    /**
     * Unlike the main remote actions, none of these carry overlay state, so each key is a single
     * shared object.
     */
    data object BACK: JasperTvSeekbarRemoteAction()
    data object LEFT: JasperTvSeekbarRemoteAction()
    data object REWIND: JasperTvSeekbarRemoteAction()
    data object SELECT: JasperTvSeekbarRemoteAction()
    /**
     * CLICK is kept apart from SELECT, so the two can be handled differently.
     */
    data object CLICK: JasperTvSeekbarRemoteAction()
    data object PLAY: JasperTvSeekbarRemoteAction()
    data object PAUSE: JasperTvSeekbarRemoteAction()
    data object PLAY_PAUSE: JasperTvSeekbarRemoteAction()
    data object SKIP_BACKWARD: JasperTvSeekbarRemoteAction()
    data object SKIP_FORWARD: JasperTvSeekbarRemoteAction()

    data object UP: JasperTvSeekbarRemoteAction()
    data object DOWN: JasperTvSeekbarRemoteAction()
    data object RIGHT: JasperTvSeekbarRemoteAction()
    data object FORWARD: JasperTvSeekbarRemoteAction()
}
