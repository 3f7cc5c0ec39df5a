package com.dralanor.trikot.streams.reactive

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dralanor.trikot.streams.cancellable.CancellableManager
import org.reactivestreams.Publisher

/** A LiveData that is subscribed to the publisher while it has active observers. */
fun <T> Publisher<T>.asLiveData(): LiveData<T> = PublisherLiveData(this)

/** Calls observer on the main thread with each value while lifecycleOwner is at least started. */
fun <T> Publisher<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) {
    asLiveData().observe(lifecycleOwner) { observer(it) }
}

private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
    private var cancellableManager: CancellableManager? = null

    /**
     * Each activation starts a new subscription, so a value can be delivered again after the
     * LiveData becomes active again.
     */
    override fun onActive() {
        val manager = CancellableManager().also { cancellableManager = it }
        // setValue is only allowed on the main thread. postValue from other threads keeps only the
        // latest of values posted before the main thread runs.
        publisher.subscribe(manager, { if (Looper.myLooper() == Looper.getMainLooper()) value = it else postValue(it) })
    }

    /**
     * Upstream work stops while no observer is active.
     */
    override fun onInactive() {
        cancellableManager?.cancel()
        cancellableManager = null
    }
}
