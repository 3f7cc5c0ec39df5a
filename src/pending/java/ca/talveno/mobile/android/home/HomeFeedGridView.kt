package ca.talveno.mobile.android.home

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import h5.GridKey
import h5.GridMeasure

import jc.FeedItem
import jc.FeedItem.ItemLayout

import q3.SizeSpec
import q3.toPx

import y8.ListComparator

import com.dralanor.coffeeshop.extensions.dpToPx
import zq.measureOnLayout

/**
 * View displaying a grid from a [List] of [FeedItem],
 * resolving them with a provided [ViewResolver].
 */
class HomeFeedGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private var viewResolver: ViewResolver? = null

    /**
     * Layout description of the parent, used as part of the measure cache key
     */
    var parentLayoutDescription: ItemLayout? = null

    /** Used to cache child measures */
    var gridViewMeasureCache: MutableMap<GridKey, GridMeasure> = mutableMapOf()

    private var items = listOf<FeedItem>()

    init {
        // Children are placed by margins and may extend past this view's bounds, so they are not
        // clipped.
        clipChildren = false
    }

    private fun createLayoutParams(feedItem: FeedItem): LayoutParams {
        val layoutParams = LayoutParams(
                feedItem.layout().width().toPx(),
                feedItem.layout().height().toPx()
        )
        layoutParams.topToTop = LayoutParams.PARENT_ID
        layoutParams.startToStart = LayoutParams.PARENT_ID
        val height = feedItem.layout().height()
        if (height is ItemLayout.Size.Percent) {
            val h = height.value()
            // A value of exactly 1 is pinned to the bottom instead of using a percent height;
            // other values become a fraction of the parent's height.
            if (h == 1f) { // full height: pin to the parent's bottom
                layoutParams.bottomToBottom = LayoutParams.PARENT_ID
            } else {
                layoutParams.matchConstraintPercentHeight = h
            }
        }
        val ratio = feedItem.layout().height()
        if (ratio is ItemLayout.Size.Ratio) {
            val h = ratio.value()
            layoutParams.dimensionRatio = SizeSpec.toDimensionRatio(h)
        }
        val width = feedItem.layout().width()
        if (width is ItemLayout.Size.Percent) {
            val w = width.value()
            if (w == 1f) { // full width: pin to the parent's end
                layoutParams.endToEnd = LayoutParams.PARENT_ID
            } else {
                layoutParams.matchConstraintPercentWidth = w
            }
        }
        val dpWidth = feedItem.layout().width()
        // A Dp width is pinned to both sides and capped at its dp value in pixels, and a Dp height
        // is capped only when the width is also Dp.
        if (dpWidth is ItemLayout.Size.Dp) {
            layoutParams.endToEnd = LayoutParams.PARENT_ID
            layoutParams.matchConstraintMaxWidth = dpWidth.value().dpToPx().toInt()
            val dpHeight = feedItem.layout().height()
            if (dpHeight is ItemLayout.Size.Dp) {
                layoutParams.matchConstraintMaxHeight = dpHeight.value().dpToPx().toInt()
            }
        }
        return layoutParams
    }

    private fun createView(feedItem: FeedItem, resolver: ViewResolver, mapView: MutableMap<Int, FeedItem>): View {
        val child = resolver.resolve(feedItem)
        // Each child gets a fresh generated id, which is the key in the map from views back to
        // their items.
        val childId = View.generateViewId()
        mapView[childId] = feedItem
        child.id = childId
        child.layoutParams = createLayoutParams(feedItem)
        return child
    }

    /**
     * Margins place each child at its item's x and y fractions of this view's measured size, so
     * they can only be set once layout has produced a width and height.
     */
    private fun setItemsMargins(mapView: Map<Int, FeedItem>) {
        val set = ConstraintSet()
        set.clone(this)

        // apply the margins once every child has been laid out
        val measured = mutableSetOf<Int>()
        for (child in children) {
            val item = mapView[child.id] ?: continue
            val key = GridKey(item.layout(), parentLayoutDescription)
            val cached = gridViewMeasureCache[key]
            // A cached measure for the same item layout and parent description is applied at once,
            // so the child shows in place before the fresh measure arrives.
            if (cached != null) {
                set.setMargin(child.id, ConstraintSet.START, cached.width())
                set.setMargin(child.id, ConstraintSet.TOP, cached.height())
                set.applyTo(this)
            }
            measureOnLayout(child) {
                // For example, x = 0.5 on a 1080 px wide grid gives a start margin of 540 px.
                val horizontalMargin = (item.layout().x() * width).toInt()
                val verticalMargin = (item.layout().y() * height).toInt()
                set.setMargin(child.id, ConstraintSet.START, horizontalMargin)
                set.setMargin(child.id, ConstraintSet.TOP, verticalMargin)

                measured.add(child.id)
                // The shared set is applied only when every mapped child has reported, so children
                // are moved in one pass rather than one by one.
                if (measured == mapView.keys) {
                    set.applyTo(this)
                }
                gridViewMeasureCache[key] = GridMeasure(horizontalMargin, verticalMargin)
            }
        }
    }

    /**
     * Attach a [ViewResolver] and a [LifecycleOwner]
     * to this [HomeFeedGridView].
     *
     * The resolver is released when the lifecycle reaches [Lifecycle.Event.ON_DESTROY].
     */
    fun attach(viewResolver: ViewResolver, lifecycleOwner: LifecycleOwner) {
        // The resolver is dropped on destroy so this view does not keep it after its owner is
        // gone.
        this.viewResolver = viewResolver
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@HomeFeedGridView.viewResolver = null
            }
        })
    }

    /**
     * exposes a new List of [FeedItem] to the [HomeFeedGridView]
     */
    fun setViewModel(
            items: List<FeedItem>
    ) {
        // An equal list keeps the current children and skips rebuilding them.
        if (ListComparator.areSame(items, this.items)) {
            return
        }
        removeAllViews()
        val mapView = mutableMapOf<Int, FeedItem>()
        // Without a resolver the children are already cleared and the items are not stored, so the
        // next call with the same list rebuilds.
        val resolver = this.viewResolver ?: return
        items.map { item ->
            createView(item, resolver, mapView)
        }.forEach { v ->
            addView(v)
        }
        setItemsMargins(mapView)
        this.items = items
    }

    /**
     * Creates the views displayed by a [HomeFeedGridView].
     */
    interface ViewResolver {

        /**
         * @return the [View] corresponding to the provided [FeedItem]
         */
        fun resolve(feedItem: FeedItem): View
    }
}
