package com.evtara.media.um.common

import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * Progress emits the values passed to setProgressValue.
 */
interface UmProgressViewModel: ViewModel {
    val progress: Publisher<Int>
    fun setProgressValue(value: Int)
}
