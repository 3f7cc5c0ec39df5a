package ca.talveno.mobile.android.common.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dralanor.trikot.viewmodels.ListItemViewModel

class DifferentContentItemCallback : DiffUtil.ItemCallback<ListItemViewModel>() {

    override fun areItemsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel) = oldItem.isTheSame(newItem)

    /**
     * Always false, so any item that matches by identity is still rebound on every list update.
     */
    override fun areContentsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel) = false

}
