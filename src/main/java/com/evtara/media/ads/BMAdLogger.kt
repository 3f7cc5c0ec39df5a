package com.evtara.media.ads

interface BMAdLogger {
    fun log(type: LogLevel, tag: String, message: String, throwable: Throwable? = null)

    enum class LogLevel {
        NONE, ERROR, WARN, INFO, DEBUG
    }

    companion object {

        /**
         * Replaceable at runtime; the helpers below read it on every call, so a swap affects all
         * later logging.
         */
        var logger: BMAdLogger = BMAndroidAdLogger()

        var tag: String = "BMAds"

        fun d(tag: String, message: String, throwable: Throwable? = null) {
            logger.log(LogLevel.DEBUG, tag, message, throwable)
        }

        fun e(tag: String, message: String, throwable: Throwable? = null) {
            logger.log(LogLevel.ERROR, tag, message, throwable)
        }

        fun i(tag: String, message: String, throwable: Throwable? = null) {
            logger.log(LogLevel.INFO, tag, message, throwable)
        }

        fun w(tag: String, message: String, throwable: Throwable? = null) {
            logger.log(LogLevel.WARN, tag, message, throwable)
        }
    }
}
