package ca.zenvazo.jasper.viewmodels.cast.skip

import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Cast skip control; customHiddenPublisher drives whether it is reachable by accessibility.
 */
interface JasperCastSkipViewModel : ViewModel {

    val messageLabel: LabelViewModel
    val skipImage: ImageViewModel
    val customHiddenPublisher: Publisher<Boolean>
}
