package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import org.reactivestreams.Publisher

/**
 * lightContrast emits whether the button should use its light-contrast look.
 */
interface ContrastButtonViewModel : ButtonViewModel {
    val lightContrast: Publisher<Boolean>
}
