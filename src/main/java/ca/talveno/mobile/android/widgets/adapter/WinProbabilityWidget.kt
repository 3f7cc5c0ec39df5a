package ca.talveno.mobile.android.widgets.adapter

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewWidgetWinProbabilityBinding
import ca.talveno.mobile.android.widgets.WinProbabilityGraphView
import com.evtara.media.sdk.viewmodel.widgets.IWidgetViewModel
import com.evtara.media.sdk.viewmodel.widgets.winprobability.WinProbabilityWidgetViewModel
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

/**
 * Once per holder: the notable plays become a carousel like the other charts' plays, and the play
 * that settles fully in view becomes the widget's selected play.
 */
fun WidgetsAdapter.setupWinProbability(
    viewHolder: ViewModelAdapter<IWidgetViewModel>.ViewHolder<out ViewDataBinding>
) {
    // Throws if this holder's binding is not the win probability layout.
    val binding = viewHolder.binding as ViewWidgetWinProbabilityBinding
    viewHolder.setupNotablePlays(
        binding.notablePlays,
        R.layout.view_win_probability_notable_play,
        false,
        viewHolder.binding.root.resDimen(R.dimen.win_probability_notable_play_peek_distance)
    ) { positionInAdapter ->
        val bindingAdapterPosition = viewHolder.bindingAdapterPosition
        // NO_POSITION while the holder is unbound or an update is pending: there is no item to tell.
        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
            (getItem(bindingAdapterPosition) as? WinProbabilityWidgetViewModel)
                ?.setSelectedNotablePlayIndex(positionInAdapter)
        }
    }
}

/**
 * On each bind: the percentage labels follow the graph's grid lines (100 % at the top and bottom
 * lines, 50 % at the middle one) as the graph lays them out.
 */
fun bindWinProbability(
    binding: ViewWidgetWinProbabilityBinding,
    viewModel: WinProbabilityWidgetViewModel,
    lifecycleOwner: LifecycleOwner
) {
    binding.winProbabilityGraph.onAnchorChanged(object : WinProbabilityGraphView.OnAnchorsChanged {
        override fun onAnchorsChanged(anchors: List<Float>) {
            // A list shorter than an anchor index leaves that label where it was.
            anchors.getOrNull(WinProbabilityGraphView.TOP_100_ANCHOR)?.let { binding.topPercentage.centerOn(binding, it) }
            anchors.getOrNull(WinProbabilityGraphView.MIDDLE_ANCHOR)?.let { binding.middlePercentage.centerOn(binding, it) }
            anchors.getOrNull(WinProbabilityGraphView.BOTTOM_100_ANCHOR)?.let { binding.bottomPercentage.centerOn(binding, it) }
        }
    })
}

// The anchor is a height in the graph view: the label is moved so its middle sits on that line.
private fun TextView.centerOn(binding: ViewWidgetWinProbabilityBinding, anchor: Float) {
    // Example: graph top 20, anchor 50, label top 10 and height 16 give translationY 52, putting
    // the label's centre at 70.
    translationY = binding.winProbabilityGraph.top + anchor - top - height / 2f
}
