package ca.talveno.mobile.android.widgets

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.BellViewModelAdapter
import ca.talveno.mobile.android.databinding.ViewDonutStatBinding
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RankedComparativeStatDonutChartViewModel
import com.dralanor.trikot.viewmodels.adapter.GenericViewModelDiffCallback

class RankedStatsAdapter(lifecycleOwner: LifecycleOwner) :
    BellViewModelAdapter<RankedComparativeStatDonutChartViewModel>(
        lifecycleOwner,
        GenericViewModelDiffCallback(),
        ::layoutResFor
    ) {

    /**
     * This tracks the ids whose donut animation has finished, so rebinding a recycled row does not
     * replay the animation.
     */
    private val animatedIds = mutableSetOf<String>()
    var preferredItemSize: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ViewDataBinding> {
        return super.onCreateViewHolder(parent, viewType).apply {
            // The override size is applied once per created holder. Changing it later affects only
            // holders created after the change.
            preferredItemSize?.let { resizeDonutView(itemView, it) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<out ViewDataBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        val binding = holder.binding as ViewDonutStatBinding
        val id = binding.viewModel?.comparableId
        val statDonut = binding.comparativeStat.statDonut

        if (id != null && statDonut != null) {
            if (animatedIds.contains(id)) {
                // If an id has already animated, the donut is marked done so it shows its final
                // state straight away.
                statDonut.animationDoneOrInProgress = true
            } else {
                // The id is recorded only when the animation ends, so a row scrolled away
                // mid-animation will animate again on rebind.
                statDonut.doOnAnimationEnd = { animatedIds.add(id) }
            }
        }
    }

    fun resizeDonutView(itemView: View, itemSize: Int) {
        val donutView = itemView.findViewById<View>(R.id.stat_donut)
        donutView.layoutParams = donutView.layoutParams.apply {
            width = itemSize
            height = itemSize
        }
    }

    companion object {
        private fun layoutResFor(viewModel: RankedComparativeStatDonutChartViewModel): Int = R.layout.view_donut_stat
    }
}
