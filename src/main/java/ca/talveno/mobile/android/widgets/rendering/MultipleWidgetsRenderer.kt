package ca.talveno.mobile.android.widgets.rendering

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.FragmentWidgetsBinding
import ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodAnimationHelperDelegate
import ca.talveno.mobile.android.widgets.adapter.WidgetsAdapter
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.resInt
import com.dralanor.trikot.streams.reactive.observe

/**
 * Lays the widgets out in a staggered grid of R.integer.widgets_span_count columns, spaced by the
 * widgets margins, inside the fragment's widgets container.
 */
class MultipleWidgetsRenderer(private val lifecycleOwner: LifecycleOwner) : WidgetsRenderer {
    override fun setupWidgets(binding: FragmentWidgetsBinding, widgetsViewModel: WidgetsViewModel) {
        val container = binding.widgetsContainer
        val adapter = WidgetsAdapter(lifecycleOwner, SeasonStatsPerPeriodAnimationHelperDelegate(), true)
        val list = RecyclerView(container.context).apply {
            layoutManager = StaggeredGridLayoutManager(container.resInt(R.integer.widgets_span_count), StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(
                StaggeredOrGridItemDecoration(
                    spacing = container.resDimen(R.dimen.widgets_horizontal_margin),
                    includeHorizontalEdges = true,
                    includeVerticalEdges = true,
                    verticalSpacing = container.resDimen(R.dimen.widgets_vertical_margin)
                )
            )
            this.adapter = adapter
        }
        // Cleared first, so a repeated setup replaces the old list instead of stacking a second
        // one.
        container.removeAllViews()
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Each emitted list is handed whole to the adapter while lifecycleOwner is active.
        widgetsViewModel.widgets.elements.observe(lifecycleOwner) { adapter.submitList(it) }
    }
}
