package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.ProgressViewModel
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

class MutableProgressViewModel: MutableViewModel(), ProgressViewModel {
    override var progress = Publishers.behaviorSubject(0)

    /**
     * Visible only while progress is strictly between 0 and 100. For example, 0 and 100 hide the
     * view and 50 shows it.
     */
    override var hidden = progress.map { it !in 1..99 }

    override fun setProgressValue(value: Int) {
        progress.value = value
    }
}
