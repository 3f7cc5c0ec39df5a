package com.evtara.media.um.common

import android.view.View
import android.view.ViewTreeObserver
import com.dralanor.coffeeshop.extensions.setPaddingRight

/**
 * A global layout listener that waits until the measured view has a size,
 * then sets the right padding of the padded view to its left position
 */
class ToolbarPaddingListener(
    private val measuredView: View,
    private val paddedView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Before the first layout pass sizes are zero, so the padding would be computed too early.
        if (measuredView.measuredWidth > 0 &&
            measuredView.measuredHeight > 0
        ) {
            // Removed first so the padding is applied once rather than on every layout.
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Using left as right padding mirrors the view's left inset.
            paddedView.setPaddingRight(paddedView.left)
        }
    }
}
