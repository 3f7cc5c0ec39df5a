package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Failure that should never happen; always written, even with verbose logs off.
 */
data class Wtf(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()
