package com.dralanor.trikot.viewmodels

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

object ListBinding {
    /**
     * Submits the list view model's elements to the RecyclerView's ListAdapter.
     */
    @JvmStatic
    @BindingAdapter("view_model", "lifecycleOwnerWrapper")
    fun bindList(view: RecyclerView, listViewModel: ListViewModel<*>?, lifecycleOwnerWrapper: LifecycleOwnerWrapper?) {
        view.bindViewModel(listViewModel, lifecycleOwnerWrapper)
        val cancellableManager = view.newBinding("list")
        // Without a lifecycle owner nothing is observed.
        val lifecycleOwner = view.lifecycleOwner(lifecycleOwnerWrapper) ?: return
        // Nothing happens for a null view model, or when the adapter is not a ListAdapter.
        listViewModel?.elements?.observe(lifecycleOwner, cancellableManager) { elements ->
            @Suppress("UNCHECKED_CAST")
            (view.adapter as? ListAdapter<ListItemViewModel, *>)?.submitList(elements)
        }
    }

    /**
     * As [bindList], with the view's own lifecycle owner.
     */
    @JvmStatic
    fun bind(view: RecyclerView, listViewModel: ListViewModel<*>?) = bindList(view, listViewModel, null)
}
