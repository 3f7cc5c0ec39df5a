package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import com.dralanor.trikot.viewmodels.adapter.ViewModelAdapter

class DotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var recyclerView: RecyclerView

    private fun selectDot(position: Int) {
        // Out-of-range positions, including -1 from the snap helper, leave the current selection
        // untouched.
        if (position < childCount && childCount >= 1) {
            children.forEachIndexed { index, _ ->
                getChildAt(index).isSelected = index == position
            }
        }
    }

    private fun rebuildDots(itemCount: Int) {
        // Rebuilding is skipped when the count is unchanged, which keeps the current selection.
        if (itemCount != childCount) {
            removeAllViews()
            if (itemCount > 0) {
                repeat(itemCount) {
                    // Each inflate attaches one dot layout to this indicator, so the child count
                    // matches the item count.
                    LayoutInflater.from(context)?.inflate(R.layout.onboarding_indicator, this, true)
                }
                val position = getCurrentItemPosition()
                // With no visible item yet, the first dot is selected.
                if (position == -1) {
                    selectDot(0)
                } else {
                    selectDot(position)
                }
            }
        }
    }

    private fun getCurrentItemPosition(): Int {
        return (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
    }

    /**
     * Binds the indicator to the recycler view: the dots are rebuilt when the adapter's data changes and the
     * selected dot follows the page the recycler view snaps to.
     */
    fun init(adapter: ViewModelAdapter<*>, recyclerView: RecyclerView) {
        // Must be called before any adapter change, as rebuildDots reads this lateinit field.
        this.recyclerView = recyclerView
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                // The dot count is taken from the adapter's total item count, not from the range
                // size of the change.
                rebuildDots(adapter.itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                rebuildDots(adapter.itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                rebuildDots(adapter.itemCount)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                rebuildDots(adapter.itemCount)
            }
        })
        // The selected dot is updated when a fling picks its target, before the scroll finishes.
        DotsSnapHelper(this).attachToRecyclerView(recyclerView)
    }

    private class DotsSnapHelper(private val indicator: DotsIndicator) : PagerSnapHelper() {
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            indicator.selectDot(position)
            return position
        }
    }
}
