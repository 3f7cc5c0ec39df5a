package ca.zenvazo.jasper.viewmodels.player.upnext.progress

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Progress of the up next countdown as a float stream.
 */
interface ProgressViewModel : ViewModel {
    val progressPercentage: Publisher<Float>
}
