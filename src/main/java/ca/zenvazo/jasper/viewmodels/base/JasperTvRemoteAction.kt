package ca.zenvazo.jasper.viewmodels.base

/**
 * Sealed so a when over actions can be exhaustive; directional keys and BACK carry whether the
 * overlay was hidden when pressed, the other keys carry nothing.
 */
sealed class JasperTvRemoteAction {
    data object STOP: JasperTvRemoteAction()
    /**
     * The flag lets one key do different things depending on whether the overlay was shown when it
     * was pressed.
     */
    data class BACK(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data object FORWARD: JasperTvRemoteAction()
    data class LEFT(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data object REWIND: JasperTvRemoteAction()
    data object SELECT: JasperTvRemoteAction()
    data object PLAY: JasperTvRemoteAction()
    data object PAUSE: JasperTvRemoteAction()
    data object PLAY_PAUSE: JasperTvRemoteAction()
    data object SKIP_BACKWARD: JasperTvRemoteAction()
    data object SKIP_FORWARD: JasperTvRemoteAction()

    // Nav Arrows
    data class UP(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class DOWN(val isOverlayHidden: Boolean): JasperTvRemoteAction()
    data class RIGHT(val isOverlayHidden: Boolean): JasperTvRemoteAction()
}
