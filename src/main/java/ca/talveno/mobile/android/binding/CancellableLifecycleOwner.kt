package ca.talveno.mobile.android.binding

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.UIThreadDispatchQueue
import com.dralanor.trikot.streams.cancellable.Cancellable

class CancellableLifecycleOwner : LifecycleOwner, Cancellable {

    private val lifecycleRegistry = LifecycleRegistry(this)
    // The lifecycle is started on the UI thread as soon as the owner is created
    private val dispatchQueue = UIThreadDispatchQueue().also {
        it.dispatch { lifecycleRegistry.startLifecycle() }
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun cancel() {
        // Stop goes through the same UI queue as start, so it runs after start even when cancel
        // follows creation at once.
        dispatchQueue.dispatch {
            lifecycleRegistry.stopLifecycle()
        }
    }

    companion object {
        private fun LifecycleRegistry.startLifecycle() {
            // Events are sent in lifecycle order, so observers pass through CREATED before
            // STARTED.
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }

        private fun LifecycleRegistry.stopLifecycle() {
            // After ON_DESTROY the registry cannot be started again, so cancel is one-way.
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
    }
}
