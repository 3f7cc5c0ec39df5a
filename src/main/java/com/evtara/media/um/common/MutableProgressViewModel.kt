package com.evtara.media.um.common

import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

class MutableProgressViewModel : MutableViewModel(), UmProgressViewModel {
    override var progress: MutablePublisher<Int> = Publishers.behaviorSubject(0)

    override var hidden: Publisher<Boolean> = progress.map {
        shouldHide(it)
    }

    override fun setProgressValue(value: Int) {
        progress.value = value
    }

    /**
     * Shown only while loading is in progress: 0 and 100 hide it, as do out-of-range values.
     */
    private fun shouldHide(progress: Int): Boolean = !(1..99).contains(progress)
}
