/*
 * Builds a one-item adapter with no-op binding, registers a range-change action that itself
 * notifies the same adapter, fires one change and counts how many times the action ran.
 */
package ca.talveno.mobile.android.extensions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdapterExtensionsTest {

    /** An action that changes the adapter again runs once: the observer is gone before it runs. */
    @Test
    fun aRangeChangeActionThatNotifiesAgainRunsOnce() {
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 1
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(RuntimeEnvironment.getApplication())) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        var runs = 0
        // If the action still received changes, the nested notify inside it would raise runs past
        // 1.
        adapter.doOnItemRangeChanged {
            runs++
            adapter.notifyItemChanged(0)
        }
        adapter.notifyItemChanged(0)
        assertEquals(1, runs)
    }
}
