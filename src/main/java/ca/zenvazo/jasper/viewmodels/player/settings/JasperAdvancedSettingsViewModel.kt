package ca.zenvazo.jasper.viewmodels.player.settings

import ca.zenvazo.jasper.viewmodels.extensions.JasperLabelButtonViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * isEmpty lets the caller hide the advanced settings section when it has nothing to show.
 */
interface JasperAdvancedSettingsViewModel : ViewModel {
    val debugOverlayButtonMobile: ButtonViewModel
    val debugOverlayButtonWeb: JasperLabelButtonViewModel

    val title: LabelViewModel
    val titleIcon: ImageViewModel
    val isDebugOverlayVisible: Publisher<Boolean>

    val isEmpty: Publisher<Boolean>
}
