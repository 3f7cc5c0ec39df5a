package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Info-level log event; written only when verbose logs are enabled.
 */
data class Info(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()
