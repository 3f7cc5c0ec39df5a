package ca.zenvazo.jasper.viewmodels.player.error

import ca.zenvazo.jasper.viewmodels.base.JasperTvErrorOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.player.buttons.JasperStyledButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Overlay shown for a player error; besides fixed buttons it exposes a dynamic buttonsList and a
 * TV remote action.
 */
interface JasperErrorOverlayViewModel : ViewModel {
    val title: LabelViewModel
    val buttonsContainer: ViewModel
    val icon: ImageViewModel
    val message: LabelViewModel
    val closeButton: ButtonViewModel
    val signInButton: ButtonViewModel
    val backButton: ButtonViewModel
    val buttonsList: Publisher<List<JasperStyledButtonViewModel>>
    val remoteAction: JasperViewModelTvAction<JasperTvErrorOverlayRemoteAction>
    val androidTvAccessibilityLabel: Publisher<String>
    /**
     * Exposed so the view can trigger a reload directly, outside the button view models.
     */
    val reloadPlayerAfterError: () -> Unit
}
