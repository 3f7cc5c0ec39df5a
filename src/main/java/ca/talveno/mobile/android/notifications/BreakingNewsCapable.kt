package ca.talveno.mobile.android.notifications

/**
 * Implementers return false from showBreakingNewsInAppMessage when the message was not shown, so
 * the caller can react.
 */
interface BreakingNewsCapable {
    fun showBreakingNewsInAppMessage(inAppMessage: InAppMessage): Boolean
    fun onBreakingNewsDismissed()
}
