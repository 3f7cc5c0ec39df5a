package ca.zenvazo.jasper.viewmodels.player

import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * View model for the end screen on Jasper TV
 */
interface JasperTvEndScreenViewModel : ViewModel {
    /**
     * Remote key presses routed to the end screen overlay.
     */
    val remoteAction: JasperViewModelTvAction<JasperTvEndScreenOverlayRemoteAction>
    /**
     * Each button has its own tooltip label that follows it.
     */
    val backButton: ButtonViewModel
    val backButtonTooltip: LabelViewModel
    val replayButton: ButtonViewModel
    val replayButtonTooltip: LabelViewModel
    val backgroundImage: ImageViewModel
}
