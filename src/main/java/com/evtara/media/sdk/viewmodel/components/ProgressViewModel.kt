package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * A progress bar ViewModel component.
 * Exposes the progress value and a setter for it.
 */
interface ProgressViewModel : ViewModel {
    /**
     * Emits the current progress value; no range is enforced here.
     */
    val progress: Publisher<Int>
    /**
     * Sets the value that progress emits.
     */
    fun setProgressValue(value: Int)
}
