package ca.talveno.mobile.android.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * One-shot: the observer removes itself after the first range change, so the action runs at most
 * once per call.
 */
fun RecyclerView.Adapter<*>.doOnItemRangeChanged(action: () -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Unregistering before the action means an action that changes the adapter again does
            // not retrigger itself.
            unregisterAdapterDataObserver(this)
            action()
        }
    })
}

/**
 * Same one-shot rule as above, for the first insertion only.
 */
fun RecyclerView.Adapter<*>.doOnItemRangeInserted(action: () -> Unit) {
    registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            unregisterAdapterDataObserver(this)
            action()
        }
    })
}
