package ca.talveno.mobile.android.statistics

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.common.view.NestedCoordinatorLayout
import ca.talveno.mobile.android.common.view.stats.StatsAdapter
import ca.talveno.mobile.android.common.view.stats.StatsLayoutManager
import ca.talveno.mobile.android.common.view.stats.StatsRecyclerView
import ca.talveno.mobile.android.databinding.FragmentStatisticsBinding
import ca.talveno.mobile.android.databinding.LayoutStatisticsScrollContainerBinding
import ca.talveno.mobile.android.databinding.LayoutStatisticsTableBinding
import com.evtara.media.sdk.viewmodel.page.RefreshPageViewModelController
import com.evtara.media.sdk.viewmodel.statistics.StatisticsViewModel
import com.evtara.media.sdk.viewmodel.statistics.table.StatsTableViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setPaddingBottom
import com.dralanor.coffeeshop.extensions.setWidth
import com.dralanor.coffeeshop.util.view.ViewIterables
import com.dralanor.trikot.streams.reactive.observe

class StatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedCoordinatorLayout(context, attrs, defStyleAttr) {
    private val binding = FragmentStatisticsBinding.inflate(LayoutInflater.from(context), this, true)
    private var scrollContainerBinding: LayoutStatisticsScrollContainerBinding? = null
    private var previousTableIds: List<Any?> = emptyList()

    private val contentWidthListeners = mutableMapOf<StatsRecyclerView, OnGlobalLayoutListener>()

    companion object {
        // Max recycled views per view type
        private val maxRecycledViews = mapOf(
            0 to 156,
            1 to 18
        )
    }

    private fun addContentWidthListener(
        statsLayoutManager: StatsLayoutManager,
        titleTextView: TextView,
        recyclerView: StatsRecyclerView,
    ) {
        contentWidthListeners[recyclerView] = OnGlobalLayoutListener {
            updateTitleWidth(statsLayoutManager, titleTextView)
        }
    }

    private fun updateTitleWidth(
        statsLayoutManager: StatsLayoutManager,
        titleTextView: TextView,
    ) {
        val contentWidth = statsLayoutManager.calculateContentWidth()
        // The title is narrowed to the content width only when that width is known (greater than
        // 0), fits in the parent, and no column stretches to fill the parent. In every other case
        // the title spans the parent.
        val shouldSetTitleWidth = contentWidth > 0 && //If there is a new width available
            statsLayoutManager.contentWidthFitsInParent(contentWidth) && //If the width is smaller than the parent
            statsLayoutManager.fillWidthColumnIndex == null //If we are not filling the parent's width
        if (shouldSetTitleWidth) {
            setTitleWidth(contentWidth, titleTextView)
        } else {
            setTitleWidth(ViewGroup.LayoutParams.MATCH_PARENT, titleTextView)
        }
    }

    private fun addTables(tables: List<StatsTableViewModel>, targetTableContainer: LinearLayout, lifecycleOwner: LifecycleOwner, previousTableIds: List<Any?>) {
        tables.forEach { tableViewModel ->
            val layoutStatisticsTableBinding: LayoutStatisticsTableBinding = LayoutStatisticsTableBinding.inflate(LayoutInflater.from(context))

            // A lone table takes the full height of its container. Several tables wrap their
            // content so they can stack inside the scroll view.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (tables.size == 1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)
            targetTableContainer.addView(layoutStatisticsTableBinding.root, layoutParams)

            bindTable(layoutStatisticsTableBinding, tableViewModel, previousTableIds,  tables.size == 1)

            layoutStatisticsTableBinding.setVariables(tableViewModel, lifecycleOwner)

            layoutStatisticsTableBinding.executePendingBindings()
        }

        setStatsTableContentWidthChangedListeners()
    }

    private fun asStatsLayoutManager(recyclerView: RecyclerView) = recyclerView.layoutManager as StatsLayoutManager

    private fun setTitleWidth(width: Int, title: TextView) {
        (title as View).setWidth(width)
    }

    private fun createScrollContainer(tables: List<StatsTableViewModel>, targetTableContainer: LinearLayout): LinearLayout =
        if (tables.size > 1) {
            val scrollContainerBinding = LayoutStatisticsScrollContainerBinding.inflate(LayoutInflater.from(context))
            targetTableContainer.addView(scrollContainerBinding.root)
            scrollContainerBinding.statsScrollview.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            this.scrollContainerBinding = scrollContainerBinding

            scrollContainerBinding.scrollableContainer
        } else {
            targetTableContainer
        }

    private fun clearTables(targetTableContainer: LinearLayout) {
        scrollContainerBinding = null
        removeStatsTableContentWidthChangedListeners()
        // Only table lists and the scroll container are removed. Other children of the content
        // container stay in place.
        targetTableContainer.children.filter { it.isTableView() }.forEach { targetTableContainer.removeView(it) }
    }

    private fun View.isTableView(): Boolean = id == R.id.list || this is NestedScrollView

    private fun restoreScroll(previousRecyclerViewsScrollX: List<Int>, previousScrollY: Int?, previousTableIds: List<Any?>, tableIds: List<Any?>) {
        // Scroll is restored only when the new tables have exactly the same ids in the same order.
        // Otherwise the saved offsets belong to different content and are dropped.
        if (tableIds != previousTableIds) {
            return
        }

        val scrollContainerBinding = this.scrollContainerBinding

        if (scrollContainerBinding == null) {
            val recyclerView = recyclerViews.firstOrNull()
            if (recyclerView != null && !recyclerView.autoScrollToSelectedColumn) {
                recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Each listener removes itself, so the restore runs once, after the first
                        // layout of the new views. Scrolling earlier would act on views that have
                        // not been measured yet.
                        view.removeOnLayoutChangeListener(this)

                        val recyclerViewScrollX = previousRecyclerViewsScrollX.firstOrNull()
                        if (recyclerViewScrollX != null && previousScrollY != null) {
                            // A single table scrolls itself in both directions, so one scrollBy
                            // applies both the horizontal and the vertical offset.
                            recyclerView.scrollBy(recyclerViewScrollX, previousScrollY)
                        }
                    }
                })
            }
        } else {
            val statsScrollview = scrollContainerBinding.statsScrollview
            if (previousScrollY != null && statsScrollview != null) {

                statsScrollview.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)

                        statsScrollview.scrollTo(0, previousScrollY)
                        // The ids match here, so every table was shown before and has
                        // autoScrollToSelectedColumn false. The filtered list therefore lines up
                        // index for index with the saved offsets.
                        this@StatisticsView.recyclerViews.filter { !it.autoScrollToSelectedColumn }.forEachIndexed { index, recyclerView ->
                            previousRecyclerViewsScrollX.getOrNull(index)?.let {
                                recyclerView.scrollBy(it, 0)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun currentScrollY(): Int? =
        scrollContainerBinding?.let {
            // With several tables the vertical position comes from the shared scroll view. With
            // one table it comes from that table's own layout manager. It is null when there are
            // no tables.
            it.statsScrollview?.scrollY
        } ?: run {
            recyclerViews.firstOrNull()?.let {
                asStatsLayoutManager(it).verticalScrollOffset
            }
        }

    private fun getHorizontalScrollOffsets() = statsLayoutManagers.map { it.horizontalScrollOffset }

    private fun StatisticsView.onTablesChanged(
        lifecycleOwner: LifecycleOwner,
        tables: List<StatsTableViewModel>,
    ) {
        val targetTableContainer = binding.contentContainer
        val previousRecyclerViewsScrollX = getHorizontalScrollOffsets()
        val previousScrollY = currentScrollY()

        val previousTableIds = previousTableIds

        val tableIds = tables.map { it.comparableId }

        clearTables(targetTableContainer)

        // Listeners were already unregistered in clearTables, so the map can be emptied here.
        // Clearing it first would leave the old listeners attached to the view tree observers.
        contentWidthListeners.clear()
        // Scroll offsets and the old id list must be read before clearTables: clearing removes the
        // tables and nulls scrollContainerBinding, after which currentScrollY and
        // getHorizontalScrollOffsets would read the new, empty state.
        addTables(tables, createScrollContainer(tables, targetTableContainer), lifecycleOwner, previousTableIds)

        restoreScroll(previousRecyclerViewsScrollX, previousScrollY, previousTableIds, tableIds)

        this.previousTableIds = tableIds
    }

    private fun bindTable(
        layoutStatisticsTableBinding: LayoutStatisticsTableBinding,
        tableViewModel: StatsTableViewModel,
        previousTableIds: List<Any?>,
        isSingleTable: Boolean
    ) {
        val table = layoutStatisticsTableBinding.table

        // Auto-scroll to the selected column applies only to tables whose id was not shown before.
        // Tables already on screen keep the scroll position saved by restoreScroll.
        table.autoScrollToSelectedColumn = !previousTableIds.contains(tableViewModel.comparableId)

        maxRecycledViews.forEach { (type, max) ->
            table.recycledViewPool.setMaxRecycledViews(type, max)
        }

        val statsLayoutManager = StatsLayoutManager()
        table.layoutManager = statsLayoutManager
        statsLayoutManager.layoutEveryRows = !isSingleTable

        addContentWidthListener(statsLayoutManager, layoutStatisticsTableBinding.title, table)

        table.adapter = StatsAdapter(textHorizontalPadding = table.resDimen(R.dimen.stats_title_text_padding), recyclerView = table)

        // A single table uses 0dp height inside a MATCH_PARENT list, so it fills the space left by
        // its siblings and scrolls on its own. With several tables each one wraps its content and
        // the outer scroll view scrolls them together.
        table.setHeight(if (isSingleTable) 0.dpToPx else ViewGroup.LayoutParams.WRAP_CONTENT)
        // Nested scrolling is turned off when there are several tables, so vertical drags go to
        // the shared scroll container instead of each table.
        table.isNestedScrollingEnabled = isSingleTable
        layoutStatisticsTableBinding.list.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        layoutStatisticsTableBinding.list.setHeight(if (isSingleTable) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT)

        // For example, a single table with no extra stats gets 32dp of bottom padding. Every other
        // case gets 8dp.
        table.setPaddingBottom(if ((isSingleTable && tableViewModel.data.extraStats.isEmpty())) 32.dpToPx else 8.dpToPx)
    }

    internal val recyclerViews: List<StatsRecyclerView>
        get() = ViewIterables.filter(ViewIterables.getViewIterable(binding.contentContainer), StatsRecyclerView::class.java).toList()

    private val statsLayoutManagers: List<StatsLayoutManager>
        get() = recyclerViews.map { asStatsLayoutManager(it) }

    fun removeStatsTableContentWidthChangedListeners() =
        contentWidthListeners.forEach { (recyclerView, listener) -> recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(listener) }

    fun setStatsTableContentWidthChangedListeners() {
        // Removing first ensures a listener is never registered twice on the same tree observer
        // when this is called again.
        removeStatsTableContentWidthChangedListeners()
        contentWidthListeners.forEach { (recyclerView, listener) ->
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    fun setViewModel(
        viewModel: StatisticsViewModel,
        lifecycleOwner: LifecycleOwner,
        refreshPageViewModelController: RefreshPageViewModelController
    ) {
        binding.setVariables(viewModel, lifecycleOwner, refreshPageViewModelController)
        viewModel.currentSection.elements.observe(lifecycleOwner) {
            onTablesChanged(lifecycleOwner, it)
        }
    }
}
