package ca.talveno.mobile.android.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A [ConstraintLayout] where the [onTouchEvent] consumes every touch, so touches don't pass through to the views
 * behind it.
 */
class ClickBlockerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The super call still runs for its side effects, but its result is ignored, so every
        // touch, including an unhandled one, is reported as consumed.
        super.onTouchEvent(event)
        return true
    }
}
