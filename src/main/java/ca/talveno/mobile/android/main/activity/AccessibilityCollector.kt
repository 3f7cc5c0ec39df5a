package ca.talveno.mobile.android.main.activity

import androidx.core.view.ViewCompat
import kotlinx.coroutines.flow.FlowCollector

internal class AccessibilityCollector(private val activity: MainActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The content frame is only reachable by accessibility services while one of the view models is hidden
        val importantForAccessibility = if (value) {
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        } else {
            ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
        // Runs on every emission, so the frame's state always follows the latest combined flag.
        ViewCompat.setImportantForAccessibility(activity.binding.contentFrame, importantForAccessibility)
    }
}
