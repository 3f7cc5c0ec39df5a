package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Warning log event; always written, even with verbose logs off.
 */
data class Warn(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()
