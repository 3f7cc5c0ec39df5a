package com.evtara.media.ads

import android.util.Log
import com.evtara.media.ads.BMAdLogger.LogLevel

class BMAndroidAdLogger(private val logLevel: LogLevel = LogLevel.NONE): BMAdLogger {
    private fun LogLevel.toAndroidPriority(): Int =
        when (this) {
            LogLevel.NONE -> 0
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARN -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }

    override fun log(type: LogLevel, tag: String, message: String, throwable: Throwable?) {
        // A level is logged only if its ordinal is at or below the configured one, so NONE logs
        // nothing but NONE entries.
        if (type.ordinal <= logLevel.ordinal) {
            val stackTrace = throwable?.let { Log.getStackTraceString(it) }
            val priority = type.toAndroidPriority()

            // A throwable's stack trace is appended on a new line.
            Log.println(priority, tag, message + stackTrace?.let { "\n$it" }.orEmpty())
        }
    }
}
