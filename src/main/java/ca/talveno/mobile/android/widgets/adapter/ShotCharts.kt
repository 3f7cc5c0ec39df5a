package ca.talveno.mobile.android.widgets.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.doOnPreDrawWhenMeasured
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartBinding
import ca.talveno.mobile.android.databinding.ViewWidgetShotsChartItemBinding
import com.evtara.media.sdk.viewmodel.chart.ChartItemViewModel
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.shotschart.ShotsChartWidgetViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setMargins
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

fun bindShotData(
    binding: ViewWidgetShotsChartBinding,
    viewModel: ShotsChartWidgetViewModel,
    lifecycleOwner: LifecycleOwner
) {
    val unselectedShotSize = binding.root.resDimen(R.dimen.widget_shots_chart_shot_size_unselected)
    val selectedShotSize = binding.root.resDimen(R.dimen.widget_shots_chart_shot_size_selected)
    viewModel.content.chart.chartData.elements.observe(lifecycleOwner) { shotList ->
        binding.drawingZone.run {
            // Each emission of the shot list rebuilds every marker from scratch, so stale shots
            // from a previous list never linger; an empty list leaves the zone blank.
            removeAllViews()
            val themedLayoutInflater = LayoutInflater.from(context)
            shotList.forEach { shotViewModel: ChartItemViewModel ->
                val shotBinding = ViewWidgetShotsChartItemBinding.inflate(
                    themedLayoutInflater,
                    this,
                    false
                ).apply {
                    setVariables(shotViewModel, lifecycleOwner = lifecycleOwner)
                }
                val shotView = shotBinding.root

                this.addView(
                    shotView,
                    FrameLayout.LayoutParams(unselectedShotSize, unselectedShotSize).apply {
                        // Top-left gravity makes the margins below act as absolute x/y offsets
                        // from the drawing zone's corner.
                        gravity = Gravity.TOP or Gravity.LEFT
                    }
                )

                shotViewModel.selected.observe(lifecycleOwner) { selected ->
                    shotBinding.selectedCircle.isVisible = selected
                    // Size is recomputed on each selection change so the centring offset below
                    // uses the current diameter.
                    val shotSize = if (selected) selectedShotSize else unselectedShotSize
                    shotView.setWidth(shotSize)
                    shotView.setHeight(shotSize)
                    // Stacking order: the selected shot draws above goals, and goals above
                    // ordinary shots.
                    shotView.elevation = when {
                        selected -> 2f
                        shotViewModel.isGoal -> 1f
                        else -> 0f
                    }
                    // Positioning waits for the zone to be measured, since measuredWidth and
                    // measuredHeight are zero before layout.
                    binding.drawingZone.doOnPreDrawWhenMeasured(lifecycleOwner) {
                        // Coordinates are fractions of the zone, and the shot is centred on them:
                        // x 0.5 in a 400px zone with a 20px shot gives a 190px left margin.
                        shotView.setMargins(
                            ((shotViewModel.coordinate.x * binding.drawingZone.measuredWidth) - (shotSize / 2)).toInt(),
                            0,
                            ((shotViewModel.coordinate.y * binding.drawingZone.measuredHeight) - (shotSize / 2)).toInt(),
                            0
                        )
                    }
                }
            }
        }
    }
}

fun WidgetsAdapter.setupShotsChart(viewHolder: ViewModelAdapter<IWidgetViewModel>.ViewHolder<*>) {
    val binding = viewHolder.binding as ViewWidgetShotsChartBinding
    viewHolder.setupNotablePlays(
        recyclerView = binding.playsCarousel,
        layoutId = R.layout.view_shots_chart_notable_play,
        hasDividers = false,
        padding = viewHolder.binding.root.resDimen(R.dimen.widget_shots_chart_notable_play_peek_distance)
    ) { notablePlayIndex ->
        viewHolder.onNotablePlaySelected(this, notablePlayIndex)
    }
}

/**
 * The position is read at click time because the holder may have been rebound or detached since
 * setup.
 */
private fun ViewModelAdapter<IWidgetViewModel>.ViewHolder<*>.onNotablePlaySelected(
    adapter: WidgetsAdapter,
    index: Int
) {
    // NO_POSITION means the holder is no longer bound to an item, so the selection is dropped
    // instead of indexing the adapter.
    this.bindingAdapterPosition
        .takeIf { it != RecyclerView.NO_POSITION }
        ?.let { (adapter.getItem(it) as ShotsChartWidgetViewModel).content.setSelectedNotablePlayIndex(index) }
}
