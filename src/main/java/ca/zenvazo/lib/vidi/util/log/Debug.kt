package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Debug-level log event; throwable is null when no exception is attached.
 */
data class Debug(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()
