package com.welredor.android.logging

import android.util.Log

/** The SDK's log; messages are built only when written. */
interface Logger {
    fun v(message: () -> String)
    fun d(message: () -> String)
    fun i(message: () -> String)
    /**
     * throwable defaults to null, so e { ... } logs a message alone.
     */
    fun e(throwable: Throwable? = null, message: () -> String)

    /** Writes to Logcat under [tag]. */
    class Android(private val tag: String = "Welredor") : Logger {
        override fun v(message: () -> String) { Log.v(tag, message()) }
        override fun d(message: () -> String) { Log.d(tag, message()) }
        override fun i(message: () -> String) { Log.i(tag, message()) }
        // With a null throwable, Log.e writes the message only.
        override fun e(throwable: Throwable?, message: () -> String) { Log.e(tag, message(), throwable) }
    }
}
