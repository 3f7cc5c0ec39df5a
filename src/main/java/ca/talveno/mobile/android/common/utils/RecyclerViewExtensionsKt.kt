package ca.talveno.mobile.android.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager

/**
 * Subscribe to [RecyclerView] scroll changes and automatically unsubscribe
 * on [LifecycleOwner.onDestroy]. The latter is especially helpful when
 * using the [RecyclerView] in a [Fragment] and you don't want to leak references
 * of the underlying view when scrolling or any other reference to the [Fragment].
 */
fun RecyclerView.addOnScrollListener(
    lifecycleOwner: LifecycleOwner,
    listener: (RecyclerView, Int, Int) -> Unit
) {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            listener.invoke(recyclerView, dx, dy)
        }
    }
    addOnScrollListener(scrollListener)
    // Removal is tied to the owner's destroy event; the listener stays active until then.
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            removeOnScrollListener(scrollListener)
            super.onDestroy(owner)
        }
    })
}

/**
 * Returns [RecyclerView.LayoutManager] as [StatsLayoutManager]. Otherwise `null`
 */
val RecyclerView.statsLayoutManager: StatsLayoutManager?
    get() = layoutManager as? StatsLayoutManager

fun RecyclerView.resetAdapter() {
    // Reassigning the same adapter makes the RecyclerView drop its views and rebind them.
    adapter = adapter
}
