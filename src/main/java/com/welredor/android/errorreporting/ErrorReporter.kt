package com.welredor.android.errorreporting

/** Takes the SDK's own errors for reporting. */
interface ErrorReporter {
    /**
     * throwable defaults to null, so a message can be reported alone.
     */
    fun report(message: String, throwable: Throwable? = null)
}
