package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel

import org.reactivestreams.Publisher

/**
 * The season picker is itself a list view model, with a close button added.
 */
interface JasperSeasonOverlayViewModel : ListViewModel<ListItemViewModel> {
    val closeButton: ButtonViewModel
    /**
     * Null when no season is selected.
     */
    val selectedSeasonId: Publisher<String?>
}
