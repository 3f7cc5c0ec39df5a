package ca.zenvazo.jasper.viewmodels.player.breaks

import com.dralanor.trikot.viewmodels.ViewModel

import org.reactivestreams.Publisher

/**
 * Skip-breaks UI for non-TV layouts: the button plus the message shown beside it.
 */
interface JasperSkipBreaksViewModel : ViewModel {
    val skipButton: JasperSkipBreaksButtonViewModel
    val skipMessage: Publisher<String>
}
