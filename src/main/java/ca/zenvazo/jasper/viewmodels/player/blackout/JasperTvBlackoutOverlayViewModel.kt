package ca.zenvazo.jasper.viewmodels.player.blackout

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

/**
 * Adds remote key handling for TV on top of the blackout overlay.
 */
interface JasperTvBlackoutOverlayViewModel : JasperBlackoutOverlayViewModel {
    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>
}
