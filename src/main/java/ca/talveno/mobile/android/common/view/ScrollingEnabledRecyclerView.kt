package ca.talveno.mobile.android.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * When scrollingEnabled is false, touches are neither intercepted nor handled, so the list does
 * not scroll and the events pass on to other views.
 */
open class ScrollingEnabledRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent) = scrollingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) = scrollingEnabled && super.onTouchEvent(ev)
}
