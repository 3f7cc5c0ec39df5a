package ca.zenvazo.jasper.telemetry.listeners

/** Writes each line to standard output. */
class SimpleConsoleLogger : ConsoleLogger {
    override fun println(message: String) {
        // Qualified call, because a bare println here would recurse into this override.
        kotlin.io.println(message)
    }
}
