package ca.talveno.mobile.android.common.utils

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object AccessibilityUtils {

    /** Has the screen reader (when one is on) read [text] out. */
    fun sendAccessibilityAnnouncement(context: Context, text: String) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return
        // sendAccessibilityEvent throws IllegalStateException when accessibility is off, so this
        // check has to come first.
        if (!manager.isEnabled) return
        @Suppress("DEPRECATION")
        manager.sendAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply { this.text.add(text) })
    }

    /** Child fragments added later don't take the screen reader's focus when their view appears. */
    fun preventChildFragmentFromReceivingInitialFocus(childFragmentManager: FragmentManager) {
        // Passing false registers the callbacks for this manager's direct children only, not for
        // their own children.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: android.os.Bundle?) {
                // The new view is hidden together with its descendants, so the screen reader
                // doesn't move focus into it.
                ViewCompat.setImportantForAccessibility(v, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                // Posted so that the normal importance comes back only after the view is attached.
                v.post { ViewCompat.setImportantForAccessibility(v, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO) }
            }
        }, false)
    }
}
