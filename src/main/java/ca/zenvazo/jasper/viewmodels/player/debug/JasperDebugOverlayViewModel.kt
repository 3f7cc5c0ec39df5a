package ca.zenvazo.jasper.viewmodels.player.debug

import ca.zenvazo.jasper.viewmodels.base.JasperTvGenericRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

/**
 * Debug overlay shown as a list of items, with extra buttons and remote handling for TV platforms.
 */
interface JasperDebugOverlayViewModel : ListViewModel<ListItemViewModel> {
    val closeButton: ButtonViewModel
    val tvOSJasperVersionButton: ButtonViewModel
    val tvOSDeviceModelButton: ButtonViewModel

    /**
     * Receives generic TV remote actions while the overlay is displayed.
     */
    val remoteAction: JasperViewModelTvAction<JasperTvGenericRemoteAction>
}
