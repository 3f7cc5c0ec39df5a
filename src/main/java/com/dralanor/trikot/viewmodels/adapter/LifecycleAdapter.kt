package com.dralanor.trikot.viewmodels.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter whose view holders are lifecycle owners: a bound holder follows the adapter's
 * lifecycleOwner, and is destroyed when recycled, which stops what it observed.
 */
abstract class LifecycleAdapter<T, VH : LifecycleAdapter.LifecycleViewHolder>(
    private val lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<T & Any>
) : ListAdapter<T, VH>(diffCallback) {

    open class LifecycleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), LifecycleOwner {
        /**
         * This is a var because a DESTROYED registry can never move again, so rebinding after a
         * recycle has to replace it.
         */
        private var registry = LifecycleRegistry(this)
        private var parent: LifecycleOwner? = null
        /**
         * Forwards every parent event, so the holder's state tracks the parent's while the two are
         * bound.
         */
        private val parentObserver = LifecycleEventObserver { _, event -> registry.handleLifecycleEvent(event) }

        override val lifecycle: Lifecycle get() = registry

        /** Called when the holder's view leaves the window. */
        open fun onDetach() {}

        internal fun bindLifecycle(parentOwner: LifecycleOwner) {
            // Binding to the same parent again is a no-op, which keeps the observer from being
            // added twice.
            if (parent === parentOwner) return
            unbindLifecycle()
            if (registry.currentState == Lifecycle.State.DESTROYED) registry = LifecycleRegistry(this)
            parent = parentOwner
            // addObserver replays the events up to the parent's current state, so the holder
            // catches up at once, e.g. to RESUMED.
            parentOwner.lifecycle.addObserver(parentObserver)
        }

        internal fun unbindLifecycle() {
            val parentOwner = parent ?: return
            parent = null
            parentOwner.lifecycle.removeObserver(parentObserver)
            // LifecycleRegistry refuses ON_DESTROY from INITIALIZED, so only a holder that reached
            // CREATED is destroyed.
            if (registry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindLifecycle(lifecycleOwner)
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        holder.unbindLifecycle()
    }
}
