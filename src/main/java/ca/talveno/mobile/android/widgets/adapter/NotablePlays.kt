package ca.talveno.mobile.android.widgets.adapter

import com.dralanor.trikot.viewmodels.ListItemViewModel
import android.view.ViewTreeObserver
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.adapter.viewModelAdapter
import ca.talveno.mobile.android.common.view.AllButLastDividerItemDecoration
import ca.talveno.mobile.android.common.view.CarouselPagerSnapHelper
import ca.talveno.mobile.android.common.view.LinearEdgeDecoration
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resBool
import com.dralanor.coffeeshop.extensions.resDrawable
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.coffeeshop.extensions.setWidth

fun LifecycleOwner.setupNotablePlays(
    recyclerView: RecyclerView,
    @LayoutRes layoutId: Int,
    hasDividers: Boolean,
    padding: Int,
    adaptToWideScreen: Boolean = false,
    setSelectedNotablePlayIndex: (Int) -> Unit
) {
    // Wide mode needs both the caller's opt-in and the isTablet resource.
    val isWide = adaptToWideScreen && recyclerView.resBool(R.bool.isTablet)
    val itemWidth = 300.dpToPx
    recyclerView.adapter = viewModelAdapter<ListItemViewModel>(
        lifecycleOwner = this,
        layoutMapper = { layoutId },
        onBindViewHolder = { holder, _ ->
            if (isWide) {
                // Wide screens use a fixed 300 dp card instead of a full-width page.
                holder.binding.root.setWidth(itemWidth)
            } else {
                // One card per page: list width minus the edge padding on both sides, read when
                // the item is bound.
                holder.binding.root.setWidth(recyclerView.measuredWidth - padding * 2)
            }
        }
    )

    val layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
    recyclerView.layoutManager = layoutManager
    while (recyclerView.itemDecorationCount > 0) {
        recyclerView.removeItemDecorationAt(0)
    }
    recyclerView.addItemDecoration(LinearEdgeDecoration(padding, padding, 0))
    if (hasDividers) {
        recyclerView.addItemDecoration(
            AllButLastDividerItemDecoration(
                recyclerView.resDrawable(
                    R.drawable.divider_notable_plays
                ),
                0
            )
        )
    }
    // Removes earlier listeners so setting up the same list again does not stack selection
    // callbacks.
    recyclerView.clearOnScrollListeners()
    recyclerView.onFlingListener = null
    if (isWide) {
        LinearSnapHelper().attachToRecyclerView(recyclerView)
        // Lets neighbouring cards draw into the padding around the centred card.
        recyclerView.clipToPadding = false
        if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
            // Centres a card. For example, a 1200 px list with a 600 px card and 40 px padding
            // gives 600 - 300 - 40 = 260 px, plus the 40 px edge decoration.
            recyclerView.setPaddingHorizontal(recyclerView.measuredWidth / 2 - itemWidth / 2 - padding)
        } else {
            // Before the list has a size the padding can't be computed, so this waits for a layout
            // with a non-zero size.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        // Removed once sizing succeeds so the padding is applied only once.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        recyclerView.setPaddingHorizontal(recyclerView.measuredWidth / 2 - itemWidth / 2 - padding)
                    }
                }
            });
        }
    } else {
        CarouselPagerSnapHelper(recyclerView).attachToRecyclerView(recyclerView)
    }

    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reported on every scroll state change, including NO_POSITION when no card is fully
            // visible.
            setSelectedNotablePlayIndex(layoutManager.findFirstCompletelyVisibleItemPosition())
        }
    })
}
