package ca.talveno.mobile.android.binding

import androidx.lifecycle.LifecycleOwner
import com.evtara.media.sdk.streams.AbstractProcessor
import com.dralanor.trikot.streams.reactive.processors.ProcessorSubscription
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Publisher that creates a [CancellableLifecycleOwner] that is [CancellableLifecycleOwner.cancel]
 * on cancellation. It also cancels the previous lifecycle when a new item is emitted.
 */
class WithChildLifecycleProcessor<T>(parentPublisher: Publisher<T>) :
    AbstractProcessor<T, Pair<LifecycleOwner, T>>(parentPublisher) {

    override fun createSubscription(subscriber: Subscriber<in Pair<LifecycleOwner, T>>) =
        WithChildLifecycleSubscription<T>(subscriber)

    class WithChildLifecycleSubscription<T>(subscriber: Subscriber<in Pair<LifecycleOwner, T>>) :
        ProcessorSubscription<T, Pair<LifecycleOwner, T>>(subscriber) {

        private var childLifecycle: CancellableLifecycleOwner? = null

        // The child lifecycle is cancelled together with the subscription so nothing tied to it
        // outlives the stream.
        override fun onCancel(s: Subscription) {
            super.onCancel(s)
            childLifecycle?.cancel()
            childLifecycle = null
        }

        override fun onNext(t: T, subscriber: Subscriber<in Pair<LifecycleOwner, T>>) {
            // The previous child lifecycle is cancelled before the new one is handed out, so at
            // most one stays active per subscription.
            childLifecycle?.cancel()
            val newLifecycle = CancellableLifecycleOwner()
            childLifecycle = newLifecycle
            // Each item is paired with the lifecycle that stays valid until the next item arrives
            // or the subscription is cancelled.
            subscriber.onNext(newLifecycle to t)
        }
    }
}
