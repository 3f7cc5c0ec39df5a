package com.evtara.media.um.logger

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * This is the shared tag for callers in this module. Changing it changes the tag on every log line
 * they emit.
 */
const val UM_LOG_TAG = "UM"

/**
 * Logger utility class for the User Management module.
 */
@Instrumented
object UmLogger {

    // Logging is switched off; every call below is a no-op.
    private fun isLoggingEnabled(): Boolean = false

    /**
     * The exception argument is optional and is passed through unchanged. The caller still builds
     * the message string even though nothing is logged while logging is off.
     */
    fun d(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled()) {
            LogInstrumentation.d(tag, message, exception)
        }
    }

    /**
     * Errors are dropped too while the flag is off, so failures reported through here leave no
     * trace in the log.
     */
    fun e(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled()) {
            LogInstrumentation.e(tag, message, exception)
        }
    }

    fun i(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled()) {
            LogInstrumentation.i(tag, message, exception)
        }
    }

    fun v(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled()) {
            LogInstrumentation.v(tag, message, exception)
        }
    }

    fun w(tag: String, message: String, exception: Throwable? = null) {
        if (isLoggingEnabled()) {
            LogInstrumentation.w(tag, message, exception)
        }
    }
}
