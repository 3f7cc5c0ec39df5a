package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A [RecyclerView] subclass that disables ViewPager2 swipes if the user swipes on
 * the recycler view
 */
class ScrollAwareRecyclerView : RecyclerView {

    private var viewPager: ViewPager2? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var parent = parent
        // Walks up the view hierarchy to the nearest ViewPager2 ancestor; if there is none the
        // loop ends on null and touch handling leaves paging alone.
        while (parent != null && parent !is ViewPager2) {
            parent = parent.parent
        }
        viewPager = parent as ViewPager2?
    }

    override fun onDetachedFromWindow() {
        // Dropping the reference on detach keeps this view from holding a pager it is no longer
        // inside.
        viewPager = null
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            // Paging is switched off as soon as a gesture starts here, before the pager can claim
            // the drag.
            viewPager?.let { it.isUserInputEnabled = false }
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        // Paging is turned back on only when the gesture ends or is cancelled, so it stays off for
        // the whole gesture; dispatch sees the end even when a child took the gesture.
        if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            viewPager?.let { it.isUserInputEnabled = true }
        }
        return super.dispatchTouchEvent(motionEvent)
    }

}
