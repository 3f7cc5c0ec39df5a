package ca.talveno.mobile.android.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.databinding.ViewVideoLoadingIndicatorBinding
import com.dralanor.coffeeshop.extensions.resColor

/**
 * Overlay shown over video content while it loads; it fills its parent with a translucent
 * background and consumes every touch.
 */
class VideoLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        ViewVideoLoadingIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        this.setBackgroundColor(resColor(R.color.quaternaryBackgroundColor50))
        // Fixed id so the overlay can be found and removed from its parent by id.
        this.id = R.id.video_loading
    }

    // Swallows all touches so the content underneath can't be used while loading
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    /**
     * Returning true claims every touch without a click action, which is what the lint suppression
     * covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
