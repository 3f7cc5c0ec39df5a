package ca.talveno.mobile.android.scoreboard

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DatesLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Set by the first completed layout and never reset, so later calls to postIfLayoutIncomplete
     * run right away.
     */
    private var layoutCompleted = false

    private fun runCallback(function: () -> Unit) {
        function.invoke()
    }

    private var onNextLayoutCallback: (() -> Unit)? = null

    var doOnNextLayoutCompletedWithChildren: (() -> Unit)?
        get() = onNextLayoutCallback
        set(value) {
            onNextLayoutCallback = value
        }

    /**
     * The one-shot callback fires only after a layout that produced children; an empty layout
     * keeps it waiting for the next pass.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        layoutCompleted = true
        if (childCount > 0) {
            onNextLayoutCallback?.invoke()
            // Cleared after it runs so it fires once per assignment.
            onNextLayoutCallback = null
        }
    }

    /**
     * Before the first completed layout, the callback is posted to the RecyclerView's message
     * queue instead of running inline.
     */
    fun postIfLayoutIncomplete(
        recyclerView: RecyclerView,
        onLayoutComplete: () -> Unit
    ) {
        if (layoutCompleted) {
            onLayoutComplete()
        } else {
            recyclerView.post {
                runCallback(onLayoutComplete)
            }
        }
    }
}
