package ca.talveno.mobile.android.common.view.stats

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * RecyclerView that locks each drag to one axis, horizontal or vertical, via the layout manager's
 * lockedScrollingOrientation.
 */
class StatsRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr) {

    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f
    private var isDragging: Boolean = false

    var statsTouchListener: View.OnTouchListener? = null

    var autoScrollToSelectedColumn: Boolean = true



    /**
     * Casts the adapter to StatsAdapter; any other adapter type throws a ClassCastException here.
     */
    override fun getAdapter(): StatsAdapter {
        return super.getAdapter() as StatsAdapter
    }

    override fun getLayoutManager(): StatsLayoutManager? {
        return super.getLayoutManager() as StatsLayoutManager
    }

    /**
     * The external listener sees every event before normal interception, and interception itself
     * is left to RecyclerView.
     */
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        val layoutManager = layoutManager ?: return super.onInterceptTouchEvent(motionEvent)

        statsTouchListener?.onTouch(this, motionEvent)

        when(motionEvent.action){
            MotionEvent.ACTION_DOWN -> {
                // Remember where the gesture started so a drag can lock the scrolling orientation.
                touchDownX = motionEvent.x
                touchDownY = motionEvent.y
                // Arms orientation detection; it stays armed until the first move beyond the slop.
                isDragging = true
            }
        }
        return super.onInterceptTouchEvent(motionEvent)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)

        val layoutManager = layoutManager ?: return

        // Clearing the lock on idle lets the next gesture choose its own axis.
        if(state == SCROLL_STATE_IDLE) {
            // Reset the locked scrolling orientation once scrolling stops.
            layoutManager.lockedScrollingOrientation = null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        val layoutManager = layoutManager ?: return super.onTouchEvent(motionEvent)

        statsTouchListener?.onTouch(this, motionEvent)

        when(motionEvent.action){
            MotionEvent.ACTION_MOVE -> {
                if(isDragging) {
                    // Straight-line distance from the touch-down point, e.g. a move of 6 by 8
                    // pixels gives 10.
                    val distance = sqrt((touchDownX - motionEvent.x).toDouble().pow(2.0).toFloat() + (touchDownY - motionEvent.y).toDouble().pow(2.0).toFloat())

                    // A fixed pixel slop, so a distance of exactly 10 does not lock yet.
                    val touchSlop = 10f
                    if (distance > touchSlop) {
                        // Lock scrolling to the axis with the larger movement.
                        val direction = if (abs(motionEvent.x - touchDownX) > abs(motionEvent.y - touchDownY)) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
                        layoutManager.lockedScrollingOrientation = direction
                        // Disarms detection so the axis stays locked for the rest of the gesture.
                        isDragging = false
                    }
                }
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    companion object
}
