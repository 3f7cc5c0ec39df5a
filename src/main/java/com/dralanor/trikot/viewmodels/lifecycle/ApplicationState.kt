package com.dralanor.trikot.viewmodels.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.reactive.BehaviorSubject
import com.dralanor.trikot.streams.reactive.Publishers
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

enum class ApplicationState { FOREGROUND, BACKGROUND }

/**
 * Publishes whether the app is in the foreground, from the process lifecycle (started or not).
 */
class ApplicationStatePublisher : Publisher<ApplicationState> {
    /**
     * Created with no initial value, so subscribers get nothing until the first lifecycle event.
     */
    private val state: BehaviorSubject<ApplicationState> = Publishers.behaviorSubject()

    init {
        // addObserver must be called on the main thread, so registration is posted there. On
        // registration the observer catches up to the current state, so an app that has already
        // started publishes FOREGROUND.
        UIThreadDispatchQueue().dispatch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    state.value = ApplicationState.FOREGROUND
                }

                override fun onStop(owner: LifecycleOwner) {
                    state.value = ApplicationState.BACKGROUND
                }
            })
        }
    }

    /**
     * Subscribers are handed to the subject itself.
     */
    override fun subscribe(subscriber: Subscriber<in ApplicationState>) = state.subscribe(subscriber)
}
