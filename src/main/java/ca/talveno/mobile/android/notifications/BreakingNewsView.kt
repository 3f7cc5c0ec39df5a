package ca.talveno.mobile.android.notifications

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ca.talveno.mobile.android.common.view.SingleClickListener
import ca.talveno.mobile.android.databinding.BreakingNewsBinding

class BreakingNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BreakingNewsCapable {

    /**
     * Handler on the main looper so the delayed dismissal changes visibility on the UI thread.
     */
    private val binding = BreakingNewsBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    private var disabled: Boolean = false

    init {
        visibility = View.GONE
    }

    /**
     * Returns false without showing anything when disabled or when the message has no text.
     */
    override fun showBreakingNewsInAppMessage(inAppMessage: InAppMessage): Boolean {
        if (disabled) return false

        val text = inAppMessage.text ?: return false
        val duration = inAppMessage.duration

        visibility = View.VISIBLE
        binding.breakingNewsDescription.text = text
        binding.breakingNewsCloseButton.setOnClickListener {
            dismissOnClick(inAppMessage, it)
        }
        // SingleClickListener lets repeated taps on the banner reach onClick once instead of
        // several times.
        setOnClickListener(object: SingleClickListener() {
            override fun onSingleClick(view: View) {
                inAppMessage.onClick(view)
            }
        })

        // With a null duration the banner stays until it is closed or onBreakingNewsDismissed is
        // called.
        if (duration != null) {
            handler.postDelayed({
                dismissAfterDelay(inAppMessage)
            }, duration)
        }

        return true
    }

    private fun dismissOnClick(inAppMessage: InAppMessage, view: View) {
        handler.removeCallbacksAndMessages(null)
        visibility = View.GONE
        inAppMessage.onDismiss()
    }

    private fun dismissAfterDelay(inAppMessage: InAppMessage) {
        visibility = View.GONE
        inAppMessage.onDismiss()
    }

    /**
     * Clears any pending timed dismissal so it cannot call onDismiss after the banner was
     * dismissed elsewhere.
     */
    override fun onBreakingNewsDismissed() {
        handler.removeCallbacksAndMessages(null)
        visibility = View.GONE
    }

    /**
     * Drops pending callbacks so a delayed dismissal cannot run after the view is detached.
     */
    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Disabling also hides a banner already showing; re-enabling does not show it again.
     */
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
        if (disabled) {
            visibility = View.GONE
        }
    }
}
