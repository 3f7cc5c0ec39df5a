package com.dralanor.trikot.foundation.concurrent.dispatchQueue

import android.os.Handler
import android.os.Looper

/** Runs blocks on the main thread: at once when already on it, else posted to its looper. */
class UIThreadDispatchQueue : TrikotDispatchQueue {
    override val isSerial: Boolean get() = true

    override fun dispatch(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }

    private companion object {
        val handler by lazy { Handler(Looper.getMainLooper()) }
    }
}
