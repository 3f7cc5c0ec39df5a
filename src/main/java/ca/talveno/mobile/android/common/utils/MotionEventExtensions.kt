package ca.talveno.mobile.android.common.utils

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * Compares screen coordinates with the view's visible area; false for a null view.
 */
fun MotionEvent.hasTouchedInside(view: View?): Boolean {
    return if (view == null) {
        false
    } else {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)

        rect.contains(rawX.toInt(), rawY.toInt())
    }
}

/**
 * Also false for a null view, so it is not the negation of hasTouchedInside.
 */
fun MotionEvent.hasTouchedOutside(view: View?): Boolean {
    return if (view == null) {
        false
    } else {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)

        !rect.contains(rawX.toInt(), rawY.toInt())
    }
}
