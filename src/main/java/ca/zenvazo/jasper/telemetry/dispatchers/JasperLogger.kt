package ca.zenvazo.jasper.telemetry.dispatchers

import ca.zenvazo.jasper.api.config.JasperPickerValue
import ca.zenvazo.jasper.telemetry.listeners.ConsoleLogger
import ca.zenvazo.jasper.telemetry.listeners.SimpleConsoleLogger

import com.dralanor.trikot.foundation.concurrent.atomic

class JasperLogger(internal var consoleLogger: ConsoleLogger = SimpleConsoleLogger()) {

    /**
     * Declaration order is the verbosity scale: log compares ordinals, so reordering or inserting
     * entries changes filtering.
     */
    enum class LogLevel : JasperPickerValue {
        NONE,
        ERROR,
        WARN,
        INFO,
        DEBUG;

        override fun displayName(): String {
            return name
        }

        override fun key(): String {
            return name
        }
    }

    /**
     * Defaults to ERROR, so only ERROR messages print until raised; NONE prints nothing.
     */
    var logLevel: LogLevel by atomic(LogLevel.ERROR)

    fun d(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun e(tag: String, message: String) = log(LogLevel.ERROR, tag, message)

    fun i(tag: String, message: String) = log(LogLevel.INFO, tag, message)

    fun log(type: LogLevel, tag: String, message: String) {
        // Prints when the message level is at or below the threshold, e.g. WARN(2) passes under
        // INFO(3) but DEBUG(4) does not.
        if (type.ordinal <= logLevel.ordinal) {
            // Prefix is the level's first letter, e.g. "W/Player: stalled".
            consoleLogger.println("${type.name.first()}/$tag: $message")
        }
    }

    fun w(tag: String, message: String) = log(LogLevel.WARN, tag, message)

    companion object {
        val instance: JasperLogger = JasperLogger()
    }
}
