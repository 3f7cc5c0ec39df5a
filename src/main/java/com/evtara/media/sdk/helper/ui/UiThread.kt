package com.evtara.media.sdk.helper.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs action on the main thread: at once when called from it, otherwise posted to it.
 */
fun runOnUiThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        action()
    } else {
        // A new Handler on each call. The action runs after the caller returns, so the caller's
        // following code does not see its effects.
        Handler(Looper.getMainLooper()).post(action)
    }
}
