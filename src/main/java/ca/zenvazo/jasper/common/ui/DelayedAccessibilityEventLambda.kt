package ca.zenvazo.jasper.common.ui

import android.view.accessibility.AccessibilityEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits half a second before sending focus, then posts the event from the main thread, since views
 * may only be touched there.
 */
internal suspend fun JasperMobilePlayerView.sendSkipBreaksFocusEventAfterDelay() {
  // Accessibility purposes
  delay(500L)
  // The delay may resume off the main thread, so the view call is moved back to the main
  // dispatcher.
  withContext(Dispatchers.Main) {
    // This is to trigger accessibility event for screen reader
    binding.skipBreaksButton.root.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
  }
}
