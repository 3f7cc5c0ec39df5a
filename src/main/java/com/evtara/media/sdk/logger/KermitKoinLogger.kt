package com.evtara.media.sdk.logger

import co.touchlab.kermit.Severity
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Delegate [Logger] to [co.touchlab.kermit.Logger].
 *
 * @param logger [co.touchlab.kermit.Logger]
 */
class KermitKoinLogger(private val logger: co.touchlab.kermit.Logger) : Logger() {

    /**
     * Each Koin level maps to the matching Kermit severity, using the logger's own tag and no
     * throwable.
     */
    override fun display(level: Level, msg: String) {
        when (level) {
            Level.DEBUG -> {
                logger.apply {
                    // A message is passed on only when its severity is at or above the logger's
                    // configured minimum; lower ones are dropped before processLog runs.
                    if (config.minSeverity <= Severity.Debug) {
                        processLog(Severity.Debug, tag, null, msg)
                    }
                }
            }
            Level.INFO -> {
                logger.apply {
                    if (config.minSeverity <= Severity.Info) {
                        processLog(Severity.Info, tag, null, msg)
                    }
                }
            }
            Level.WARNING -> {
                logger.apply {
                    if (config.minSeverity <= Severity.Warn) {
                        processLog(Severity.Warn, tag, null, msg)
                    }
                }
            }
            Level.ERROR -> {
                logger.apply {
                    if (config.minSeverity <= Severity.Error) {
                        processLog(Severity.Error, tag, null, msg)
                    }
                }
            }
            // NONE produces no output.
            Level.NONE -> {
                // ignore
            }
        }
    }
}
