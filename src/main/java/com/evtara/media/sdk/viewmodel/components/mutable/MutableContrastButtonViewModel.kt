package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ContrastButtonViewModel
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import org.reactivestreams.Publisher

/**
 * Contrast button that defaults to non-light contrast.
 */
class MutableContrastButtonViewModel : MutableButtonViewModel(), ContrastButtonViewModel {
    override var lightContrast: Publisher<Boolean> = just(false)
}
