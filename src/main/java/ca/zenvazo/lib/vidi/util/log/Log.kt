package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Logger of one tag: each call makes the [LogEvent] of its level and hands it to every [LogTarget].
 */
class Log private constructor(private val tag: String) {

    @JvmOverloads
    fun v(message: String, throwable: Throwable? = null) = write(Verbose(tag, message, Date(), throwable))

    @JvmOverloads
    fun d(message: String, throwable: Throwable? = null) = write(Debug(tag, message, Date(), throwable))

    @JvmOverloads
    fun i(message: String, throwable: Throwable? = null) = write(Info(tag, message, Date(), throwable))

    @JvmOverloads
    fun w(message: String, throwable: Throwable? = null) = write(Warn(tag, message, Date(), throwable))

    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) = write(Error(tag, message, Date(), throwable))

    @JvmOverloads
    fun wtf(message: String, throwable: Throwable? = null) = write(Wtf(tag, message, Date(), throwable))

    private fun write(event: LogEvent) = targets.forEach { it.writeLogEvent(event) }

    companion object {
        /**
         * One console target shared by all loggers, built once.
         */
        private val targets: List<LogTarget> = listOf(ConsoleLogTarget())
        /**
         * Volatile so a change made on one thread is seen by loggers on others.
         */
        @Volatile
        private var verbose = false

        /** Whether Verbose, Debug and Info events are written; off by default. */
        @JvmStatic
        val verboseLogsEnabled: Boolean
            get() = verbose

        @JvmStatic
        fun setVerboseLogsEnabled(enabled: Boolean) {
            verbose = enabled
        }

        @JvmStatic
        fun getInstance(tag: String?): Log = Log(tag ?: "Vidi")
    }
}
