package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.InputTextViewModel
import org.reactivestreams.Publisher

/**
 * Emits the error state of the input over time.
 */
interface StatefulInputTextViewModel: InputTextViewModel {
    fun isError(): Publisher<Boolean>
}
