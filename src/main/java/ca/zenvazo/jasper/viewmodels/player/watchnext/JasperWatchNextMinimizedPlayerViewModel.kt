package ca.zenvazo.jasper.viewmodels.player.watchnext

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Minimized player shown during the watch-next overlay; the view observes fadeOutMinimizedPlayer
 * to fade it away.
 */
interface JasperWatchNextMinimizedPlayerViewModel : ViewModel {
    val fadeOutMinimizedPlayer: Publisher<Boolean>

    val backToVideoLabel: LabelViewModel
}
