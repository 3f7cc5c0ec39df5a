package com.evtara.media.articles.logger

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
object AcLogger {
    /**
     * This is a constant false, so every method below does nothing. Flip it to send logs through
     * the instrumentation.
     */
    private val isLoggingEnabled = false

    /**
     * The exception is optional. Every level passes it through unchanged.
     */
    fun d(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled) {
            LogInstrumentation.d(tag, message, exception)
        }
    }

    fun e(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled) {
            LogInstrumentation.e(tag, message, exception)
        }
    }

    fun i(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled) {
            LogInstrumentation.i(tag, message, exception)
        }
    }

    fun v(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled) {
            LogInstrumentation.v(tag, message, exception)
        }
    }

    fun w(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled) {
            LogInstrumentation.w(tag, message, exception)
        }
    }
}
