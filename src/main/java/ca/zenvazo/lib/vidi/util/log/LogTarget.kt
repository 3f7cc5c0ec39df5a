package ca.zenvazo.lib.vidi.util.log

interface LogTarget {
    /**
     * Receives every log event; each target decides what to drop.
     */
    fun writeLogEvent(event: LogEvent)
}
