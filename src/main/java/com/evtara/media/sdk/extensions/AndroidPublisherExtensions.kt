package com.evtara.media.sdk.extensions

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.dralanor.trikot.streams.reactive.asLiveData
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.streams.reactive.skip
import org.reactivestreams.Publisher

fun <T : Any> Publisher<T>.observe(
    activity: FragmentActivity,
    onChanged: (T) -> Unit
) {
    this.observe(activity, activity, onChanged)
}

fun <T : Any> Publisher<T>.observeFirst(
    activity: FragmentActivity,
    onChanged: (T) -> Unit
) {
    this.observeFirst(activity, activity, onChanged)
}

/**
 * Registration is posted to the UI thread, so it can run after this call has already returned.
 */
fun <T : Any> Publisher<T>.observe(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    onChanged: (T) -> Unit
) {
    activity.runOnUiThread {
        observeOnLifecycle(this, lifecycleOwner, onChanged)
    }
}

fun <T : Any> Publisher<T>.observeFirst(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    onChanged: (T) -> Unit
) {
    activity.runOnUiThread {
        observeFirstOnLifecycle(this, lifecycleOwner, onChanged)
    }
}

/**
 * Two separate subscriptions are made, one for the first value and one for everything after it. A
 * cold publisher may therefore produce its values twice.
 */
fun <T : Any> Publisher<T>.observe(
    lifecycleOwner: LifecycleOwner,
    onFirst: (T) -> Unit,
    onNext: (T) -> Unit
){
    // onFirst gets only the first emission, and the skip(1) stream sends every later one to
    // onNext.
    this.first().observe(lifecycleOwner) { notifyFirst(onFirst, it) }
    this.skip(1).observe(lifecycleOwner) { notifyNext(onNext, it) }
}

/**
 * Goes through LiveData, so delivery follows the owner's lifecycle.
 */
fun <T : Any> Publisher<T>.observeFirst(
    lifecycleOwner: LifecycleOwner,
    onChanged: (T) -> Unit
) {
    this.asLiveData().observeFirst(lifecycleOwner, onChanged)
}

private fun <T : Any> observeOnLifecycle(
    publisher: Publisher<T>,
    owner: LifecycleOwner,
    function: (T) -> Unit
) {
    publisher.observe(owner, function)
}

private fun <T: Any> notifyFirst(function: (T) -> Unit, value: T) {
    function(value)
}

private fun <T: Any> notifyNext(function: (T) -> Unit, value: T) {
    function(value)
}

private fun <T : Any> observeFirstOnLifecycle(
    publisher: Publisher<T>,
    owner: LifecycleOwner,
    function: (T) -> Unit
) {
    publisher.observeFirst(owner, function)
}
