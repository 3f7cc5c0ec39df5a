package com.dralanor.trikot.viewmodels.factory

import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher

/**
 * Shortcuts over Publishers for building view model properties.
 */
object PropertyFactory {
    /**
     * A property holding value, that can be set again later.
     */
    fun <T> create(value: T): BehaviorSubject<T> = Publishers.behaviorSubject(value)

    /**
     * A property that never publishes: binders leave the view's own value in place.
     */
    fun <T> never(): Publisher<T> = Publishers.never()
}
