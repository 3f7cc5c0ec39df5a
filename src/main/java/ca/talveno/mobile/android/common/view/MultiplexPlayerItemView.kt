package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps one player item; a non-main item swallows every touch so its children never receive it.
 */
class MultiplexPlayerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    var showOverlay = false
    var isMain = true

    // Only the main item lets touch events through to its children
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning true intercepts the whole gesture, so taps land on this view itself rather
        // than its children.
        return !isMain
    }
}
