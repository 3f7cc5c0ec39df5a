package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.api.model.JasperBreak

import com.dralanor.trikot.streams.reactive.promise.Promise
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Abstract base class for skip-breaks view models. `skipBreak()` takes the
 * current break once and hands it to the seek action, unless no break is active.
 */
abstract class JasperBaseSkipBreaksViewModel(
    private val currentBreak: Publisher<JasperBreak>,
    private val seekAction: (JasperBreak) -> Unit,
) : MutableViewModel() {

    /** Publisher that emits when the skip action is triggered. */
    abstract val skipAction: Publisher<ViewModelAction>

    /**
     * Reads only the latest break at call time, so a tap never keeps a subscription alive or seeks
     * twice for one press.
     */
    protected fun skipBreak() {
        Promise.from(currentBreak).onSuccess { jasperBreak ->
            if (jasperBreak != JasperBreak.inactive) {
                // The inactive sentinel is skipped so tapping outside a break never seeks.
                seekAction(jasperBreak)
            }
        }
    }
}
