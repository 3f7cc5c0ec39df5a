package ca.zenvazo.lib.vidi.util.log

import java.util.Date

/**
 * Lowest log level; written only when verbose logs are enabled.
 */
data class Verbose(
    val tag: String,
    val message: String,
    val time: Date,
    val throwable: Throwable?
) : LogEvent()
