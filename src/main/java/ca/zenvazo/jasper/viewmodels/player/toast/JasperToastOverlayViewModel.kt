package ca.zenvazo.jasper.viewmodels.player.toast

import ca.zenvazo.jasper.toast.JasperToastAutoHide
import ca.zenvazo.jasper.toast.JasperToastBackground
import ca.zenvazo.jasper.toast.JasperToastPosition
import ca.zenvazo.jasper.toast.JasperToastTextAlignment
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher


/**
 * This is the toast overlay's display contract. Each publisher follows the current toast value,
 * and nothing is emitted while no toast is set.
 */
public interface JasperToastOverlayViewModel : ViewModel {
    val message: LabelViewModel
    val closeButton: ButtonViewModel
    val autoHide: Publisher<JasperToastAutoHide>
    val position: Publisher<JasperToastPosition>
    val textAlignment: Publisher<JasperToastTextAlignment>
    val backgroundOpacity: Publisher<JasperToastBackground>
}
