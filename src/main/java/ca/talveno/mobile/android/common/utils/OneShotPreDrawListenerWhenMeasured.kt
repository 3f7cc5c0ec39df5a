package ca.talveno.mobile.android.common.utils

import android.view.View
import android.view.ViewTreeObserver

/**
 * OnPreDraw is called before views are measured, but some custom views rely on certain sizes to not be 0 when "hydrated"
 * So this class will wait until the view is measured, and call [onMeasured] on the onPreDraw cycle where that happens.
 */
class OneShotPreDrawListenerWhenMeasured private constructor(
    private val view: View,
    private val onMeasured: () -> Unit,
) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    /**
     * Tracked separately because the view's observer can be replaced when it is reattached.
     */
    private var viewTreeObserver: ViewTreeObserver = view.viewTreeObserver
    private fun removeListeners() {
        // A dead observer can no longer be edited, so removal falls back to the view's current
        // one.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(this)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(this)
        }
        view.removeOnAttachStateChangeListener(this)
    }

    /**
     * Always returns true so the frame is never cancelled, measured or not.
     */
    override fun onPreDraw(): Boolean = true.apply {
        // Either dimension above zero counts as measured, for example 0 by 120 is accepted.
        if (view.width > 0 || view.height > 0) {
            removeListeners()
            onMeasured()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        viewTreeObserver = v.viewTreeObserver
    }

    /**
     * Detaching removes the listeners, so onMeasured is never called if the view leaves before
     * measuring.
     */
    override fun onViewDetachedFromWindow(v: View) {
        removeListeners()
    }

    companion object {
        fun add(
            view: View,
            block: () -> Unit
        ): OneShotPreDrawListenerWhenMeasured = OneShotPreDrawListenerWhenMeasured(view, block).apply {
            view.viewTreeObserver.addOnPreDrawListener(this)
            view.addOnAttachStateChangeListener(this)
        }
    }
}
