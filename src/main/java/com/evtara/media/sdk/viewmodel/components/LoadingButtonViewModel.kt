package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import org.reactivestreams.Publisher

/**
 * A button whose loading state is exposed as a stream.
 */
interface LoadingButtonViewModel : ButtonViewModel {
    val loading: Publisher<Boolean>
}
