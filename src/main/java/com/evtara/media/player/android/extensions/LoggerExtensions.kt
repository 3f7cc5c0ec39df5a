package com.evtara.media.player.android.extensions

import co.touchlab.kermit.Logger
import co.touchlab.kermit.Severity
import co.touchlab.kermit.loggerConfigInit

/**
 * Creates a new [Logger] instance with a modified configuration based on the existing [Logger]'s configuration.
 *
 * A new [Logger] configuration is initialized with error severity, inheriting the log writers
 * from the existing [Logger]'s configuration.
 *
 * @param tag The tag to be associated with the new [Logger].
 * @return A new [Logger] instance with the specified tag and error severity.
 */
fun Logger.playerLogger(tag: String) = Logger(
    config = loggerConfigInit(
        *config.logWriterList.toTypedArray(),
        minSeverity = Severity.Error,
    ),
    tag = tag
)
