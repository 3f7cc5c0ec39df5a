package com.evtara.media.um.viewmodel.common

import com.dralanor.trikot.viewmodels.ButtonViewModel
import org.reactivestreams.Publisher

/**
 * Exposes a loading flag so the view can show progress on the button.
 */
interface UmLoadingButtonViewModel : ButtonViewModel {
    val loading: Publisher<Boolean>
}
