package ca.talveno.mobile.android.common.view

import android.view.View

abstract class SingleClickListener constructor(
    private val minDelayMs: Long = 500
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes the delay check.
     */
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val currentClickTime = System.currentTimeMillis()
        val delay = currentClickTime - lastClickTime
        // A click that is ignored does not move lastClickTime, so the interval is counted from the
        // last click that was accepted.
        if (delay >= minDelayMs) {
            onSingleClick(view)
            lastClickTime = currentClickTime
        }
    }

    /**
     * This will only be called once in the minimum defined interval
     */
    abstract fun onSingleClick(view: View)
}
