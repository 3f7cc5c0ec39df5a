package ca.talveno.mobile.android.players.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.R
import databinding.RetryableErrorBinding
import extensions.floatDimension
import com.evtara.media.sdk.viewmodel.common.Orientation
import com.evtara.media.sdk.viewmodel.common.OrientationValue
import screen.OrientationAware

class RetryableErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OrientationAware {
    val binding = RetryableErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The cast assumes the child sits directly in this ConstraintLayout; reassigning layoutParams
     * triggers a relayout.
     */
    private fun applyWidthPercent(view: View, percent: Float) {
        val params = view.layoutParams as LayoutParams
        params.matchConstraintPercentWidth = percent
        view.layoutParams = params
    }

    /**
     * Always reports the touch as consumed, so touches on the error screen never reach the views
     * beneath it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        return true
    }

    /**
     * Title, description and code all get the same width percent, read from the dimen that matches
     * the orientation.
     */
    override fun onOrientationChanged(orientation: Orientation) {
        with(binding) {
            applyWidthPercent(
                playerRetryableErrorTitle,
                context.floatDimension(orientationWidthPct(orientation))
            )
            applyWidthPercent(
                playerRetryableErrorDescription,
                context.floatDimension(orientationWidthPct(orientation))
            )
            applyWidthPercent(
                playerRetryableErrorCode,
                context.floatDimension(orientationWidthPct(orientation))
            )
        }
    }

    companion object Defaults {
        private val orientationWidthPct =
            OrientationValue<Int>(
                R.dimen.fullscreen_error_width_pct_portrait,
                R.dimen.fullscreen_error_width_pct_landscape
            )
    }
}
