package ca.zenvazo.jasper.telemetry.listeners

/**
 * Abstraction for writing a line of text to a console.
 */
interface ConsoleLogger {
    fun println(message: String)
}
