package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.SeekBarViewModel
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.PublishSubject
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import org.reactivestreams.Publisher

/**
 * Progress starts at 0 out of 100. Touch events have no initial value, while user progress replays
 * its latest value, 0 at first, to new subscribers.
 */
class MutableSeekBarViewModel : MutableViewModel(), SeekBarViewModel {
    override var maxProgress: Publisher<Int> = PropertyFactory.create(100)

    override var progress: Publisher<Int> = PropertyFactory.create(0)

    override val userIsTouching: PublishSubject<Boolean> = Publishers.publishSubject()

    override val userProgress: BehaviorSubject<Int> = Publishers.behaviorSubject(0)
}
