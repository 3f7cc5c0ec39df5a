package ca.zenvazo.jasper.viewmodels.player.episodes

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.ListViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Episode overlay contract; the episode list, season label and season overlay are exposed
 * together.
 */
interface JasperEpisodeOverlayViewModel : ViewModel {
    val episodeList: ListViewModel<ListItemViewModel>
    val currentSeasonLabel: LabelViewModel
    val closeButton: ButtonViewModel
    /**
     * Index of the playing content within the episode list, for scrolling to or highlighting it.
     */
    val currentContentIndex: Publisher<Int>
    /**
     * Nullable and mutable so the host can attach or detach itself after the view model is built.
     */
    var episodeOverlayNavigationDelegate: JasperEpisodeOverlayNavigationDelegate?
    val seasonOverlayViewModel: JasperSeasonOverlayViewModel
}
