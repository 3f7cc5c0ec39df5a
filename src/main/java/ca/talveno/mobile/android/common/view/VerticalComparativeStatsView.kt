package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import ca.talveno.mobile.android.common.utils.applyConstraints
import ca.talveno.mobile.android.common.utils.bottomToBottomOfParent
import ca.talveno.mobile.android.common.utils.endToEndOfParent
import ca.talveno.mobile.android.common.utils.endToStartOf
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.utils.startToEndOf
import ca.talveno.mobile.android.common.utils.startToStartOfParent
import ca.talveno.mobile.android.common.utils.topToTopOfParent
import ca.talveno.mobile.android.databinding.ViewComparativeStatsVerticalItemBinding
import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListViewModel

class VerticalComparativeStatsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {

        @JvmStatic
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        fun bindViewModel(
                view: VerticalComparativeStatsView,
                viewModel: ListViewModel<RegularComparativeStatListItemViewModel>,
                lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            // Each emission rebuilds every row from scratch.
            viewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
                buildStatViews(view, lifecycleOwnerWrapper, it)
            }
        }

        private fun buildStatViews(view: VerticalComparativeStatsView, wrapper: LifecycleOwnerWrapper, verticalStatList: List<RegularComparativeStatListItemViewModel>) {
            // An empty list keeps the previous rows on screen instead of clearing them.
            if (verticalStatList.isEmpty()) {
                return
            }
            view.removeAllViews()

            val inflater = LayoutInflater.from(view.context)
            val views: List<View> = verticalStatList.map { element ->
                ViewComparativeStatsVerticalItemBinding.inflate(inflater, view, false)
                        .also { it.setVariables(element, wrapper.lifecycleOwner) }
                        .root
                        .apply {
                            // Fresh ids are needed because ConstraintSet links views by id, and
                            // every row comes from the same layout.
                            id = View.generateViewId()
                            view.addView(this)
                        }
            }
            // Rows are constrained only after all are added, since each row points to its
            // neighbours.
            views.forEachIndexed { i, row ->
                view.applyConstraints {
                    row.applyItemConstraints(views, i, this)
                }
            }
        }

        private fun View.applyItemConstraints(views: List<View>, i: Int, constraintSet: ConstraintSet) {
            topToTopOfParent(constraintSet)
            bottomToBottomOfParent(constraintSet)

            // A single row spans the parent; otherwise rows are chained start to end, each linked
            // to both neighbours.
            if (views.size == 1) {
                startToStartOfParent(constraintSet)
                endToEndOfParent(constraintSet)
            } else {
                when (i) {
                    0 -> {
                        startToStartOfParent(constraintSet)
                        endToStartOf(views[1], constraintSet)
                    }
                    // Checked after 0, so with two rows index 1 takes this branch and never reads
                    // views[2].
                    views.size - 1 -> {
                        startToEndOf(views[i - 1], constraintSet)
                        endToEndOfParent(constraintSet)
                    }
                    else -> {
                        startToEndOf(views[i - 1], constraintSet)
                        endToStartOf(views[i + 1], constraintSet)
                    }
                }
            }
        }
    }
}
