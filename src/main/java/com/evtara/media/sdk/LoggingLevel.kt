package com.evtara.media.sdk

/**
 * Verbosity levels, from no logging up to the most detailed.
 */
public enum class LoggingLevel {
        NONE,
        DEFAULT,
        VERBOSE
    }
