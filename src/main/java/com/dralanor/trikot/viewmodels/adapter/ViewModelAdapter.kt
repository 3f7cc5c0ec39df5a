package com.dralanor.trikot.viewmodels.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListItemViewModel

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

    inner class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int = layoutMapper(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        holder.binding.setVariable(viewModelVariableId, getItem(position))
        lifecycleVariableId?.let { holder.binding.setVariable(it, LifecycleOwnerWrapper(lifecycleOwner)) }
        holder.binding.executePendingBindings()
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
    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false

    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = false
}
