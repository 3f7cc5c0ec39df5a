package com.evtara.media.um.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose scrolling can be enabled and disabled. When scrolling is disabled,
 * touch events are neither intercepted (see [onInterceptTouchEvent]) nor handled,
 * so they are left to the other views, such as a parent ViewPager.
 */
class ScrollingEnabledViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var scrollingEnabled: Boolean = true

    /**
     * Returning false while disabled lets the touch stream reach the child views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) =
        scrollingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent) =
        scrollingEnabled && super.onTouchEvent(ev)
}
