package ca.talveno.mobile.android.common.adapter

import androidx.lifecycle.LifecycleOwner
import com.dralanor.trikot.viewmodels.adapter.LifecycleAdapter
import com.dralanor.trikot.viewmodels.adapter.NoDiffCallback

abstract class SettableRecyclerViewAdapter<T, VH : LifecycleAdapter.LifecycleViewHolder> protected constructor(
    lifecycleOwner: LifecycleOwner
) : LifecycleAdapter<T, VH>(lifecycleOwner, NoDiffCallback()) {

    private var items: List<T> = ArrayList()

    val data: List<T>
        get() = items

    open fun setData(data: List<T>) {
        // Copies the list, so later changes to the caller's list don't alter what the adapter
        // shows until setData is called again.
        items = data.toMutableList()
        notifyDataSetChanged()
    }

    fun clearData() {
        setData(emptyList())
    }

    override fun getItem(position: Int): T? {
        // Out-of-range positions, such as a stale position after the data shrinks, give null
        // instead of throwing.
        return if (position in 0 until itemCount) {
            data[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids follow position, not item identity, so they change when items are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
