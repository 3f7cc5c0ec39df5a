package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.JasperLoadingTimeoutWarningViewModel
import ca.zenvazo.jasper.viewmodels.base.JasperTvLoadingOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * Loading overlay contract: spinner, TV remote actions, back button and the warning shown after
 * the loading timeout.
 */
interface JasperLoadingOverlayViewModel : ViewModel {
    val loadingIndicator: ViewModel
    val remoteAction: JasperViewModelTvAction<JasperTvLoadingOverlayRemoteAction>
    val backButton: ButtonViewModel
    val loadingTimeoutWarning: JasperLoadingTimeoutWarningViewModel
}
