package ca.zenvazo.jasper.viewmodels.player.upnext.progress

import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Progress starts at 0 until a publisher is assigned over it.
 */
class MutableProgressViewModel : MutableViewModel(), ProgressViewModel {
    override var progressPercentage: Publisher<Float> = PropertyFactory.create(0f)
}
