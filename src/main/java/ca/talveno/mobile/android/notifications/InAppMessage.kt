package ca.talveno.mobile.android.notifications

import android.view.View

/**
 * Duration is in milliseconds, since it is passed straight to Handler.postDelayed.
 */
interface InAppMessage {
    val text: String?
    val duration: Long?
    fun onClick(view: View)
    fun onDismiss()
}
