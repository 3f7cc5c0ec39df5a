package ca.talveno.mobile.android.widgets.rendering

import android.view.ViewGroup
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.FragmentWidgetsBinding
import ca.talveno.mobile.android.databinding.ViewWidgetRacingStandingsBinding
import ca.talveno.mobile.android.databinding.ViewWidgetScoringSummaryBinding
import ca.talveno.mobile.android.databinding.ViewWidgetStatsTableBinding
import ca.talveno.mobile.android.widgets.SeasonStatsPerPeriodAnimationHelperDelegate
import ca.talveno.mobile.android.widgets.adapter.WidgetsAdapter
import com.evtara.media.sdk.viewmodel.widgets.WidgetsViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Shows the widgets one under the other, each expanded to fill the fragment so that its own list
 * scrolls, with the widget's vertical margin above and below it.
 */
class SingleWidgetRenderer(private val lifecycleOwner: LifecycleOwner) : WidgetsRenderer {
    override fun setupWidgets(binding: FragmentWidgetsBinding, widgetsViewModel: WidgetsViewModel) {
        val container = binding.widgetsContainer
        val adapter = WidgetsAdapter(lifecycleOwner, SeasonStatsPerPeriodAnimationHelperDelegate(), false)
        val list = RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        list.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val holder = list.getChildViewHolder(view) as? ViewModelAdapter<*>.ViewHolder<*> ?: return
                expandWidgetContainers(holder)
                val margin = getWidgetVerticalMargin(holder.binding)
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply { topMargin = margin; bottomMargin = margin }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        container.removeAllViews()
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        widgetsViewModel.widgets.elements.observe(lifecycleOwner) { adapter.submitList(it) }
    }
}

/**
 * Only the three widget bindings below are expanded; any other binding is left untouched. The same
 * holder is returned so the call can be chained.
 */
fun expandWidgetContainers(holder: ViewModelAdapter<*>.ViewHolder<*>): ViewModelAdapter<*>.ViewHolder<*> {
    holder.binding.apply {
        when (this) {
            is ViewWidgetScoringSummaryBinding -> expandScoringSummaryContainers(this)
            is ViewWidgetStatsTableBinding -> expandStatsTableContainers(this)
            is ViewWidgetRacingStandingsBinding -> expandRacingStandingsContainers(this)
        }
    }

    return holder
}

private fun expandRacingStandingsContainers(binding: ViewWidgetRacingStandingsBinding) {
    fillContainersAndList(
        arrayOf(
            binding.racingStandingsContainer,
            binding.racingStandingsContentContainer,
            binding.racingStandingsTableContainer
        ),
        binding.statsTable
    )
}

private fun expandScoringSummaryContainers(binding: ViewWidgetScoringSummaryBinding) {
    fillContainersAndList(
        arrayOf(
            binding.scoringSummaryContainer,
            binding.scoringSummaryContentContainer
        ),
        binding.items
    )
}

private fun expandStatsTableContainers(binding: ViewWidgetStatsTableBinding) {
    fillContainersAndList(
        arrayOf(
            binding.statsTableContainer,
            binding.statsTableContentContainer
        ),
        binding.statsTable
    )
}

// Makes the containers and the list fill their parent so the list scrolls by itself
private fun fillContainersAndList(
    containerViews: Array<ViewGroup>,
    recyclerView: RecyclerView
) {
    containerViews.forEach {
        (it.layoutParams).height = ViewGroup.LayoutParams.MATCH_PARENT
    }
    // The list takes the full height and scrolls by itself, because its containers now fill their
    // parents instead of wrapping it.
    recyclerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    recyclerView.isNestedScrollingEnabled = true

    // The extra bottom padding equals the tab layout's center button extra height, so the last
    // rows can scroll clear of that button. Turning clipToPadding off lets rows draw into the
    // padding.
    recyclerView.setPaddingBottom(recyclerView.resDimen(R.dimen.tab_layout_center_button_extra_height))

    recyclerView.clipToPadding = false
}

/**
 * The three expandable widgets share one vertical margin. Any other binding gets 0.
 */
fun getWidgetVerticalMargin(binding: ViewDataBinding) = when (binding) {
    is ViewWidgetScoringSummaryBinding -> binding.root.resDimen(R.dimen.widgets_vertical_margin)
    is ViewWidgetStatsTableBinding -> binding.root.resDimen(R.dimen.widgets_vertical_margin)
    is ViewWidgetRacingStandingsBinding -> binding.root.resDimen(R.dimen.widgets_vertical_margin)
    else -> 0
}
