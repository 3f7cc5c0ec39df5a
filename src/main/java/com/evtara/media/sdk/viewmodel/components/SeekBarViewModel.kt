package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * progress and maxProgress flow to the view. userProgress and userIsTouching are written back from
 * the view.
 */
interface SeekBarViewModel: ViewModel {
    val progress: Publisher<Int>
    val maxProgress: Publisher<Int>
    val userProgress: MutablePublisher<Int>
    val userIsTouching: MutablePublisher<Boolean>
}
