package com.dralanor.trikot.viewmodels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.bindAction

/**
 * Shows list item view models through data binding layouts: layoutMapper gives each item's layout,
 * whose viewModelVariableId variable gets the item and lifecycleVariableId (when given) a
 * [LifecycleOwnerWrapper] of lifecycleOwner.
 */
open class ViewModelAdapter<T : ListItemViewModel>(
    private val viewModelVariableId: Int,
    private val lifecycleVariableId: Int?,
    protected val lifecycleOwner: LifecycleOwner,
    diffCallback: DiffUtil.ItemCallback<T>,
    private val layoutMapper: (T) -> Int
) : ListAdapter<T, ViewModelAdapter<T>.ViewHolder<out ViewDataBinding>>(diffCallback) {

    /**
     * Holders whose state follows lifecycleOwner. They are added on create and on attach, and
     * removed on recycle.
     */
    private val holders = mutableSetOf<ViewHolder<*>>()

    init {
        // Iterates over a copy, so a change to the set made during the updates cannot break the
        // loop.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, _ -> holders.toList().forEach { it.updateState() } })
    }

    /**
     * A row's view holder; also a LifecycleOwner that follows the adapter's lifecycleOwner while the row
     * is attached, stays CREATED while it is detached, and is destroyed (then begins anew) when recycled.
     */
    inner class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
        /**
         * Starts at CREATED, so observers of a new holder are registered but inactive until its
         * row is attached.
         */
        private var registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
        internal var isAttached = false
        override val lifecycle: Lifecycle get() = registry

        /** The row's binding, as the caller's binding class. */
        @Suppress("UNCHECKED_CAST")
        fun <T : ViewDataBinding> dataBinding(): T = binding as T

        internal fun updateState() {
            // A DESTROYED registry cannot move again; only recycle() replaces it.
            if (registry.currentState == Lifecycle.State.DESTROYED) return
            val outer = lifecycleOwner.lifecycle.currentState
            registry.currentState = when {
                outer == Lifecycle.State.DESTROYED -> Lifecycle.State.DESTROYED
                // An attached row follows the outer state but never drops below CREATED, e.g.
                // outer INITIALIZED gives CREATED and outer RESUMED gives RESUMED.
                isAttached -> maxOf(outer, Lifecycle.State.CREATED)
                else -> Lifecycle.State.CREATED
            }
        }

        internal fun recycle() {
            // Destroying the old registry stops everything the previous item observed. The fresh
            // one starts at CREATED and catches up from the attach state.
            registry.currentState = Lifecycle.State.DESTROYED
            registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }
            updateState()
        }
    }

    /** A position that holds no item (a row being removed has NO_POSITION) has the view type NO_POSITION. */
    override fun getItemViewType(position: Int): Int =
        currentList.getOrNull(position)?.let(layoutMapper) ?: RecyclerView.NO_POSITION

    /**
     * viewType is the layout id that layoutMapper returned in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> =
        ViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))
            .also { holders += it }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        // A tap on the row runs its item's action (a row's layout may bind only its parts, as a tab does).
        holder.binding.root.bindAction(getItem(position), LifecycleOwnerWrapper(lifecycleOwner))
        holder.binding.setVariable(viewModelVariableId, getItem(position))
        lifecycleVariableId?.let { holder.binding.setVariable(it, LifecycleOwnerWrapper(lifecycleOwner)) }
        // Binds at once, so the row shows its new item when it is measured rather than a frame
        // later.
        holder.binding.executePendingBindings()
    }

    override fun onViewAttachedToWindow(holder: ViewHolder<out ViewDataBinding>) {
        holder.isAttached = true
        // A recycled holder was removed from holders, so it is added back when it is shown again.
        holders += holder
        holder.updateState()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder<out ViewDataBinding>) {
        holder.isAttached = false
        holder.updateState()
    }

    override fun onViewRecycled(holder: ViewHolder<out ViewDataBinding>) {
        holder.recycle()
        holders -= holder
    }
}

/**
 * Diffs items with their own [ListItemViewModel.isTheSame] and [ListItemViewModel.haveTheSameContent].
 */
open class GenericViewModelDiffCallback<T : ListItemViewModel> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.isTheSame(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem.haveTheSameContent(newItem)
}

/**
 * Every item counts as new, so each list update rebinds all rows.
 */
class NoDiffCallback<T> : DiffUtil.ItemCallback<T & Any>() {
    /**
     * Returning false for identity as well makes DiffUtil treat every update as a removal of all
     * old rows and an insertion of all new ones.
     */
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false
}
