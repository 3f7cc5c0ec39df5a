package ca.zenvazo.jasper.viewmodels.player

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

interface JasperPlayerTvOSAdOverlayViewModel : ViewModel {
    val adBreakRemainingTimeLabel: LabelViewModel
    val adBreakCounterLabel: LabelViewModel
    /**
     * The play/pause action is tied to the remote rather than an on-screen button, so this overlay
     * exposes no play/pause button.
     */
    val onRemotePlayPauseAction: ViewModelAction
    val accessibilityContainer: ViewModel
}
