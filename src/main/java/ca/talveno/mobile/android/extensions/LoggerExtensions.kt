package ca.talveno.mobile.android.extensions

import co.touchlab.kermit.Logger
import co.touchlab.kermit.loggerConfigInit

/**
 * Builds a new logger sharing this one's writers and minimum severity but with its own tag.
 */
fun Logger.sportsLogger(tag: String): Logger {
    return Logger(
        loggerConfigInit(
            *this.config.logWriterList.toTypedArray(),
            minSeverity = this.config.minSeverity
        ),
        tag
    )
}
