package ca.talveno.mobile.android.common.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lazily wraps the child iterator, so children are read at iteration time.
 */
val RecyclerView.LayoutManager.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = this@children.iterator()
    }

/**
 * Always false for layout managers that are not LinearLayoutManager.
 */
fun RecyclerView.LayoutManager.isItemPartiallyVisible(position: Int): Boolean {
    return (this as? LinearLayoutManager)?.let { layoutManager ->
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        position in firstVisibleItemPosition..lastVisibleItemPosition
    } ?: false
}

/**
 * Iterates attached child views only, in index order.
 */
operator fun RecyclerView.LayoutManager.iterator(): Iterator<View> = object :
    MutableIterator<View> {
    private var index = 0
    override fun hasNext(): Boolean = index < this@iterator.childCount

    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun remove() {
        // Steps the index back so the next call to next() does not skip the child that shifted
        // into the removed slot.
        removeViewAt(--index)
    }
}
