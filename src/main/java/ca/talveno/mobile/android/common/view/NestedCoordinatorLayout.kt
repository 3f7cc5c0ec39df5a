package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper

/**
 * CoordinatorLayout that can sit inside another scrolling parent: the nested scrolls its children
 * start are handled here first and then passed on to the parent.
 */
open class NestedCoordinatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), NestedScrollingChild3 {

    /**
     * Built after View's constructor has run, which is why setNestedScrollingEnabled must tolerate
     * a null helper. Enabled from the start so scrolls can reach an outer parent.
     */
    private val helper = NestedScrollingChildHelper(this).apply { isNestedScrollingEnabled = true }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        val handled = super.onStartNestedScroll(child, target, axes, type)
        // startNestedScroll stays on the left of || so the outer parent is always asked, even when
        // the coordinator's behaviors already accepted.
        return startNestedScroll(axes, type) || handled
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val parentConsumed = IntArray(2)
        // The outer parent takes its share first and the behaviors get the rest. For example, with
        // dy = 30 and the parent taking 10, the behaviors see 20, and consumed reports 10 plus
        // whatever they took.
        dispatchNestedPreScroll(dx, dy, parentConsumed, null, type)
        super.onNestedPreScroll(target, dx - parentConsumed[0], dy - parentConsumed[1], consumed, type)
        consumed[0] += parentConsumed[0]
        consumed[1] += parentConsumed[1]
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // consumed may arrive non-zero, so only the difference made by super counts as this
        // layout's share.
        val consumedBeforeX = consumed[0]
        val consumedBeforeY = consumed[1]
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        val selfConsumedX = consumed[0] - consumedBeforeX
        val selfConsumedY = consumed[1] - consumedBeforeY
        // What the behaviors took moves from unconsumed to consumed before the rest goes up. For
        // example, with dyUnconsumed = 40 and the behaviors taking 15, the parent gets 15 more
        // consumed and 25 unconsumed.
        dispatchNestedScroll(dxConsumed + selfConsumedX, dyConsumed + selfConsumedY, dxUnconsumed - selfConsumedX, dyUnconsumed - selfConsumedY, null, type, consumed)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
        // Stops the outer nested scroll only after the behaviors have seen their stop.
        stopNestedScroll(type)
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Called by View's constructor, before the helper exists.
        @Suppress("SENSELESS_COMPARISON")
        if (helper != null) helper.isNestedScrollingEnabled = enabled
    }
    override fun isNestedScrollingEnabled() = helper.isNestedScrollingEnabled
    override fun startNestedScroll(axes: Int, type: Int) = helper.startNestedScroll(axes, type)
    override fun stopNestedScroll(type: Int) = helper.stopNestedScroll(type)
    override fun hasNestedScrollingParent(type: Int) = helper.hasNestedScrollingParent(type)
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int, consumed: IntArray) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int) =
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type)
    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int) =
        helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
}
